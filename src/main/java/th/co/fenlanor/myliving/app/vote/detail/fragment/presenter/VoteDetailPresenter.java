/*
 * Presenter actions the fragment calls; results return through VoteDetailView.
 */
package th.co.fenlanor.myliving.app.vote.detail.fragment.presenter;

public interface VoteDetailPresenter {
    void inquiryVoteDetail(String voteId);
    void updateVoteAnswer(String voteId, String voteChoiceId);
}
