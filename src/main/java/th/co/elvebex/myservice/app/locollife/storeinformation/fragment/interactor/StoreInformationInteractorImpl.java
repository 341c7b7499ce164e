/*
 * Builds a JSON request that names the inquiryStoreDetail function and the store id. It then posts
 * the request through the shared ApiManager, which reports the result to the caller's listener.
 */
package th.co.elvebex.myservice.app.locollife.storeinformation.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public class StoreInformationInteractorImpl implements StoreInformationInteractor {
    @Override
    public void inquiryStoreDetail(String stDetailId, CallbackListener callbackListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("functionName", "inquiryStoreDetail");
            // A null id leaves this key out of the request, because JSONObject.put with a null
            // value removes the key.
            json.put("stDetailId", stDetailId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postBackend(json.toString(), callbackListener);
    }
}
