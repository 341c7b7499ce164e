/*
 * Assigns ProblemTypeDialog's rvProblemType from the source view on construction and clears it on
 * unbind. A missing or wrongly typed view makes construction throw.
 */
package th.co.fenlanor.myliving.components.dialog.problemtype.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class ProblemTypeDialog_ViewBinding implements Unbinder {
  private ProblemTypeDialog target;

  public ProblemTypeDialog_ViewBinding(ProblemTypeDialog target, View source) {
    this.target = target;

    target.rvProblemType = Utils.findRequiredViewAsType(source, R.id.rv_problem_type, "field 'rvProblemType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProblemTypeDialog target = this.target;
    // Unbinding twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProblemType = null;
  }
}
