/*
 * Builds a JSON body naming the listEmergency function and posts it through the shared ApiManager
 * under the current juristic model's id. The caller's listener goes straight to the API call, so
 * this class never sees the response.
 */
package th.co.fenlanor.myliving.app.emergency.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;

public class EmergencyListInteractorImpl implements EmergencyListInteractor {

    @Override
    public void listEmergency(CallbackListener callbackListener) {

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("functionName", "listEmergency");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Needs AppSession to hold a current juristic model; if getCurrentJuristicModel returns
        // null, getId throws before any request is made.
        ApiManager.getInstance().postJuristic(jsonBody.toString(), AppSession.getInstance().getCurrentJuristicModel().getId() , callbackListener);
    }
}
