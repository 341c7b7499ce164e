/*
 * Fills the five view fields of a ProblemListAdapter row holder from its item view, and clears
 * them again on unbind.
 */
package th.co.fenlanor.myliving.app.chat.problem.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class ProblemListAdapter$ProblemViewHolder_ViewBinding implements Unbinder {
  private ProblemListAdapter.ProblemViewHolder target;

  public ProblemListAdapter$ProblemViewHolder_ViewBinding(ProblemListAdapter.ProblemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if list_item_problem lacks the id or the view is not the expected type.
    // This means a holder is never left with a null field after construction.
    target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imv_problem_list_icon, "field 'imvIcon'", ImageView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_problem_list_topic, "field 'tvTopic'", TextView.class);
    target.imvProblemImage = Utils.findRequiredViewAsType(source, R.id.imv_problem_list_image, "field 'imvProblemImage'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_problem_list_desc, "field 'tvDesc'", TextView.class);
    target.tvIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_problem_list_issue_date, "field 'tvIssueDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemListAdapter.ProblemViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIcon = null;
    target.tvTopic = null;
    target.imvProblemImage = null;
    target.tvDesc = null;
    target.tvIssueDate = null;
  }
}
