/*
 * Fills the five view fields of a contact row holder from the inflated row and clears them again
 * on unbind. The constructor looks up each id in source and throws at once if any view is absent
 * or of another type, so the row layout and these ids must change together. After unbind the
 * target reference is dropped, and calling unbind a second time throws.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class ContactListItemAdapter$FriendViewHolder_ViewBinding implements Unbinder {
  private ContactListItemAdapter.FriendViewHolder target;

  @UiThread
  public ContactListItemAdapter$FriendViewHolder_ViewBinding(ContactListItemAdapter.FriendViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a row layout without any one of these ids fails here rather
    // than later in onBindViewHolder.
    target.layoutOptionMenu = Utils.findRequiredViewAsType(source, R.id.layout_contact_list_option_menu, "field 'layoutOptionMenu'", FrameLayout.class);
    target.imvDisplay = Utils.findRequiredViewAsType(source, R.id.imv_list_contact_display, "field 'imvDisplay'", ImageView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_list_contact_name, "field 'tvContactName'", TextView.class);
    target.tvUnblock = Utils.findRequiredViewAsType(source, R.id.tv_unblock_message, "field 'tvUnblock'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListItemAdapter.FriendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutOptionMenu = null;
    target.imvDisplay = null;
    target.tvContactName = null;
    target.tvUnblock = null;
    target.imgEdit = null;
  }
}
