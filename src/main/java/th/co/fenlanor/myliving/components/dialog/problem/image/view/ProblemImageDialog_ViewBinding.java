/*
 * Fills the dialog's seven view fields and wires six click handlers from a root view, then undoes
 * all of it on unbind. The skip and send buttons are each looked up once and serve both as fields
 * and as click sources. The back, close, camera and gallery views are kept only so their listeners
 * can be cleared later. Each lookup throws when its id is missing or the view has the wrong type,
 * and the message names the field or method involved.
 */
package th.co.fenlanor.myliving.components.dialog.problem.image.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import th.co.fenlanor.myspace.app.R;

public class ProblemImageDialog_ViewBinding implements Unbinder {
  private ProblemImageDialog target;

  private View skipView;

  private View sendView;

  private View backView;

  private View closeView;

  private View cameraView;

  private View galleryView;

  /**
   * The listeners capture the target parameter rather than the field, so clearing this.target in
   * unbind does not affect them. Only removing the listeners stops them.
   */
  public ProblemImageDialog_ViewBinding(final ProblemImageDialog target, View source) {
    this.target = target;

    View view;
    target.imvProblem = Utils.findRequiredViewAsType(source, R.id.imv_problem_image, "field 'imvProblem'", ImageView.class);
    target.layoutImageMenu = Utils.findRequiredViewAsType(source, R.id.layout_dialog_problem_image_menu, "field 'layoutImageMenu'", LinearLayout.class);
    // One lookup serves both the btnSkip field and the onSkipClick listener, and castView checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_problem_image_skip, "field 'btnSkip' and method 'onSkipClick'");
    target.btnSkip = Utils.castView(view, R.id.btn_problem_image_skip, "field 'btnSkip'", Button.class);
    skipView = view;
    // The debouncing listener filters rapid repeat taps before it calls onSkipClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    // Same pattern for send. Together with the button being disabled in onSendProblem, this keeps
    // repeated taps from starting extra uploads.
    view = Utils.findRequiredView(source, R.id.btn_problem_image_send_request, "field 'btnSend' and method 'onSendProblem'");
    target.btnSend = Utils.castView(view, R.id.btn_problem_image_send_request, "field 'btnSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendProblem();
      }
    });
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.av_loading_upload_problem_image, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
    target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imv_problem_image_icon, "field 'imvIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_problem_image_text, "field 'tvText'", TextView.class);
    // Back, close, camera and gallery have no fields, so only their views are kept, for unbind.
    view = Utils.findRequiredView(source, R.id.imv_back_dialog_problem_image, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_close_dialog_problem_image, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dialog_problem_image_camera, "method 'onCameraClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dialog_problem_image_gallery, "method 'onGalleryClick'");
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProblemImageDialog target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProblem = null;
    target.layoutImageMenu = null;
    target.btnSkip = null;
    target.btnSend = null;
    target.loadingIndicatorView = null;
    target.imvIcon = null;
    target.tvText = null;

    // Removing each listener drops the view's reference to the handler, which holds the dialog.
    skipView.setOnClickListener(null);
    skipView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
  }
}
