/*
 * Builds each password request as a small JSON body and posts it through the shared ApiManager
 * singleton, passing the caller's listener along. The two requests without a member id use the
 * headered post; the member-id request uses the plain post.
 */
package th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public class ResetPasswordInteractorImpl implements ResetPasswordInteractor {

    @Override
    public void setPassword(String password, CallbackListener listener) {
        JSONObject jsonObject = new JSONObject();
        // With these literal, non-null keys and string or int values, put does not throw, so this
        // catch is not reached and the body always holds the values given.
        try {
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the new password is sent; it goes under the "password" key.
        ApiManager.getInstance().postRequestWithHeader("api/v1/users/edit/password", jsonObject.toString(), listener);
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, CallbackListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The new password reuses the "password" key, and the current one goes under
            // "old_password".
            jsonObject.put("password", newPassword);
            jsonObject.put("old_password", oldPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postRequestWithHeader("api/v1/users/edit/password/change/", jsonObject.toString(), listener);
    }

    @Override
    public void setPasswordWithUnAuthentication(String password, int memberId, CallbackListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("password", password);
            // memberId is written as a JSON number, not a string.
            jsonObject.put("member_id", memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The account is named by member_id in the body, and the post carries no header.
        ApiManager.getInstance().postRequest("api/v1/password", jsonObject.toString(), listener);
    }
}
