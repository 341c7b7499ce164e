/*
 * Lets the presenter hand the current map of room id to last message to the screen for display.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.chat.view;

import java.util.LinkedHashMap;

import th.co.fenlanor.myliving.pojo.model.message.LastMessage;

public interface ChatRoomListView {
    void setChatRoomListAdapter(LinkedHashMap<String,LastMessage> chatRoomList);
}
