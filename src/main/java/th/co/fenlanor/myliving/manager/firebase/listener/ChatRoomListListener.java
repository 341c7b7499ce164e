package th.co.fenlanor.myliving.manager.firebase.listener;

import java.util.LinkedHashMap;

import th.co.fenlanor.myliving.pojo.model.message.LastMessage;

/**
 * Events of the member's room list, keyed by room key.
 */
public interface ChatRoomListListener {
    void onChatRoomAdded(String roomId, LastMessage lastMessage);

    void onChatRoomChanged();

    void onChatRoomRemoved(String roomId);

    void setChatRoomList(LinkedHashMap<String, LastMessage> chatRoomList);
}
