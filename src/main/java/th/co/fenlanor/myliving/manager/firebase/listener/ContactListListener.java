package th.co.fenlanor.myliving.manager.firebase.listener;

import th.co.fenlanor.myliving.pojo.model.message.LastMessage;

/**
 * Answer of RTDBManager.findExistingRoom and initialRoom: the member's room with a contact.
 */
public interface ContactListListener {
    void onRoomExist(String roomKey, LastMessage lastMessage);

    void onRoomNotExist();
}
