/*
 * Sends the request for the resident juristic menu, whose JSON body carries only functionName. The
 * body is posted through ApiManager.postJuristic with the id of the juristic model stored in
 * AppSession. The caller's callbackListener receives the result. The session must already hold a
 * current juristic model, since its id is read with no null check.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;

public class MainJuristicMenuInteractorImpl implements MainJuristicMenuInteractor {

    @Override
    public void listJuristicMenuForResidential(CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName","listJuristicMenuForResidential");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callbackListener);
    }
}
