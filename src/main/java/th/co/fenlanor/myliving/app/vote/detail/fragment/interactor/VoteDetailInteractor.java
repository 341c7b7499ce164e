/*
 * Contract for the two vote requests; each one reports its outcome later through the supplied
 * CallbackListener, not through a return value.
 */
package th.co.fenlanor.myliving.app.vote.detail.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface VoteDetailInteractor {
    void inquiryVoteDetail(String voteId,
                           CallbackListener callbackListener);
    void updateVoteAnswer(String voteId, String voteChoiceId,
                          CallbackListener callbackListener);
}
