/*
 * Turns each login-related call into a JSON body and posts it through the shared ApiManager,
 * passing the caller's listener straight through so the results arrive there. The first four
 * methods post to fixed versioned user paths. The last two go through postJuristic and name the
 * remote operation in a functionName field instead of a path. No state is kept between calls.
 */
package th.co.fenlanor.myliving.app.account.login.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.AppUtil;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class LoginInteractorImpl implements LoginInteractor {

    @Override
    public void validateFacebook(String facebookId, CallbackListener callbackListener) {
        JSONObject params = new JSONObject();
        // If a put throws, the error is only printed, and the request is still sent with the
        // fields added before the failure.
        try {
            params.put("facebook_id",facebookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postRequest("api/v1/users/validate/facebook",params.toString() ,callbackListener);
    }

    @Override
    public void socialLogin(String facebookId, String firebaseId, String firebaseToken,CallbackListener callbackListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("facebook_id",facebookId);
            params.put("firebase_id",firebaseId);
            params.put("token",firebaseToken);
            // Device id and platform are added here and in loginV2, but not in validateFacebook or
            // login.
            params.put("device_id", AppUtil.getInstance().getDeviceId());
            params.put("platform", AppConst.PLATFORM);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postRequest("api/v1/users/social/login",params.toString() ,callbackListener);
    }

    @Override
    public void login(String email, String password, CallbackListener callbackListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("email",email);
            params.put("password",password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike loginV2, this call sends only email and password, with no Firebase identity or
        // device details.
        ApiManager.getInstance().postRequest("api/v1/users/login",params.toString() ,callbackListener);
    }

    @Override
    public void loginV2(String firebaseId, String firebaseToken, String backupEmail, CallbackListener callbackListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("firebase_id",firebaseId);
            params.put("token",firebaseToken);
            // The backup email is sent under the same email key that login uses.
            params.put("email",backupEmail);
            params.put("device_id", AppUtil.getInstance().getDeviceId());
            params.put("platform", AppConst.PLATFORM);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postRequest("api/v1/users/loginv2",params.toString() ,callbackListener);
    }

    @Override
    public void listProjectMemberByUser(CallbackListenerAdapter callbackListenerAdapter) {

        JSONObject params = new JSONObject();
        try {
            params.put("functionName","listProjectMemberByUser");
            // Sends the member id held in AppSession, as returned by CryptoUtils.encryptMemberId,
            // under userIdentify.
            params.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(params.toString(), "",callbackListenerAdapter);

    }

    @Override
    public void findUserInProjectByTelephoneOREmail(String telephone, String email, CallbackListener callbackListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("functionName", "findUserInProjectByTelephoneOREmail");
            params.put("ownTelephone", telephone);
            params.put("ownEmail", email);
            // projOwn is read from the proj_own string resource through the app-wide Context, so
            // this value comes from app resources and not from the caller.
            params.put("projOwn", Contextor.getInstance().getContext().getResources().getString(R.string.proj_own));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(params.toString(),"",callbackListener);
    }

}
