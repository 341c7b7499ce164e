/*
 * Builds a JSON request that names the listProjectJoinStatus function and carries the encrypted
 * session member id, then posts it through the shared ApiManager with the caller's callback.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class ListProjectJoinStatusInteractorImpl implements ListProjectJoinStatusInteractor {

    @Override
    public void listProjectJoinStatus(String project_id, CallbackListenerAdapter callbackListenerAdapter) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "listProjectJoinStatus");
            jsonObject.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            // A failed put is only printed, and the post below still runs with whatever fields
            // were added before it.
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(jsonObject.toString(), "", callbackListenerAdapter);
    }
}
