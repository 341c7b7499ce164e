/*
 * Builds JSON request bodies for the detail and join calls and posts them through ApiManager's
 * postJuristic. Both posts are scoped by the id of the session's current juristic model. Each body
 * names its server function in functionName, and the caller's listener receives the raw result.
 */
package th.co.fenlanor.myliving.app.jurnoti.detail.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class JuristicNotifyDetailInteractorImpl implements JuristicNotifyDetailInteractor {
    @Override
    public void getEventDetail(String projectId, String activityId, String slotFlag,
        CallbackListener callback) {

        // The detail body holds functionName, activityId and slotFlag.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "listEventDetail");
            jsonObject.put("activityId", activityId);
            jsonObject.put("slotFlag", slotFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callback);
    }

    @Override
    public void joinEvent(String projectId, String activityId, CallbackListener callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "joinMemberEvent");
            jsonObject.put("activityId", activityId);
            // The member id is sent encrypted. The fragment compares joiners against this same
            // encrypted form to detect that the user already joined.
            jsonObject.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callback);
    }
}
