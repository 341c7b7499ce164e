/*
 * Binds the single parcel-reference TextView of a parcel-ref row, and nulls it again on unbind.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class ChatRoomListAdapter$ParcelRefAdapter$ParcelRefViewHolder_ViewBinding implements Unbinder {
  private ChatRoomListAdapter.ParcelRefAdapter.ParcelRefViewHolder target;

  public ChatRoomListAdapter$ParcelRefAdapter$ParcelRefViewHolder_ViewBinding(ChatRoomListAdapter.ParcelRefAdapter.ParcelRefViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_parcel_ref is absent from the row or is not a TextView.
    target.tvParcelRef = Utils.findRequiredViewAsType(source, R.id.tv_parcel_ref, "field 'tvParcelRef'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomListAdapter.ParcelRefAdapter.ParcelRefViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParcelRef = null;
  }
}
