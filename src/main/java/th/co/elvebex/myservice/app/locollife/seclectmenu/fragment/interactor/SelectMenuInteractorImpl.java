/*
 * Sends the menu request for one store as a JSON body whose functionName field selects the backend
 * operation and whose stDetailId field names the store, posting it through the shared ApiManager.
 * The outcome goes straight to the caller's CallbackListener.
 */
package th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public class SelectMenuInteractorImpl implements SelectMenuInteractor {
    @Override
    public void listServiceStore(String stDetailId, CallbackListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "listServiceStore");
            jsonObject.put("stDetailId", stDetailId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postBackend(jsonObject.toString(), listener);
    }


}
