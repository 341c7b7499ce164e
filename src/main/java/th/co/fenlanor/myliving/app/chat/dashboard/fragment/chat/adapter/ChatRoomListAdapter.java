/*
 * Shows chat rooms as RecyclerView rows, one per entry of a map from room id to LastMessage. The
 * owner passes a listener at construction and the map through setChatRoomList. It must then notify
 * the adapter itself, because the setter stores the reference without refreshing. onBindViewHolder
 * takes the i-th entry and loads its avatar, title and relative time. It then shows either the
 * plain text or a label for the message type. Taps and long taps report the room id and message
 * back through ChatRoomItemListener.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.DateUtils;

public class ChatRoomListAdapter extends RecyclerView.Adapter<ChatRoomListAdapter.ChatRoomViewHolder> {

	/**
	 * The map's insertion order is the row order, and its keys are room ids.
	 */
	private LinkedHashMap<String, LastMessage> chatRoomList;

	private ChatRoomItemListener listener;

	public ChatRoomListAdapter(ChatRoomItemListener listener) {
		this.listener = listener;
	}

	@NonNull
	@Override
	public ChatRoomListAdapter.ChatRoomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		return new ChatRoomListAdapter.ChatRoomViewHolder(
				LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_chat_room, viewGroup, false)
		);
	}

	@Override
	public void onBindViewHolder(@NonNull ChatRoomListAdapter.ChatRoomViewHolder chatRoomViewHolder, int i) {
		// A LinkedHashMap iterates its keys and its values in the same insertion order, so index i
		// picks a matching pair. Both lists are rebuilt on every bind, which costs time linear in
		// the number of rooms.
		LastMessage chatRoom = new ArrayList<>(chatRoomList.values()).get(i);
		String roomId = new ArrayList<>(chatRoomList.keySet()).get(i);

		// Image
		Glide.with(chatRoomViewHolder.itemView.getContext()).load(chatRoom.getToMemberImage()).apply(new RequestOptions().placeholder(R.drawable.icon_avatar)).into(chatRoomViewHolder.imvDisplay);

		// Title
		chatRoomViewHolder.tvTitle.setText(chatRoom.getRoomName());

		// Last message time
		chatRoomViewHolder.tvLastMessageTime.setText(
				DateUtils.getRelativeTimeChatRoomList(DateUtils.getDate(chatRoom.getTimestamp()))
		);

		// Set OnClick listener
		chatRoomViewHolder.itemView.setOnClickListener(view -> listener.onChatRoomItemClicked(roomId, chatRoom));
		// Returning true consumes the long press, so the plain click listener does not also fire.
		chatRoomViewHolder.itemView.setOnLongClickListener(view -> {
			listener.onChatRoomItemLongClicked(roomId, chatRoom);
			return true;
		});

		// A plain-text message shows in tvLastMessage. Every other type hides it and shows
		// tvTextLabel instead; for example, a MESSAGE_TYPE_MEDIA room shows the string_image
		// label.
		chatRoomViewHolder.tvLastMessage.setVisibility(
				chatRoom.getLastMessageType() == AppConst.MESSAGE_TYPE_PLAINTEXT ? View.VISIBLE : View.GONE
		);

		chatRoomViewHolder.tvTextLabel.setVisibility(
				chatRoom.getLastMessageType() == AppConst.MESSAGE_TYPE_PLAINTEXT ? View.GONE : View.VISIBLE
		);

		if (chatRoom.getLastMessageType() == AppConst.MESSAGE_TYPE_PLAINTEXT) {
			chatRoomViewHolder.tvLastMessage.setText(chatRoom.getLastMessage());
		} else {
			if (chatRoom.getLastMessageType() == AppConst.MESSAGE_TYPE_MEDIA) {
				chatRoomViewHolder.tvTextLabel.setText(R.string.string_image);
			} else if (chatRoom.getLastMessageType() == AppConst.MESSAGE_TYPE_PARCEL) {
				chatRoomViewHolder.tvTextLabel.setText(R.string.string_parcel_info);
			} else if (chatRoom.getLastMessageType() == AppConst.MESSAGE_TYPE_BILL_PAYMENT) {
				chatRoomViewHolder.tvTextLabel.setText(R.string.string_bill_info);
			} else if (chatRoom.getLastMessageType() == AppConst.MESSAGE_TYPE_PROBLEM) {
				chatRoomViewHolder.tvTextLabel.setText(R.string.string_problem_info);
			} else if (chatRoom.getLastMessageType() == AppConst.MESSAGE_TYPE_ACTIVITY) {
				chatRoomViewHolder.tvTextLabel.setText(R.string.string_activities);
			} else if (chatRoom.getLastMessageType() == AppConst.MESSAGE_TYPE_ANNOUNCEMENT) {
				chatRoomViewHolder.tvTextLabel.setText(R.string.string_announce);
			} else if (chatRoom.getLastMessageType() == AppConst.MESSAGE_TYPE_APPOINTMENT) {
				chatRoomViewHolder.tvTextLabel.setText(R.string.string_appointment);
			} else if (chatRoom.getLastMessageType() == AppConst.MESSAGE_TYPE_CREATE_VOTE) {
				chatRoomViewHolder.tvTextLabel.setText(R.string.string_vote);
			} else {
				// Types not listed above fall back to the raw last-message text inside the label.
				chatRoomViewHolder.tvTextLabel.setText(chatRoom.getLastMessage());
			}
		}
	}

	@Override
	public int getItemCount() {
		// Before any map is set, the count is zero, so binding never runs ahead of
		// setChatRoomList.
		return chatRoomList == null ? 0 : chatRoomList.size();
	}

	public void setChatRoomList(LinkedHashMap<String, LastMessage> chatRoomList) {
		this.chatRoomList = chatRoomList;
	}

	/**
	 * ButterKnife.bind in the constructor fills these fields through the matching ViewBinding
	 * class.
	 */
	class ChatRoomViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.imv_chat_room_list__image_display)
		CircleImageView imvDisplay;
		@BindView(R.id.tv_chat_room_list_title)
		TextView tvTitle;
		@BindView(R.id.tv_chat_room_list_last_message)
		TextView tvLastMessage;
		@BindView(R.id.tv_chat_room_list_last_message_time)
		TextView tvLastMessageTime;
		@BindView(R.id.layout_chat_room_list_last_message_time)
		LinearLayout layoutLastMessageTime;
		@BindView(R.id.tv_chat_room_text_label)
		TextView tvTextLabel;

		ChatRoomViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Both callbacks receive the room id and the message captured when the row was bound.
	 */
	public interface ChatRoomItemListener {
		void onChatRoomItemClicked(String roomId, LastMessage message);

		void onChatRoomItemLongClicked(String roomId, LastMessage message);
	}
}
