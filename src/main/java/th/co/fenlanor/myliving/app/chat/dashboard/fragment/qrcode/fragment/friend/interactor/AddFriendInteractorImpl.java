/*
 * Each method builds a JSON object whose functionName field selects the server operation, adds the
 * arguments under the server's field names, and posts the string through the ApiManager singleton.
 * addFriend uses postChat; the other methods use postJuristic with the caller's token. If building
 * the JSON throws, the stack trace is printed and nothing is sent, so the listener is never
 * called.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.friend.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;

public class AddFriendInteractorImpl implements AddFriendInteractor {

    @Override
    public void addFriend(String userIdentify, String userIdTo, CallbackListener listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("functionName", "addFriend");
            jsonObject.put("userIdentify", userIdentify);
            jsonObject.put("userIdTo", userIdTo);
            // Unlike the other methods, the token here is a constant rather than a parameter.
            ApiManager.getInstance().postChat(jsonObject.toString(), "YOUR_CHAT_TOKEN", listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void register(String token, String nameTh, String lastNameTh, String phoneNo, String email, String flagForce, int appFlg, String deviceId, String planId, String budId, String floorId, String roomId, CallbackListener listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("functionName", "createUserWaitingForApprove");
            // org.json's put removes the key when the value is null, so a null argument is left
            // out of the request rather than sent as null.
            jsonObject.put("planId", planId);
            jsonObject.put("budId", budId);
            jsonObject.put("floorId", floorId);
            jsonObject.put("roomId", roomId);
            jsonObject.put("userProfileName", nameTh);
            jsonObject.put("userProfileSurname", lastNameTh);
            jsonObject.put("userTelephone", phoneNo);
            jsonObject.put("userEmail", email);
            jsonObject.put("userDeviceToken", deviceId);
            // appFlg is sent as a JSON number under userType, and flagForce is sent under userSrc.
            jsonObject.put("userType", appFlg);
            jsonObject.put("userSrc", flagForce);
            // identityNo is read from the AppSession singleton at call time, not taken from the
            // arguments.
            jsonObject.put("identityNo", AppSession.getInstance().getIdentityNo());
            ApiManager.getInstance().postJuristic(jsonObject.toString(), token, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void listBuilding(String accessToken, String projectId, CallbackListener listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("functionName", "listBuilding");
            // projectId is sent under the server name planId, which matches register and
            // getPlanDetail.
            jsonObject.put("planId", projectId);
            ApiManager.getInstance().postJuristic(jsonObject.toString(), accessToken, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void listFloor(String accessToken, String buildingId, CallbackListener listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("functionName", "listFloor");
            // buildingId is sent as buildId here and in getPlanDetail, while register sends its
            // building under budId.
            jsonObject.put("buildId", buildingId);
            ApiManager.getInstance().postJuristic(jsonObject.toString(), accessToken, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPlanDetail(String accessToken, String projectId, String buildingId, String floorId, CallbackListener listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("functionName", "planDetail");
            jsonObject.put("planId", projectId);
            jsonObject.put("buildId", buildingId);
            jsonObject.put("floorId", floorId);
            ApiManager.getInstance().postJuristic(jsonObject.toString(), accessToken, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
