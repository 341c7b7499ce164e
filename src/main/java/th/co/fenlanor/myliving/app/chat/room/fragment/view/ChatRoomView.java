package th.co.fenlanor.myliving.app.chat.room.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.model.message.ChatMessage;

/**
 * Screen contract for the chat room: it receives a list of chat messages to display and a call to
 * refresh the read state.
 */
public interface ChatRoomView extends BaseView {
    void setMessageListItem(List<ChatMessage> itemList);
    void updateViewRead();
}
