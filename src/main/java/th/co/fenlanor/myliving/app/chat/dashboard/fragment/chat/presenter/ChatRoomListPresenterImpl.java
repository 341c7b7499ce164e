/*
 * Keeps the screen's chat room list in step with the realtime database manager. getChatRoomList
 * starts a fresh insertion-ordered map and registers this object as the listener. Each report of a
 * room added or removed then updates that map and pushes the whole map to the view. A change
 * report or a finished delete restarts the load from an empty map rather than patching one entry.
 * getChatRoomList must run before any add or remove callback, since those callbacks write into the
 * map it creates.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.chat.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import th.co.fenlanor.myliving.app.chat.dashboard.fragment.chat.view.ChatRoomListView;
import th.co.fenlanor.myliving.manager.firebase.RTDBManager;
import th.co.fenlanor.myliving.manager.firebase.listener.ChatRoomListListener;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;
import th.co.fenlanor.myliving.utilities.AppSession;

public class ChatRoomListPresenterImpl implements ChatRoomListPresenter,ChatRoomListListener {

    private ChatRoomListView chatRoomListView;
    private RTDBManager rtdbManager;
    /**
     * Maps room id to last message in arrival order. It is null until getChatRoomList runs and is
     * replaced on every reload, so the view may get a different map object each time.
     */
    private LinkedHashMap<String, LastMessage> chatRoomList;

    public ChatRoomListPresenterImpl(ChatRoomListView chatRoomListView) {
        this.chatRoomListView = chatRoomListView;
        // The manager is obtained with the member id held by the session at construction time.
        this.rtdbManager = RTDBManager.getInstance(AppSession.getInstance().getMemberId());
    }

    @Override
    public void getChatRoomList() {
        // This must come before registering, because the callbacks put into this map; a fresh map
        // also drops the rooms from the previous load.
        chatRoomList=new LinkedHashMap<>();
        rtdbManager.getChatRoomListV2(this);
    }

    @Override
    public void deleteChatRoom(String roomId, LastMessage lastMessage) {
        // The callback rebuilds the list whether or not error is set; lastMessage is not used
        // here.
        rtdbManager.deleteChatRoom(roomId, (error, ref)->{
            getChatRoomList();
        });
    }

    @Override
    public void removeEventListener() {
        rtdbManager.removeEventListener();
    }

    @Override
    public void setChatRoomList(LinkedHashMap<String, LastMessage> chatRoomList) {
        chatRoomListView.setChatRoomListAdapter(chatRoomList);
    }

    @Override
    public void onChatRoomAdded(String roomId, LastMessage lastMessage) {
        // A new key goes to the end, while a repeated key replaces the value but keeps its first
        // position: adding a, b, then a again leaves the order a, b.
        chatRoomList.put(roomId,lastMessage);
        chatRoomListView.setChatRoomListAdapter(chatRoomList);
    }

    @Override
    public void onChatRoomChanged() {
        // Rebuilds from scratch instead of updating one entry, since this callback carries no room
        // id.
        getChatRoomList();
    }

    @Override
    public void onChatRoomRemoved(String roomId) {
        // Removing an id that is not in the map changes nothing, but the view is still refreshed.
        chatRoomList.remove(roomId);
        chatRoomListView.setChatRoomListAdapter(chatRoomList);
    }

    private void sort(){
        List<Map.Entry<String,LastMessage>> sortedList=new ArrayList<>(chatRoomList.entrySet());
        Collections.sort(sortedList,(Map.Entry<String,LastMessage> o1,Map.Entry<String,LastMessage> o2) ->{
            return (o1.getValue().getTimestamp()>o2.getValue().getTimestamp())?0:1;
        });
        chatRoomList.clear();
        for (Map.Entry<String,LastMessage> entry: sortedList){
            chatRoomList.put(entry.getKey(),entry.getValue());
        }
    }
}
