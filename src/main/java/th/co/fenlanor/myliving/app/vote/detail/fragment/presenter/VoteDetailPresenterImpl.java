/*
 * Connects VoteDetailView to VoteDetailInteractor. Each action forwards to the interactor with an
 * anonymous CallbackListener that turns the response into one view call. Success goes to
 * setVoteDetail or updateVoteAnswerSuccess. Server errors and transport failures both end in
 * showError, which is where the view dismisses its loading state.
 */
package th.co.fenlanor.myliving.app.vote.detail.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.vote.detail.fragment.interactor.VoteDetailInteractor;
import th.co.fenlanor.myliving.app.vote.detail.fragment.interactor.VoteDetailInteractorImpl;
import th.co.fenlanor.myliving.app.vote.detail.fragment.view.VoteDetailView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.votedetail.VoteDetail;
import th.co.fenlanor.myliving.utilities.L;

public class VoteDetailPresenterImpl implements VoteDetailPresenter{

    private VoteDetailView rootView;
    private VoteDetailInteractor interactor;

    /**
     * The presenter creates its own interactor, so the view never holds one.
     */
    public VoteDetailPresenterImpl(VoteDetailView rootView){
        this.rootView = rootView;
        interactor = new VoteDetailInteractorImpl();
    }

    @Override
    public void inquiryVoteDetail(String voteId) {
        interactor.inquiryVoteDetail(voteId, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                L.e("inquiryVoteDetail response : " + response);
                Gson gson = new Gson();
                // Gson maps the whole response body onto VoteDetail before the view receives it.
                VoteDetail model = gson.fromJson(response, VoteDetail.class);
                rootView.setVoteDetail(model);
            }

            @Override
            public void onError(String message) {
                rootView.showError(message);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // getMessage can be null, and then showError receives null as its content.
                rootView.showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void updateVoteAnswer(String voteId, String voteChoiceId) {
        interactor.updateVoteAnswer(voteId, voteChoiceId, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                // The update response body is only logged. The view reloads the detail itself
                // after the success dialog closes.
                L.e("updateVoteAnswer response : " + response);
                rootView.updateVoteAnswerSuccess();
            }

            @Override
            public void onError(String message) {
                rootView.showError(message);
            }

            @Override
            public void onFailure(Throwable throwable) {
                rootView.showError(throwable.getMessage());
            }
        });
    }
}
