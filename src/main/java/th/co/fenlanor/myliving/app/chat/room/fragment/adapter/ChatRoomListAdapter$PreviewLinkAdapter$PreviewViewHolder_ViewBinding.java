/*
 * Attaches the title, description and thumbnail views of a link-preview row to the fields of
 * PreviewViewHolder, and clears them again on unbind.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import th.co.fenlanor.myliving.app.R;

public class ChatRoomListAdapter$PreviewLinkAdapter$PreviewViewHolder_ViewBinding implements Unbinder {
  private ChatRoomListAdapter.PreviewLinkAdapter.PreviewViewHolder target;

  public ChatRoomListAdapter$PreviewLinkAdapter$PreviewViewHolder_ViewBinding(
      ChatRoomListAdapter.PreviewLinkAdapter.PreviewViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated list_item_link_preview row or has
    // another view type, and the error names the field.
    target.tvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_preview_title, "field 'tvLinkTitle'", TextView.class);
    target.tvLinkDescription = Utils.findRequiredViewAsType(source, R.id.tv_link_preview_description, "field 'tvLinkDescription'", TextView.class);
    target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.imv_link_preview_thumbnail, "field 'imvThumbnail'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ChatRoomListAdapter.PreviewLinkAdapter.PreviewViewHolder target = this.target;
    // Repeating unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLinkTitle = null;
    target.tvLinkDescription = null;
    target.imvThumbnail = null;
  }
}
