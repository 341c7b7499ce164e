/*
 * Shows the member's chat rooms in a list and lets the user open or delete one. When the layout is
 * inflated, the views are bound and a presenter and adapter are created. The presenter then pushes
 * each updated room map back through setChatRoomListAdapter, which hands it to the adapter and
 * redraws every row. Listening is requested on every resume and removed on every pause. A tap
 * opens the chat room screen with the room's details as extras, and a long press offers chat or
 * delete, with delete going through a confirmation dialog before the presenter is called.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.chat.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.chat.adapter.ChatRoomListAdapter;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.chat.presenter.ChatRoomListPresenter;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.chat.presenter.ChatRoomListPresenterImpl;
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.action.ActionSheetDialog;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;

public class ChatRoomListFragment extends BaseFragment implements ChatRoomListView, ChatRoomListAdapter.ChatRoomItemListener{

    public static final String TAG = ChatRoomListFragment.class.getSimpleName();

    @BindView(R.id.rv_chat_room_list)
    RecyclerView rvChatRoom;

    private ChatRoomListPresenter presenter;
    private ChatRoomListAdapter adapter;

    public ChatRoomListFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty but attached, so the fragment has a bundle from the start.
     */
    public static ChatRoomListFragment newInstance() {
        ChatRoomListFragment fragment = new ChatRoomListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_room_list, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View view) {
        // Binding must happen before rvChatRoom is used below, because that field is filled by the
        // generated binding class.
        ButterKnife.bind(this,view);
        // The presenter is created here but only starts loading in onResume, which runs after
        // onCreateView.
        presenter = new ChatRoomListPresenterImpl(this);
        adapter = new ChatRoomListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Reverse layout together with stacking from the end puts the adapter's last position at
        // the top of the list.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        rvChatRoom.setLayoutManager(linearLayoutManager);
        rvChatRoom.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a full reload with an empty map, so rooms that changed while the
        // screen was paused are picked up.
        presenter.getChatRoomList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so the listener is removed whenever the fragment leaves the
        // foreground.
        presenter.removeEventListener();
    }

    @Override
    public void setChatRoomListAdapter(LinkedHashMap<String, LastMessage> chatRoomList) {
        // The presenter may pass a different map object on each reload, so the map is set again
        // every time before a full redraw.
        adapter.setChatRoomList(chatRoomList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChatRoomItemClicked(String roomId, LastMessage lastMessage) {
        Intent intent = new Intent(context,ChatRoomActivity.class);
        // The room id travels under the extra name key, and each of the other extras copies a
        // single field of lastMessage.
        intent.putExtra("key",roomId);
        intent.putExtra("friend_image",lastMessage.getToMemberImage());
        intent.putExtra("friend_name",lastMessage.getRoomName());
        intent.putExtra("friend_id",lastMessage.getToMemberId());
        intent.putExtra("create_on",lastMessage.getCreateOn());
        intent.putExtra("dbl",lastMessage.getDblJurPj());
        intent.putExtra("user_type",lastMessage.getUserType());
        intent.putExtra("block",lastMessage.isBlock());

        // The whole lastMessage is also sent as JSON, so the receiving screen can read fields not
        // copied above.
        intent.putExtra("roomData", new Gson().toJson(lastMessage));

        startActivity(intent);
        playDefaultTransition();
    }

    @Override
    public void onChatRoomItemLongClicked(String roomId, LastMessage lastMessage) {
        // getFragmentManager returns null when the fragment is not attached, and in that case the
        // long press does nothing.
        if (getFragmentManager() != null)
            ActionSheetDialog.newInstance()
                    .setPositiveText("แชท")
                    .setNegativeText("ลบ")
                    .setPositiveListener(()-> onChatRoomItemClicked(roomId,lastMessage))
                    .setNegativeListener(()-> showConfirmDeleteDialog(roomId,lastMessage))
                    .show(getFragmentManager(), ActionSheetDialog.TAG);
    }

    private void showConfirmDeleteDialog(String roomId, LastMessage lastMessage) {
        // Deletion happens only from the positive button, and the presenter reloads the list once
        // the delete call completes.
        if (getFragmentManager() != null)
            MyAlertDialog.newInstance()
                    .setTitle("ยืนยัน")
                    .setContent("คุณต้องการลบห้องแชทนี้ใช่หรือไม่?")
                    .setNegativeEnable(true)
                    .setPositiveListener(()-> presenter.deleteChatRoom(roomId, lastMessage))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
    }
}
