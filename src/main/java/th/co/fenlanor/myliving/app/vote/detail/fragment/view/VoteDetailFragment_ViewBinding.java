/*
 * Wires VoteDetailFragment's annotated fields to views in the inflated layout and routes the
 * confirm button to onViewClicked. ButterKnife.bind returns this as the fragment's Unbinder, and
 * unbind may run only once.
 */
package th.co.fenlanor.myliving.app.vote.detail.fragment.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class VoteDetailFragment_ViewBinding implements Unbinder {
  private VoteDetailFragment target;

  private View btnConfirmVoteView;

  public VoteDetailFragment_ViewBinding(final VoteDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
    target.tvVoteTopic = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.tvVoteTopic, "field 'tvVoteTopic'", TextView.class);
    target.tvVoteDesc = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.tvVoteDesc, "field 'tvVoteDesc'", TextView.class);
    target.tvMemberVoted = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.tvMemberVoted, "field 'tvMemberVoted'", TextView.class);
    target.rvListChoiceVote = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.rvListChoiceVote, "field 'rvListChoiceVote'", RecyclerView.class);
    // The button is looked up as a plain View so one reference can both be cast into the field and
    // carry the click listener.
    view = Utils.findRequiredView(source, th.co.fenlanor.myliving.app.R.id.btnConfirmVote, "field 'btnConfirmVote' and method 'onViewClicked'");
    target.btnConfirmVote = Utils.castView(view, th.co.fenlanor.myliving.app.R.id.btnConfirmVote, "field 'btnConfirmVote'", LinearLayout.class);
    btnConfirmVoteView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the next frame, which
    // limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvBtnConfirmVote = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.tvBtnConfirmVote, "field 'tvBtnConfirmVote'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    VoteDetailFragment target = this.target;
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvVoteTopic = null;
    target.tvVoteDesc = null;
    target.tvMemberVoted = null;
    target.rvListChoiceVote = null;
    target.btnConfirmVote = null;
    target.tvBtnConfirmVote = null;

    // Removing the listener stops the retained button from calling into the fragment after
    // unbinding.
    btnConfirmVoteView.setOnClickListener(null);
    btnConfirmVoteView = null;
  }
}
