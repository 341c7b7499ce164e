/*
 * Builds a JSON request for nearby stores from a module id and coordinates, then posts it through
 * the shared ApiManager. The result is delivered to the caller's callback.
 */
package th.co.elvebex.myservice.app.locollife.category.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public class LocalLifeCategoryInteractorImpl implements LocalLifeCategoryInteractor {
	@Override
	public void inquiryModuleNearbyStores(int inquiryModuleNearbyStores, String latitude, String longitude, CallbackListener callbackListener) {
		JSONObject jsonObject = new JSONObject();
		try {
			// The backend seems to pick the operation from the functionName field. The other
			// fields carry its arguments.
			jsonObject.put("functionName", "inquiryModuleNearbyStores");
			jsonObject.put("idModule", inquiryModuleNearbyStores);
			jsonObject.put("latitude", latitude);
			jsonObject.put("longitude", longitude);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ApiManager.getInstance().postBackend(jsonObject.toString(), callbackListener);
	}
}
