/*
 * Binds the dialog's four view fields and the close icon's click handler from a root view, and
 * clears them all again on unbind. Each lookup throws when its id is missing or the view has the
 * wrong type, and the message names the field or method involved.
 */
package th.co.fenlanor.myliving.components.dialog.problem.done.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import th.co.fenlanor.myspace.app.R;

public class ProblemDoneDialog_ViewBinding implements Unbinder {
  private ProblemDoneDialog target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View closeView;

  public ProblemDoneDialog_ViewBinding(ProblemDoneDialog target, View source) {
    this.target = target;

    View view;
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_problem_done_error, "field 'tvError'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_problem_done_text, "field 'tvText'", TextView.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.av_loading_create_problem, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.layoutDone = Utils.findRequiredViewAsType(source, R.id.layout_problem_done, "field 'layoutDone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_close_dialog_problem_done, "method 'onCloseClick'");
    closeView = view;
    // The debouncing listener filters rapid repeat taps before it forwards to onCloseClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProblemDoneDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvError = null;
    target.tvText = null;
    target.avLoadingIndicatorView = null;
    target.layoutDone = null;

    // Removing the listener drops the view's reference to the handler that reaches the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
