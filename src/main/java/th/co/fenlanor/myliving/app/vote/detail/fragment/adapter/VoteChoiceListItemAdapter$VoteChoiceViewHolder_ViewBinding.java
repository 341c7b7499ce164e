/*
 * Fills the seven view fields of a VoteChoiceListItemAdapter row holder from the row's inflated
 * view, and empties them again on unbind. Each lookup searches by id beneath source and fails at
 * once if the view is absent or of the wrong type. Binding happens once in the constructor, and
 * unbind may be called exactly once afterwards.
 */
package th.co.fenlanor.myliving.app.vote.detail.fragment.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;

public class VoteChoiceListItemAdapter$VoteChoiceViewHolder_ViewBinding implements Unbinder {
    private VoteChoiceListItemAdapter.VoteChoiceViewHolder target;

    /**
     * source is the row's root view, and every id is resolved below it. The quoted text names the
     * field in the error raised when a lookup fails.
     */
    public VoteChoiceListItemAdapter$VoteChoiceViewHolder_ViewBinding(VoteChoiceListItemAdapter.VoteChoiceViewHolder target, View source) {
        this.target = target;

        target.imgChoiceSrc = Utils.findRequiredViewAsType(source, R.id.imgChoiceSrc, "field 'imgChoiceSrc'", CircleImageView.class);
        target.tvChoiceNumber = Utils.findRequiredViewAsType(source, R.id.tvChoiceNumber, "field 'tvChoiceNumber'", TextView.class);
        target.layNoImgChoiceSrc = Utils.findRequiredViewAsType(source, R.id.layNoImgChoiceSrc, "field 'layNoImgChoiceSrc'", FrameLayout.class);
        target.tvChoiceText = Utils.findRequiredViewAsType(source, R.id.tvChoiceText, "field 'tvChoiceText'", TextView.class);
        target.tvMemberVotedInChoice = Utils.findRequiredViewAsType(source, R.id.tvMemberVotedInChoice, "field 'tvMemberVotedInChoice'", TextView.class);
        target.votedPercent = Utils.findRequiredViewAsType(source, R.id.votedPercent, "field 'votedPercent'", ProgressBar.class);
        target.layMemberSeletedChoice = Utils.findRequiredViewAsType(source, R.id.layMemberSeletedChoice, "field 'layMemberSeletedChoice'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        VoteChoiceListItemAdapter.VoteChoiceViewHolder target = this.target;
        // The first unbind nulls target, so any later call finds it null and throws rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgChoiceSrc = null;
        target.tvChoiceNumber = null;
        target.layNoImgChoiceSrc = null;
        target.tvChoiceText = null;
        target.tvMemberVotedInChoice = null;
        target.votedPercent = null;
        target.layMemberSeletedChoice = null;
    }
}
