/*
 * Builds a JSON body for each contact request and posts it to the chat API through ApiManager.
 * Every body names the server function in functionName and carries the signed-in member's id,
 * encrypted by CryptoUtils, as userIdentify; the other fields depend on the request. All four
 * posts pass the same fixed string as the second argument and hand the caller's listener straight
 * on, so results come back only through that listener.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class ContactListInteractorImpl implements ContactListInteractor {

    @Override
    public void getContactList(String searchValue, CallbackListener callbackListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("functionName", "listFriend");
            body.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
            // A null or empty search value leaves searchValue out of the body, so the request
            // carries no filter; a whitespace-only string is still sent as it is.
            if (searchValue != null && !searchValue.equals("")) {
                body.put("searchValue", searchValue);
            }
        } catch (JSONException e) {
            // A JSONException is only printed; the post below still runs with whatever fields were
            // put before it failed.
            e.printStackTrace();
        }

        ApiManager.getInstance().postChat(body.toString(), "OVdkaFVFdmdHbllSdUF2d25ubEFVQT09", callbackListener);
    }

    @Override
    public void deleteContact(String userIdTo, CallbackListener callbackListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("functionName", "deleteFriend");
            body.put("userIdTo", userIdTo);
            body.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postChat(body.toString(), "OVdkaFVFdmdHbllSdUF2d25ubEFVQT09", callbackListener);
    }

    @Override
    public void updateContactName(String userIdTo, String friendName, CallbackListener callbackListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("functionName", "changeAliasFriendName");
            body.put("userIdTo", userIdTo);
            body.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
            body.put("friendName", friendName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postChat(body.toString(), "OVdkaFVFdmdHbllSdUF2d25ubEFVQT09", callbackListener);
    }

    @Override
    public void blockContact(String userIdTo, boolean isBlock, CallbackListener callbackListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("functionName", "updateStatusFriendBlock");
            body.put("userIdTo", userIdTo);
            body.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
            // The block flag goes out as the string Y for true and N for false, not as a JSON
            // boolean.
            body.put("friendBlock", isBlock ? "Y" : "N");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postChat(body.toString(), "OVdkaFVFdmdHbllSdUF2d25ubEFVQT09", callbackListener);
    }

}
