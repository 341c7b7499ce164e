/*
 * Sends the forgot-password request as a POST through the shared ApiManager with the JSON body
 * {"email": ...}, passing the caller's listener through unchanged.
 */
package th.co.fenlanor.myliving.app.account.manage.forgotpassword.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public class ForgotPasswordInteractorImpl implements ForgotPasswordInteractor {

    @Override
    public void forgotPassword(String email, CallbackListener listener) {
        JSONObject json = new JSONObject();
        // With a null email, org.json's put removes the key, so the body posted is {}. If put
        // throws, the error is only printed and the object built so far is still sent.
        try {
            json.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postRequest("api/v1/forgotpassword", json.toString(), listener);
    }
}
