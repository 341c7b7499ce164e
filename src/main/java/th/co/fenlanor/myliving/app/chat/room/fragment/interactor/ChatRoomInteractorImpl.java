/*
 * Wraps one user message in the bot's message-event JSON and posts it through ApiManager's chat
 * bot call. The event carries the message content, the sender's details from the session and the
 * bot id from app resources.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class ChatRoomInteractorImpl implements ChatRoomInteractor {
    @Override
    public void sendMessageToBot(String message, String convType, String roomId, CallbackListener callbackListener) {
        JSONObject json = new JSONObject();

        try {
            JSONObject msgJson = new JSONObject();

            // The current time in milliseconds serves as the message id, so two messages built in
            // the same millisecond share an id.
            msgJson.put("id", System.currentTimeMillis());
            msgJson.put("type", convType);

            // Only text and location get content fields; any other type is sent with just id and
            // type. For location, the message string must itself be a JSON object holding
            // textAddress, latitude and longitude.
            if (convType.equals("text")) {
                msgJson.put("text", message);
            } else if (convType.equals("location")) {
                JSONObject addrJson = new JSONObject(message);
                msgJson.put("address", addrJson.get("textAddress"));
                msgJson.put("latitude", addrJson.get("latitude"));
                msgJson.put("longitude", addrJson.get("longitude"));
            }

            JSONObject src = new JSONObject();
            src.put("type_source", "user");
            src.put("user_id", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
            src.put("display_name", AppSession.getInstance().getFullName());
            src.put("email", AppSession.getInstance().getEmail());

            json.put("event", "message");
            json.put("bot_id", Contextor.getInstance().getContext().getResources().getString(R.string.bot_id));
            json.put("room_id", roomId);
            json.put("timestamp", System.currentTimeMillis());
            json.put("message", msgJson);
            json.put("source", src);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The post sits outside the try, so it runs even when a JSONException stops the build
        // partway, and it sends whatever fields were already set.
        ApiManager.getInstance().postChatBot(json.toString(), callbackListener);
    }
}
