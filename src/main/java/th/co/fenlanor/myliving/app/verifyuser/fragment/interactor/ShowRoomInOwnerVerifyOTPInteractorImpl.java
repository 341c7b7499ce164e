/*
 * Builds each request as a JSON object whose functionName key names the server operation. The
 * other keys come from the arguments and from the AppSession singleton, and the serialized string
 * is posted through ApiManager.postJuristic with the caller's listener. No method keeps state, and
 * session data is read at call time, so AppSession must already be filled. The second postJuristic
 * argument is an empty string for the OTP and project-list calls and the caller's projectId for
 * the create and update calls. Responses go straight to the listener without being parsed here.
 */
package th.co.fenlanor.myliving.app.verifyuser.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class ShowRoomInOwnerVerifyOTPInteractorImpl implements ShowRoomInOwnerVerifyOTPInteractor {

    @Override
    public void sendOtpVerifyUser(String telephoneNumber, CallbackListener callbackListener) {
        JSONObject param = new JSONObject();
        try {
            param.put("functionName", "sendOtpVerifyUser");
            param.put("memberId", AppSession.getInstance().getMemberId());
            param.put("telephoneNumber", telephoneNumber);
            // projOwn is read from the string resource R.string.proj_own through the Contextor
            // context, so Contextor must already hold a context when this runs.
            param.put("projOwn", Contextor.getInstance().getContext().getResources().getString(R.string.proj_own));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(param.toString(), "", callbackListener);
    }

    @Override
    public void verifyOTPFromUserOwn(String otpNumber, CallbackListener callbackListener) {

        JSONObject param = new JSONObject();
        try {
            param.put("functionName", "verifyOTPFromUserOwn");
            param.put("memberId", AppSession.getInstance().getMemberId());
            param.put("otpNumber", otpNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(param.toString(), "", callbackListener);
    }

    @Override
    public void createUserWaitingForApprove(String planId, String budId, String floorId, String roomId, String userType, String projectId, CallbackListener callbackListener) {
        JSONObject param = new JSONObject();
        try {
            param.put("functionName", "createUserWaitingForApprove");
            param.put("planId", planId);
            param.put("budId", budId);
            param.put("floorId", floorId);
            param.put("roomId", roomId);
            // Name, surname, phone, email, image and identity number are not parameters; they are
            // copied from the current AppSession, so the request describes the signed-in member.
            param.put("userProfileName", AppSession.getInstance().getFirstName());
            param.put("userProfileSurname", AppSession.getInstance().getLastName());
            param.put("userTelephone", AppSession.getInstance().getPhoneNo());
            param.put("userEmail", AppSession.getInstance().getEmail());
            // userDeviceToken is not read from the device; it is the member id passed through
            // CryptoUtils.encryptMemberId, the same value sent as userIdentify by
            // listProjectMemberByUser.
            param.put("userDeviceToken", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
            param.put("userType", userType);
            param.put("userSrc", AppSession.getInstance().getProfileImage());
            param.put("identityNo", AppSession.getInstance().getIdentityNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(param.toString(), projectId, callbackListener);
    }

    @Override
    public void updateStatusUserWaitingForApprove(String budId, String floorId, String roomId, Long userIdWaitForApprove, String projectId, String personId, CallbackListener callbackListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("functionName", "updateStatusUserWaitingForApprove");
            params.put("budId", budId);
            params.put("floorId", floorId);
            params.put("roomId", roomId);
            params.put("personId", personId);
            // This is the id the presenter parses from the createUserWaitingForApprove response.
            params.put("userIdWaitForApprove", userIdWaitForApprove);
            // The status is fixed to Y; this method cannot send any other value.
            params.put("approveStatus", "Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(params.toString(), projectId, callbackListener);
    }

    @Override
    public void listProjectMemberByUser(CallbackListenerAdapter callbackListenerAdapter) {
        JSONObject param = new JSONObject();
        try {
            param.put("functionName", "listProjectMemberByUser");
            param.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(param.toString(), "", callbackListenerAdapter);
    }
}
