/*
 * Builds a small JSON request naming a backend function and the current member, then posts it with
 * ApiManager; the result returns through the listener. The two calls differ in how they send the
 * member: validateUserCanUse sends an encrypted id under userIdentify, and listHistoryStoreService
 * sends the plain id under memberId.
 */
package th.co.elvebex.myservice.app.mainmyservice.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class MainMyServiceInteractorImpl implements MainMyServiceInteractor {
    @Override
    public void validateUserCanUse(CallbackListener listener) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("functionName", "validateUserCanUse");
            obj.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postBackend(obj.toString(), listener);
    }

    @Override
    public void listHistoryStoreService(CallbackListener listener) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("functionName", "listHistoryStoreService");
            obj.put("memberId", AppSession.getInstance().getMemberId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postBackend(obj.toString(), listener);
    }
}
