/*
 * Sends each PIN operation to the server as a JSON body through ApiManager's
 * postRequestWithHeader. The caller's listener is passed straight through, so responses reach it
 * unchanged. Each method builds a fresh JSONObject holding pin_code, with old_pin_code added for a
 * change, and posts it to its own path under api/v1/users/pin.
 */
package th.co.fenlanor.myliving.components.dialog.password.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public class SecurePasswordInteractorImpl implements SecurePasswordInteractor {

    @Override
    public void validatePinCode(String pinCode, CallbackListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("pin_code", pinCode);
        } catch (JSONException e) {
            // If put fails, the stack trace is printed and the request is still sent with whatever
            // fields were added.
            e.printStackTrace();
        }
        ApiManager.getInstance().postRequestWithHeader("api/v1/users/pin/verify", params.toString(), listener);
    }

    @Override
    public void setPinCode(String pinCode, CallbackListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("pin_code", pinCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same body as verification but a different path; only the path tells the two requests
        // apart.
        ApiManager.getInstance().postRequestWithHeader("api/v1/users/pin", params.toString(), listener);
    }

    @Override
    public void changePinCode(String pinCode, String oldPinCode, CallbackListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("pin_code", pinCode);
            params.put("old_pin_code", oldPinCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both the new and the old PIN go in one body to the change path.
        ApiManager.getInstance().postRequestWithHeader("api/v1/users/pin/change", params.toString(), listener);
    }
}
