/*
 * Builds JSON request bodies for loading one vote and for submitting answers, then posts each
 * through ApiManager's postJuristic with the current juristic id from AppSession. A current
 * juristic model must be in the session before either method runs, and results arrive only through
 * the listener.
 */
package th.co.fenlanor.myliving.app.vote.detail.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class VoteDetailInteractorImpl implements VoteDetailInteractor {

    @Override
    public void inquiryVoteDetail(String voteId, CallbackListener callbackListener) {
        JSONObject object = new JSONObject();
        try {
            // functionName tells the server which operation this body is for. A JSONException is
            // only printed, so the request is still sent with whatever keys were added.
            object.put("functionName", "inquiryVoteDetail");
            object.put("voteId", voteId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(object.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callbackListener);
    }

    @Override
    public void updateVoteAnswer(String voteId, String voteChoiceId, CallbackListener callbackListener) {
        JSONObject object = new JSONObject();
        try {
            object.put("functionName", "updateVoteAnswer");
            object.put("voteId", voteId);
            // voteChoiceId is stored as a plain string; from the fragment it holds JSON array
            // text. userIdentify is the encrypted member id that the fragment later matches
            // against answers.
            object.put("listVoteAnswer", voteChoiceId);
            object.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(object.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callbackListener);
    }
}
