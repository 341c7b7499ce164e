/*
 * Builds the request that lists the signed-in member's projects and posts it through ApiManager's
 * juristic call, which hands the response to the caller's listener.
 */
package th.co.fenlanor.myliving.app.resident.main.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class ResidentInteractorImpl implements ResidentInteractor {
    @Override
    public void getProjectList(CallbackListener listener) {
        JSONObject jsonBody = new JSONObject();
        // If a put throws, the exception is only printed and the request still goes out with
        // whatever fields were already added.
        try {
            jsonBody.put("functionName", "listProjectMemberByUser");
            jsonBody.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(jsonBody.toString(), "", listener);
    }
}
