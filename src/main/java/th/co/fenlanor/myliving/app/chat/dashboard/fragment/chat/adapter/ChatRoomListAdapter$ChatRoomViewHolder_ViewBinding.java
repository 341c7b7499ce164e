/*
 * Fills a ChatRoomViewHolder's six view fields from its row layout and clears them again in
 * unbind. The lookups run when the holder's constructor calls ButterKnife.bind.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;

public class ChatRoomListAdapter$ChatRoomViewHolder_ViewBinding implements Unbinder {
  private ChatRoomListAdapter.ChatRoomViewHolder target;

  /**
   * source is the row's item view, passed in from the holder's constructor.
   */
  @UiThread
  public ChatRoomListAdapter$ChatRoomViewHolder_ViewBinding(ChatRoomListAdapter.ChatRoomViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the field name in its message if the id is missing or the view has a
    // different type.
    target.imvDisplay = Utils.findRequiredViewAsType(source, R.id.imv_chat_room_list__image_display, "field 'imvDisplay'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_list_title, "field 'tvTitle'", TextView.class);
    target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_list_last_message, "field 'tvLastMessage'", TextView.class);
    target.tvLastMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_list_last_message_time, "field 'tvLastMessageTime'", TextView.class);
    target.layoutLastMessageTime = Utils.findRequiredViewAsType(source, R.id.layout_chat_room_list_last_message_time, "field 'layoutLastMessageTime'", LinearLayout.class);
    target.tvTextLabel = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_text_label, "field 'tvTextLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomListAdapter.ChatRoomViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's references are cleared; the views themselves are left untouched.
    target.imvDisplay = null;
    target.tvTitle = null;
    target.tvLastMessage = null;
    target.tvLastMessageTime = null;
    target.layoutLastMessageTime = null;
    target.tvTextLabel = null;
  }
}
