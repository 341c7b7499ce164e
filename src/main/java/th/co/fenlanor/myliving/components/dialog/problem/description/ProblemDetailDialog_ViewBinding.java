/*
 * Connects ProblemDetailDialog's fields and click handlers to views found under the given source
 * view, and undoes both in unbind. Each required lookup fails when its id is missing, and the
 * message names the field or method involved. The click listeners drop rapid repeat taps and
 * forward to the dialog's package-private handlers. The three clickable views are kept so that
 * unbind can clear their listeners.
 */
package th.co.fenlanor.myliving.components.dialog.problem.description;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class ProblemDetailDialog_ViewBinding implements Unbinder {
  private ProblemDetailDialog target;

  /**
   * These fields are kept only so that unbind can detach the click listeners.
   */
  private View viewBack;
  private View viewClose;
  private View viewNext;

  public ProblemDetailDialog_ViewBinding(ProblemDetailDialog target, View source) {
    this.target = target;

    target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imv_problem_detail_icon, "field 'imvIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_problem_detail_text, "field 'tvText'", TextView.class);
    View view;
    // A single lookup serves both the imvBack field and the back click handler.
    view = Utils.findRequiredView(source, R.id.imv_back_dialog_problem_detail, "field 'imvBack' and method 'onBackClick'");
    target.imvBack = Utils.castView(view, R.id.imv_back_dialog_problem_detail, "field 'imvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edt_problem_desc, "field 'edtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imv_close_dialog_problem_detail, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_problem_detail_next, "method 'onNextClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProblemDetailDialog target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the dialog's references to views that are no longer bound.
    target.imvIcon = null;
    target.tvText = null;
    target.imvBack = null;
    target.edtDesc = null;

    // Removing each listener stops later clicks from reaching the unbound dialog.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
