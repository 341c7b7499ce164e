/*
 * Declares what the chat room list screen asks of its presenter: load the rooms, delete one room,
 * and stop listening for changes.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.chat.presenter;

import th.co.fenlanor.myliving.pojo.model.message.LastMessage;

public interface ChatRoomListPresenter {
    void getChatRoomList();

    void deleteChatRoom(String roomId,LastMessage lastMessage);

    void removeEventListener();
}
