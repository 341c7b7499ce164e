/*
 * Binds each view field of ChatRoomListAdapter.FriendMessageViewHolder to its view in a
 * friend-message row, and clears those fields again later. The constructor looks up every field by
 * resource id inside the row's root view and casts it to the field's type. unbind reverses that by
 * nulling the same fields. ButterKnife.bind, called from the holder's constructor, finds this
 * class by its name, so the field list here matches the holder's @BindView fields one for one.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;

/**
 * Implements Unbinder, the object that ButterKnife.bind returns, so a caller that keeps it can
 * release the holder's view references later.
 */
public class ChatRoomListAdapter$FriendMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It stays set until unbind, which uses null here to mark the
   * binding as already released.
   */
  private ChatRoomListAdapter.FriendMessageViewHolder target;

  /**
   * source is the inflated friend row, so each id below is resolved only within that row. This
   * holds even where the own-message layout uses the same id, as the vote views do.
   */
  public ChatRoomListAdapter$FriendMessageViewHolder_ViewBinding(ChatRoomListAdapter.FriendMessageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // requested class, and the quoted field name goes into that error. A layout change that drops
    // or retypes one of these views therefore fails here, when the row is created, rather than
    // later when data is bound.
    target.imvDisplay = Utils.findRequiredViewAsType(source, R.id.imv_chat_message_friend_display, "field 'imvDisplay'", CircleImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_chat_message_friend_message, "field 'tvMessage'", TextView.class);
    target.rvPreviewLink = Utils.findRequiredViewAsType(source, R.id.rv_preview_link_friend, "field 'rvPreviewLink'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_message_friend_time, "field 'tvTime'", TextView.class);
    target.imvFriendPicture = Utils.findRequiredViewAsType(source, R.id.imv_list_item_chat_friend_picture, "field 'imvFriendPicture'", RoundedImageView.class);
    target.layoutBill = Utils.findRequiredViewAsType(source, R.id.layout_list_item_chat_friend_bill, "field 'layoutBill'", LinearLayout.class);
    target.tvBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_item_chat_bill_name, "field 'tvBillTitle'", TextView.class);
    target.tvPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_list_item_chat_bill_payment_date, "field 'tvPaymentDate'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_list_item_chat_bill_due_date, "field 'tvDueDate'", TextView.class);
    target.layoutBillPaid = Utils.findRequiredViewAsType(source, R.id.layout_chat_bill_paid, "field 'layoutBillPaid'", LinearLayout.class);
    target.layoutBillPayment = Utils.findRequiredViewAsType(source, R.id.layout_chat_bill_payment, "field 'layoutBillPayment'", LinearLayout.class);
    target.tvBillPayment = Utils.findRequiredViewAsType(source, R.id.tv_chat_bill_payment, "field 'tvBillPayment'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_list_item_chat_bill_total, "field 'tvTotal'", TextView.class);
    target.rvBillDetailList = Utils.findRequiredViewAsType(source, R.id.rv_list_item_chat_bill_detail, "field 'rvBillDetailList'", RecyclerView.class);
    target.layoutParcel = Utils.findRequiredViewAsType(source, R.id.layout_list_item_chat_friend_parcel, "field 'layoutParcel'", LinearLayout.class);
    target.imvParcel = Utils.findRequiredViewAsType(source, R.id.imv_list_item_chat_parcel_image, "field 'imvParcel'", RoundedImageView.class);
    target.tvParcelName = Utils.findRequiredViewAsType(source, R.id.tv_list_item_chat_parcel_name, "field 'tvParcelName'", TextView.class);
    target.tvParcelReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_list_item_chat_parcel_return_date, "field 'tvParcelReturnDate'", TextView.class);
    target.rvParcelRef = Utils.findRequiredViewAsType(source, R.id.rv_list_item_chat_parcel_ref, "field 'rvParcelRef'", RecyclerView.class);
    target.layoutParcelReceived = Utils.findRequiredViewAsType(source, R.id.layout_list_item_chat_parcel_received, "field 'layoutParcelReceived'", LinearLayout.class);
    // layoutAnnouncement is one card shared by three message kinds in the adapter (activity,
    // announcement and appointment), and onBindViewHolder recolours it for each kind.
    target.layoutAnnouncement = Utils.findRequiredViewAsType(source, R.id.layout_chat_announcement, "field 'layoutAnnouncement'", LinearLayout.class);
    target.layoutCreateVote = Utils.findRequiredViewAsType(source, R.id.layout_chat_create_vote, "field 'layoutCreateVote'", LinearLayout.class);
    target.imvAnnouncement = Utils.findRequiredViewAsType(source, R.id.imv_announcement_image, "field 'imvAnnouncement'", ImageView.class);
    target.imvAnnouncementIcon = Utils.findRequiredViewAsType(source, R.id.imv_announcement_icon, "field 'imvAnnouncementIcon'", ImageView.class);
    target.tvAnnouncementType = Utils.findRequiredViewAsType(source, R.id.tv_announcement_type, "field 'tvAnnouncementType'", TextView.class);
    target.tvAnnouncementTitle = Utils.findRequiredViewAsType(source, R.id.tv_announcement_title, "field 'tvAnnouncementTitle'", TextView.class);
    target.tvAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.tv_announcement_content, "field 'tvAnnouncementContent'", TextView.class);
    target.tvAnnouncementLocation = Utils.findRequiredViewAsType(source, R.id.tv_announcement_location, "field 'tvAnnouncementLocation'", TextView.class);
    target.tvAnnouncementTime = Utils.findRequiredViewAsType(source, R.id.tv_announcement_time, "field 'tvAnnouncementTime'", TextView.class);
    target.imvVoteImage = Utils.findRequiredViewAsType(source, R.id.imv_vote_image, "field 'imvVoteImage'", ImageView.class);
    target.tvVoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'tvVoteTitle'", TextView.class);
    target.tvVoteContent = Utils.findRequiredViewAsType(source, R.id.tv_vote_content, "field 'tvVoteContent'", TextView.class);
    target.btnVote = Utils.findRequiredViewAsType(source, R.id.btn_vote, "field 'btnVote'", TextView.class);
  }

  /**
   * Reads the target into a local before clearing the field, so the nulling below still has the
   * holder to work on.
   */
  @Override
  public void unbind() {
    ChatRoomListAdapter.FriendMessageViewHolder target = this.target;
    // A second call finds the field already null and throws, so unbind runs at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once every bound field is nulled, the holder no longer refers to the row's views. Any later
    // use of them in onBindViewHolder would throw NullPointerException.
    target.imvDisplay = null;
    target.tvMessage = null;
    target.rvPreviewLink = null;
    target.tvTime = null;
    target.imvFriendPicture = null;
    target.layoutBill = null;
    target.tvBillTitle = null;
    target.tvPaymentDate = null;
    target.tvDueDate = null;
    target.layoutBillPaid = null;
    target.layoutBillPayment = null;
    target.tvBillPayment = null;
    target.tvTotal = null;
    target.rvBillDetailList = null;
    target.layoutParcel = null;
    target.imvParcel = null;
    target.tvParcelName = null;
    target.tvParcelReturnDate = null;
    target.rvParcelRef = null;
    target.layoutParcelReceived = null;
    target.layoutAnnouncement = null;
    target.layoutCreateVote = null;
    target.imvAnnouncement = null;
    target.imvAnnouncementIcon = null;
    target.tvAnnouncementType = null;
    target.tvAnnouncementTitle = null;
    target.tvAnnouncementContent = null;
    target.tvAnnouncementLocation = null;
    target.tvAnnouncementTime = null;
    target.imvVoteImage = null;
    target.tvVoteTitle = null;
    target.tvVoteContent = null;
    target.btnVote = null;
  }
}
