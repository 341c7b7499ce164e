/*
 * Builds a JSON body that holds only the function name and posts it through ApiManager under the
 * id of the current juristic model in AppSession. The two methods differ only in that name, and
 * the outcome goes straight to the caller's callback.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;

public class JuristicInformationInteractorImpl implements JuristicInformationInteractor {

    @Override
    public void inquiryProjectDetail(CallbackListener callbackListener) {
        JSONObject json = new JSONObject();
        try {
            String apiName = "inquiryProjectDetail";
            // If put throws, the stack trace is printed and the request is still sent with an
            // empty object.
            json.put("functionName", apiName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Requires AppSession to hold a current juristic model, because its id is read here with
        // no null check.
        ApiManager.getInstance().postJuristic(json.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callbackListener);

    }

    @Override
    public void listJuristicPost(CallbackListener callbackListener) {
        JSONObject json = new JSONObject();
        try {
            String apiName = "listJuristicPost";
            json.put("functionName", apiName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(json.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callbackListener);

    }
}
