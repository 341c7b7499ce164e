/*
 * Builds the JSON bodies for the discovery chat calls and posts them through ApiManager's
 * postChat. The callback is handed on so that the server's response reaches the caller.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class DiscoveryInteractorImpl implements DiscoveryInteractor {

    @Override
    public void getNearbyFriend(String searchValue, CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "listDiscovery");
            // The session's member id is encrypted here. addFriend sends its identifiers
            // unchanged, so its caller must encode them; the presenter passes the encrypted member
            // id.
            jsonObject.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));

            // A null or empty search text leaves out the searchValue key entirely rather than
            // sending an empty value.
            if (searchValue != null && !searchValue.equals(""))
                jsonObject.put("searchValue", searchValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postChat(jsonObject.toString(), "", callbackListener);
    }

    @Override
    public void addFriend(String userIdentifyFrom, String userIdentifyTo, CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "addFriend");
            jsonObject.put("userIdentify", userIdentifyFrom);
            jsonObject.put("userIdTo", userIdentifyTo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postChat(jsonObject.toString(), "", callbackListener);
    }
}
