/*
 * Binds ChatRoomListFragment's list view by filling rvChatRoom from the inflated layout, and
 * clears it again on unbind, which may run only once.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.chat.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class ChatRoomListFragment_ViewBinding implements Unbinder {
  private ChatRoomListFragment target;

  @UiThread
  public ChatRoomListFragment_ViewBinding(ChatRoomListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView.
    target.rvChatRoom = Utils.findRequiredViewAsType(source, R.id.rv_chat_room_list, "field 'rvChatRoom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChatRoom = null;
  }
}
