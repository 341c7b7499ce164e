/*
 * Turns profile operations into HTTP requests through the ApiManager singleton. Reading the
 * profile is a GET. Each change is a POST whose body is a JSON object built from the arguments.
 * Every method hands its listener straight to ApiManager, so results arrive asynchronously on that
 * listener.
 */
package th.co.fenlanor.myliving.app.profile.personal.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;

public class PersonalInteractorImpl implements PersonalInteractor {

    @Override
    public void getCustomerDetail(CallbackListener listener) {
        // Only the path is given; no user id or body is passed for this read.
        ApiManager.getInstance().getRequestWithHeader("api/v1/users", listener);
    }

    @Override
    public void updateCustomerFullName(String firstName, String lastName, CallbackListener callbackListenerAdapter) {
        JSONObject payload = new JSONObject();
        try {
            // On a JSONObject, put with a null value removes the key, so a null argument leaves
            // that field out of the body rather than sending it as null.
            payload.put("first_name", firstName);
            payload.put("last_name", lastName);
        } catch (JSONException e) {
            // The keys are fixed literals and the values are strings, so put does not throw here.
            // The catch only logs, and the request is sent either way.
            e.printStackTrace();
        }
        ApiManager.getInstance().postRequestWithHeader("api/v1/users/edit/name", payload.toString(), callbackListenerAdapter);
    }

    @Override
    public void updateCustomerImage(String imageUrl, CallbackListener callbackListenerAdapter) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("image", imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postRequestWithHeader("api/v1/users/edit/profileimage", payload.toString(), callbackListenerAdapter);
    }

    @Override
    public void forgotPassword(CallbackListener callbackListenerAdapter) {
        // Uses the overload without a body; no argument identifies the account whose password is
        // reset.
        ApiManager.getInstance().postRequestWithHeader("api/v1/users/edit/forgotpassword", callbackListenerAdapter);
    }

    @Override
    public void updateCustomerProfile(String firstName, String lastName, String phone, String imageUrl, String identityNo, CallbackListenerAdapter callbackListenerAdapter) {
        // The body always carries first_name, last_name, phone, image and identity_no together.
        // Callers must therefore pass the unchanged values back as they are, or those fields are
        // dropped from the body.
        JSONObject payload = new JSONObject();
        try {
            payload.put("first_name", firstName);
            payload.put("last_name", lastName);
            payload.put("phone", phone);
            payload.put("image", imageUrl);
            payload.put("identity_no", identityNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postRequestWithHeader("api/v1/users/edit/profile", payload.toString(), callbackListenerAdapter);
    }
}
