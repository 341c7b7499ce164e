/*
 * Builds JSON request bodies and posts them through the shared ApiManager to the payment cards
 * endpoint: create sends the given string alone, and update sends the expiry and name to the
 * card's own path.
 */
package th.co.fenlanor.myliving.app.profile.card.card.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public class CardInteractorImpl implements CardInteractor {



    @Override
    public void createCard(String headerToken, CallbackListener listener) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("token", headerToken);

            // The headerToken value travels in the request body under the "token" key, e.g.
            // {"token":"..."}.
            ApiManager.getInstance().postRequestWithHeader("api/v1/payment/cards", requestBody.toString(),listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void updateCard(String id, int month, int year, String name, CallbackListener listener) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("expire_month", month);
            requestBody.put("expire_year", year);
            requestBody.put("name", name);

            // The id is appended to the path, e.g. id "abc" posts to api/v1/payment/cards/abc; if
            // building the body throws, nothing is posted and the listener is not called.
            ApiManager.getInstance().postRequestWithHeader("api/v1/payment/cards/" + id, requestBody.toString(),listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
