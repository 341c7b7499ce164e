/*
 * Builds a request naming the listItemReserve function and posts it through ApiManager for the
 * current juristic model's id, passing the callback on unchanged.
 */
package th.co.fenlanor.myliving.app.facility.list.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;

public class ListFacilityInteractorImpl implements ListFacilityInteractor {
    @Override
    public void listItemReserve(CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();
        // put with a constant key and value does not throw here; the catch exists only for the
        // checked exception.
        try {
            jsonObject.put("functionName", "listItemReserve");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callbackListener);
    }
}
