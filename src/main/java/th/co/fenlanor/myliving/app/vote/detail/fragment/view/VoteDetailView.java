/*
 * Callbacks the presenter invokes with vote results; each presenter callback ends in one of these
 * three.
 */
package th.co.fenlanor.myliving.app.vote.detail.fragment.view;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.votedetail.VoteDetail;

public interface VoteDetailView extends BaseView {
    @Override
    void showError(String message);
    void setVoteDetail(VoteDetail model);
    void updateVoteAnswerSuccess();
}
