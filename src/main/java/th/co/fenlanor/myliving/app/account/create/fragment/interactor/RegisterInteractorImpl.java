/*
 * Carries out the registration calls. Each method puts its arguments into a JSONObject and gives
 * the object's string form, with the caller's listener, to the shared ApiManager singleton. Three
 * ApiManager entry points are used: postRequest with a relative path for email validation and
 * registration, postBackend for the requests that name a functionName, and postJuristic for the
 * project lookup. Every method returns as soon as the request is handed off, and only the listener
 * sees the response. No state is kept between calls.
 */
package th.co.fenlanor.myliving.app.account.create.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppUtil;

public class RegisterInteractorImpl implements RegisterInteractor {
    @Override
    public void validateEmail(String email, CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();

        // With org.json, putting a null value removes the key instead of failing, so a null
        // argument simply leaves that field out of the body. The catch only logs.
        try {
            jsonObject.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postRequest("api/v1/users/validate/email", jsonObject.toString(), callbackListener);

    }

    @Override
    public void register(String firstName, String lastName,
                               String phoneNo, String email,
                               String token, String identityNo,
                               String imageUrl,
                               String userName,
                               CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("first_name", firstName);
            jsonObject.put("last_name", lastName);
            jsonObject.put("phone_no", phoneNo);
            jsonObject.put("email", email);
            jsonObject.put("token", token);
            // Device id and platform are added here rather than passed in, so every register body
            // carries them whatever the caller supplies.
            jsonObject.put("device_id", AppUtil.getInstance().getDeviceId());
            jsonObject.put("platform", AppConst.PLATFORM);
            jsonObject.put("identity_no", identityNo);
            jsonObject.put("img_url", imageUrl);
            jsonObject.put("username", userName);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response body and errors go straight to the caller's listener. This class does not
        // parse them.
        ApiManager.getInstance().postRequest("api/v1/users/regis", jsonObject.toString(), callbackListener);

    }

    @Override
    public void validateUserName(String userName, CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();

        try {
            // postBackend takes no path, so this functionName inside the body is the only thing
            // that tells this request apart from the other postBackend call.
            jsonObject.put("functionName", "checkUserNameOnOneId");
            jsonObject.put("memberUsername", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postBackend(jsonObject.toString(), callbackListener);
    }

    @Override
    public void createUserOnOneId(String firstName, String lastName,
                                        String phoneNo, String email,
                                        String identityNo,
                                        String imageUrl,
                                        String userName,
                                        String password,
                                        CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();

        try {
            // Builds a different body from register: the keys are firstname, lastname and phone
            // instead of first_name, last_name and phone_no, and a password is sent where register
            // sends a token.
            jsonObject.put("functionName", "createUserOnOneId");
            jsonObject.put("firstname", firstName);
            jsonObject.put("lastname", lastName);
            jsonObject.put("phone", phoneNo);
            jsonObject.put("email", email);
            jsonObject.put("device_id", AppUtil.getInstance().getDeviceId());
            jsonObject.put("platform", AppConst.PLATFORM);
            jsonObject.put("identity_no", identityNo);
            jsonObject.put("username", userName);
            jsonObject.put("password", password);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postBackend(jsonObject.toString(), callbackListener);
    }

    @Override
    public void findUserInProjectByTelephoneOREmail(String telephone, String email, CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("functionName", "findUserInProjectByTelephoneOREmail");
            jsonObject.put("ownTelephone", telephone);
            jsonObject.put("ownEmail", email);
            // The project-owner value comes from app string resources, read through the context
            // held by the Contextor singleton.
            jsonObject.put("projOwn", Contextor.getInstance().getContext().getResources().getString(R.string.proj_own));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The second argument is passed as an empty string here. The body again carries a
        // functionName to choose the operation.
        ApiManager.getInstance().postJuristic(jsonObject.toString(),"", callbackListener);
    }
}
