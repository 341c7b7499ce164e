/*
 * Wires a CommentTextInput to its child views. The constructor finds the comment EditText, the
 * send icon and the send layout, stores them in the target's fields, and attaches debounced click
 * listeners that call the target's send, camera and gallery handlers. unbind undoes this by
 * nulling the target fields and removing the three listeners, and it may run only once per
 * binding.
 */
package th.co.fenlanor.myliving.components.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class CommentTextInput_ViewBinding implements Unbinder {
  private CommentTextInput target;

  /**
   * Kept only so unbind can detach the send layout's click listener; the camera and gallery fields
   * below do the same for their layouts.
   */
  private View view2131362544;

  private View view2131362541;

  private View view2131362542;

  public CommentTextInput_ViewBinding(CommentTextInput target) {
    // Passing the target as its own source means every view is searched for inside the
    // CommentTextInput itself.
    this(target, target);
  }

  public CommentTextInput_ViewBinding(final CommentTextInput target, View source) {
    this.target = target;

    View view;
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment_text_input, "field 'edtComment'", EditText.class);
    target.imvSend = Utils.findRequiredViewAsType(source, R.id.imv_comment_text_input_send, "field 'imvSend'", ImageView.class);
    // The send layout is found once and used twice, as the layoutSendText field and as the click
    // source, so the description names both; a missing view makes the lookup throw with that text.
    view = Utils.findRequiredView(source, R.id.layout_comment_text_input_send, "field 'layoutSendText' and method 'onSendTextClicked'");
    target.layoutSendText = Utils.castView(view, R.id.layout_comment_text_input_send, "field 'layoutSendText'", FrameLayout.class);
    view2131362544 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment_input_camera, "method 'onCameraClicked'");
    view2131362541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment_input_gallery, "method 'onGalleryClicked'");
    view2131362542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentTextInput target = this.target;
    // A second unbind fails here at once rather than on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtComment = null;
    target.imvSend = null;
    target.layoutSendText = null;

    view2131362544.setOnClickListener(null);
    view2131362544 = null;
    view2131362541.setOnClickListener(null);
    view2131362541 = null;
    view2131362542.setOnClickListener(null);
    view2131362542 = null;
  }
}
