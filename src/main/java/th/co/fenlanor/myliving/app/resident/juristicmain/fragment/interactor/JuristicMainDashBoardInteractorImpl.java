/*
 * Builds each dashboard request as a JSON object whose functionName key names the server
 * operation, adds identifying fields read from AppSession, and hands the serialized string to
 * ApiManager along with the caller's listener. Juristic-scoped calls go through postJuristic with
 * a juristic id, general calls go through postBackend, and the module list uses a plain GET on a
 * fixed path. No state is kept between calls. Member and juristic ids are read from the session at
 * call time, so the session must hold a current member first, and for checkUserIsMigrate and
 * updateUserNameOnMYSystem a current juristic model as well.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.AppUtil;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class JuristicMainDashBoardInteractorImpl implements JuristicMainDashBoardInteractor {
    @Override
    public void callGetAllEventUserGroupByRoom(String juristicId, CallbackListener listener) {
        JSONObject jsonPostJuristic = new JSONObject();
        // A JSONException from put is only printed, so the request still goes out with whatever
        // keys were added before it.
        try {
            jsonPostJuristic.put("functionName", "listAllEventByUserGroupByRoomId");
            // The member id passes through CryptoUtils.encryptMemberId before sending, unlike
            // checkUserIsMigrate and updateUserNameOnMYSystem, which send the plain memberId.
            jsonPostJuristic.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(jsonPostJuristic.toString(), juristicId, listener);
    }

    @Override
    public void callGetMyLivingNew(CallbackListener listener) {
        JSONObject jsonParameter = new JSONObject();
        try {
            jsonParameter.put("functionName", "listHomeNews");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postBackend(jsonParameter.toString(), listener);
    }

    @Override
    public void getAllModules(CallbackListener listener) {
        // No body is built here; the relative path alone selects the endpoint for ApiManager's
        // GET.
        ApiManager.getInstance().getRequest("api/v1/product/modules/list/all", listener);
    }

    @Override
    public void validateUserCanUse(CallbackListener listener) {
        JSONObject jsonParameter = new JSONObject();
        try {
            jsonParameter.put("functionName", "validateUserCanUse");
            jsonParameter.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postBackend(jsonParameter.toString(), listener);
    }

    @Override
    public void checkUserIsMigrate(CallbackListener listener) {
        JSONObject jsonParameter = new JSONObject();
        try {
            jsonParameter.put("functionName", "checkUserIsMigrate");
            jsonParameter.put("memberId", AppSession.getInstance().getMemberId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The juristic id comes from the session's current juristic model rather than a parameter,
        // so that model must be set before this is called.
        ApiManager.getInstance().postJuristic(jsonParameter.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), listener);
    }

    @Override
    public void validateUserName(String username, CallbackListener listener) {
        JSONObject jsonParameter = new JSONObject();
        try {
            jsonParameter.put("functionName", "checkUserNameOnOneId");
            jsonParameter.put("memberUsername", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postBackend(jsonParameter.toString(), listener);
    }

    @Override
    public void createUserOnOneId(String firstname, String lastname, String phone, String email, String identityNo, String profileImage, String username, String password, CallbackListener listener) {
        JSONObject jsonParameter = new JSONObject();
        try {
            jsonParameter.put("functionName", "createUserOnOneId");
            jsonParameter.put("firstname", firstname);
            jsonParameter.put("lastname", lastname);
            jsonParameter.put("phone", phone);
            jsonParameter.put("email", email);
            // Device id and the platform constant come from the app itself, not from the caller's
            // arguments.
            jsonParameter.put("device_id", AppUtil.getInstance().getDeviceId());
            jsonParameter.put("platform", AppConst.PLATFORM);
            jsonParameter.put("identity_no", identityNo);
            jsonParameter.put("username", username);
            jsonParameter.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postBackend(jsonParameter.toString(), listener);
    }

    @Override
    public void updateUserNameOnMYSystem(String username, CallbackListener listener) {
        JSONObject jsonParameter = new JSONObject();
        try {
            jsonParameter.put("functionName", "updateUsernameOnMYSystem");
            jsonParameter.put("memberId", AppSession.getInstance().getMemberId());
            jsonParameter.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Like checkUserIsMigrate, this is routed to the session's current juristic rather than
        // the general backend.
        ApiManager.getInstance().postJuristic(jsonParameter.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), listener);
    }
}
