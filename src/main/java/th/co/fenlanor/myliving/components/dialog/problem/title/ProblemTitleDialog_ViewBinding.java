/*
 * Wires ProblemTitleDialog's two view fields and three click handlers to views found in a given
 * source view. ButterKnife.bind(this, dialog) creates it. The constructor looks each view up by id
 * and attaches a click listener that forwards to the dialog's handler. unbind reverses all of it.
 */
package th.co.fenlanor.myliving.components.dialog.problem.title;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class ProblemTitleDialog_ViewBinding implements Unbinder {
  private ProblemTitleDialog target;

  /**
   * Kept only so unbind can remove the click listener from this view; view2131361999 and
   * view2131362581 serve the same purpose.
   */
  private View view2131362307;

  private View view2131361999;

  private View view2131362581;

  public ProblemTitleDialog_ViewBinding(ProblemTitleDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is absent from the source or the view is not of the given
    // type, naming the field in the message.
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_problem_title, "field 'edtTitle'", EditText.class);
    target.tvObjectType = Utils.findRequiredViewAsType(source, R.id.tv_problem_object_type, "field 'tvObjectType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_close_dialog_problem_title, "method 'onCloseClick'");
    view2131362307 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not run
    // a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_problem_title_next, "method 'onNextClick'");
    view2131361999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_problem_title_object_type, "method 'onLayoutProblemObjectClick'");
    view2131362581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutProblemObjectClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProblemTitleDialog target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.tvObjectType = null;

    // Removing the listeners stops the views from keeping the dialog reachable after unbind.
    view2131362307.setOnClickListener(null);
    view2131362307 = null;
    view2131361999.setOnClickListener(null);
    view2131361999 = null;
    view2131362581.setOnClickListener(null);
    view2131362581 = null;
  }
}
