/*
 * Looks up the single text view of a problem type row and stores it in the view holder's
 * tvProblemTypeItem field. unbind clears that field and throws if called a second time.
 */
package th.co.fenlanor.myliving.components.dialog.problemtype.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class ProblemTypeListAdapter$ProblemTypeViewHolder_ViewBinding implements Unbinder {
  private ProblemTypeListAdapter.ProblemTypeViewHolder target;

  public ProblemTypeListAdapter$ProblemTypeViewHolder_ViewBinding(ProblemTypeListAdapter.ProblemTypeViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or it is not a TextView.
    target.tvProblemTypeItem = Utils.findRequiredViewAsType(source, R.id.tv_problem_type_item, "field 'tvProblemTypeItem'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemTypeListAdapter.ProblemTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProblemTypeItem = null;
  }
}
