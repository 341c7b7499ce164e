package th.co.fenlanor.myliving.manager.firebase.listener;

import th.co.fenlanor.myliving.pojo.model.message.ChatMessage;

/**
 * Events of one chat room: messages arriving, the friend reading, errors, and a new room key.
 */
public interface ChatRoomListener {
    void onMessageAdded(ChatMessage chatMessage);

    void onMessageRead();

    void onRTDBError(String error);

    void onRoomKeyChanged(String roomKey);
}
