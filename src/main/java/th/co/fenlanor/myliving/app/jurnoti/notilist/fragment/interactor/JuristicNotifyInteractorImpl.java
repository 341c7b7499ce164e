/*
 * Builds the JSON request that lists all events for the signed-in member and posts it for the
 * given project. The listener goes straight to the API manager, so replies arrive there. The
 * member id from the session is encrypted before it is put in the body. If a put throws, the error
 * is only printed and the body is still posted with whatever fields were added.
 */
package th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class JuristicNotifyInteractorImpl implements JuristicNotifyInteractor {

    @Override
    public void getEvent(String projectId, CallbackListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("functionName", "listAllEventByUser");
            body.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postJuristic(body.toString(), projectId, listener);
    }
}
