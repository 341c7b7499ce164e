/*
 * Shows a project's event notifications in a list and routes taps to either the detail screen or a
 * chat room. When the view is created, it binds views and reads the project id and name from the
 * bundle. It then sets the title, creates the presenter, requests the events and attaches the
 * adapter. The presenter calls back into setEventList and navigateToChatRoom. The adapter calls
 * back into onNotificationClicked and onChatClicked.
 */
package th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.view;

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

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity;
import th.co.fenlanor.myliving.app.jurnoti.detail.activity.JuristicNotifyDetailActivity;
import th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.adapter.JuristicNotifyListAdapter;
import th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.presenter.JuristicNotifyPresenter;
import th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.presenter.JuristicNotifyPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.listevent.ListEvent;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;

public class JuristicNotifyFragment extends BaseFragment
        implements JuristicNotifyView, JuristicNotifyListAdapter.JuristicNotifyListener {

    public static final String TAG = JuristicNotifyFragment.class.getSimpleName();

    @BindView(R.id.action_bar_juristic_notify) MyActionBar actionBar;
    @BindView(R.id.rv_juristic_notify_list) RecyclerView rvNotification;

    private JuristicNotifyListAdapter adapter;

    private JuristicNotifyPresenter presenter;

    /**
     * Use this factory method to create a new instance of
     * this fragment with an empty arguments bundle.
     *
     * @return A new instance of fragment JuristicNotifyFragment.
     */
    public static JuristicNotifyFragment newInstance() {
        JuristicNotifyFragment fragment = new JuristicNotifyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_juristic_notify, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View rootView) {
        // Binding must come first because actionBar and rvNotification are used below.
        ButterKnife.bind(this, rootView);

        // A missing project id becomes an empty string. That string is still sent with the request
        // and handed to the adapter.
        String projectId = getBundle().getString("project_id", "");

        // The title template is filled with the project name, or with an empty string when none is
        // given.
        actionBar.setActivity(getActivity())
                .setTitle(String.format(
                        getString(R.string.fragment_juristic_notify_title_message_template),
                        getBundle().getString("project_name", "")));

        presenter = new JuristicNotifyPresenterImpl(this);
        // setEventList uses the adapter, so the reply must not be delivered before the adapter is
        // created on the next line.
        presenter.getEvent(projectId);
        adapter = new JuristicNotifyListAdapter(this, projectId);
        rvNotification.setLayoutManager(new LinearLayoutManager(context));
        rvNotification.setAdapter(adapter);
    }

    @Override
    public void showError(String message) {
        // The alert is shown only while a fragment manager is available; otherwise the message is
        // dropped.
        if(getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void setEventList(List<ListEvent> eventList) {
        // The whole list is replaced and fully redrawn, with no per-item change notifications.
        adapter.setEventList(eventList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void navigateToChatRoom(String roomKey, LastMessage lastMessage) {
        // Room details go out as separate extras and also as the whole LastMessage serialized to
        // JSON under roomData.
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("key", roomKey);
        intent.putExtra("friend_image", lastMessage.getToMemberImage());
        intent.putExtra("friend_name", lastMessage.getRoomName());
        intent.putExtra("friend_id", lastMessage.getToMemberId());
        intent.putExtra("create_on", lastMessage.getCreateOn());
        intent.putExtra("dbl", lastMessage.getDblJurPj());
        intent.putExtra("user_type", lastMessage.getUserType());
        intent.putExtra("block", lastMessage.isBlock());
        intent.putExtra("roomData", new Gson().toJson(lastMessage));

        startActivity(intent);
        playDefaultTransition();
    }

    @Override
    public void onNotificationClicked(ListEvent event, String projectId) {
        Intent intent = new Intent(context, JuristicNotifyDetailActivity.class);
        // The event's slot id is sent as the activity id, together with the project id and the
        // slot flag.
        intent.putExtra("activity_id", event.getSlotId());
        intent.putExtra("project_id", projectId);
        intent.putExtra("slot_flag", event.getSlotFlag());
        startActivity(intent);
        playDefaultTransition();
    }

    @Override
    public void onChatClicked(String roomId) {
        // The chat screen opens only after the presenter finds that the room exists.
        presenter.validateExistingRoom(roomId);
    }
}
