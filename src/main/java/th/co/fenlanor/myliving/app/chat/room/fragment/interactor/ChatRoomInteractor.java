/*
 * Declares sending one user chat message to the bot, with the reply delivered through a callback.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface ChatRoomInteractor {
    void sendMessageToBot(String message, String convType, String roomId, CallbackListener callbackListener);
}
