/*
 * Builds a JSON body for each account call and hands it as a string to the shared ApiManager,
 * together with the caller's listener. Email check, token check and registration post to fixed API
 * paths through postRequest. The OneId calls go through postBackend with the operation named in a
 * functionName field, and the project lookup goes through postJuristic. No call keeps state
 * between invocations, so the calls can be made in any order.
 */
package th.co.fenlanor.myliving.app.account.confirm.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppUtil;

public class ConfirmProfileInteractorImpl implements ConfirmProfileInteractor {

    @Override
    public void validateEmail(String email, CallbackListener listener) {
        JSONObject requestJson = new JSONObject();
        // JSONObject.put drops the key when the value is null, so a null email sends the body {}.
        // If put throws, the stack trace is printed and the request is still sent with whatever
        // fields were already added.
        try {
            requestJson.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postRequest("api/v1/users/validate/email", requestJson.toString(), listener);
    }

    @Override
    public void validateToken(String fireBaseToken, CallbackListener listener) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("token", fireBaseToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postRequest("api/v1/users/firebase/validatetoken", requestJson.toString(), listener);
    }

    @Override
    public void socialLogin(String firstName, String lastName, String phone, String fbAppId, String firebaseUid, String email, String accessToken, String imageUrl, String identityNo, CallbackListenerAdapter adapterListener) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("first_name", firstName);
            requestJson.put("last_name", lastName);
            requestJson.put("phone_no", phone);
            requestJson.put("facebook_id", fbAppId);
            requestJson.put("firebase_id", firebaseUid);
            requestJson.put("email", email);
            requestJson.put("token", accessToken);
            // Device id and platform come from app-wide helpers rather than from the caller, so
            // every registration carries them without the presenter passing them in.
            requestJson.put("device_id", AppUtil.getInstance().getDeviceId());
            requestJson.put("platform", AppConst.PLATFORM);
            requestJson.put("img_url", imageUrl);
            requestJson.put("identity_no", identityNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postRequest("api/v1/users/social/regis", requestJson.toString(), adapterListener);
    }

    @Override
    public void validateUserName(String username, CallbackListener listener) {
        JSONObject requestJson = new JSONObject();
        try {
            // postBackend is given no path, so the functionName value is what names the operation
            // in the request.
            requestJson.put("functionName", "checkUserNameOnOneId");
            requestJson.put("memberUsername", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postBackend(requestJson.toString(), listener);
    }

    @Override
    public void createUserOnOneId(String firstname, String lastname, String phone, String email,
                                  String identityNo, String address, String username, String password, CallbackListener listener) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("functionName", "createUserOnOneId");
            requestJson.put("firstname", firstname);
            requestJson.put("lastname", lastname);
            requestJson.put("phone", phone);
            requestJson.put("email", email);
            // These are the same device id and platform fields as in registration, but here they
            // are sent through postBackend instead of a path.
            requestJson.put("device_id", AppUtil.getInstance().getDeviceId());
            requestJson.put("platform", AppConst.PLATFORM);
            requestJson.put("identity_no", identityNo);
            requestJson.put("username", username);
            requestJson.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postBackend(requestJson.toString(), listener);
    }

    @Override
    public void findUserInProjectByTelephoneOREmail(String phone, String email, CallbackListener listener) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("functionName", "findUserInProjectByTelephoneOREmail");
            requestJson.put("ownTelephone", phone);
            requestJson.put("ownEmail", email);
            // projOwn is read from the proj_own string resource through Contextor, so Contextor
            // must already hold a context. A failure there is not a JSONException and escapes this
            // catch.
            requestJson.put("projOwn", Contextor.getInstance().getContext().getResources().getString(R.string.proj_own));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The lookup goes through postJuristic with an empty string as its second argument, next
        // to the JSON body.
        ApiManager.getInstance().postJuristic(requestJson.toString(), "", listener);
    }
}
