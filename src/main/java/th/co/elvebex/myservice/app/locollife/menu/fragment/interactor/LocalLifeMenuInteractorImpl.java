/*
 * Builds the JSON request body for listServiceNearbyStores and hands it to the shared ApiManager's
 * postBackend, which reports the outcome to the given listener.
 */
package th.co.elvebex.myservice.app.locollife.menu.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public class LocalLifeMenuInteractorImpl implements LocalLifeMenuInteractor {
    @Override
    public void listServiceNearbyStores(String categoryId, String latitude, String longitude, CallbackListener listener) {
        // The function name travels inside the body next to categoryId and the coordinates. If a
        // put throws JSONException, the error is printed and the request is still sent with
        // whatever fields were added before it.
        JSONObject object = new JSONObject();
        try {
            object.put("functionName", "listServiceNearbyStores");
            object.put("categoryId", categoryId);
            object.put("latitude", latitude);
            object.put("longitude", longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postBackend(object.toString(), listener);
    }
}
