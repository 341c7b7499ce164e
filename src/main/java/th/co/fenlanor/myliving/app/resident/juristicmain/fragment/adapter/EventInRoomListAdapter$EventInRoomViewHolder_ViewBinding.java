/*
 * Connects the twelve views of an inflated event-in-room item to the matching fields of its view
 * holder, and later detaches them. The constructor looks up each view by id in the given source
 * view, checks its type, and assigns it to the holder; unbind clears the holder's fields again.
 * Unbind may run only once per binding.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myspace.app.R;

public class EventInRoomListAdapter$EventInRoomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind is detected.
   */
  private EventInRoomListAdapter.EventInRoomViewHolder target;

  /**
   * Runs once per holder, when the holder's constructor calls ButterKnife.bind on the freshly
   * inflated item view.
   */
  public EventInRoomListAdapter$EventInRoomViewHolder_ViewBinding(EventInRoomListAdapter.EventInRoomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error. Ids come from two R classes: the
    // imported one and, for two fields, a fully qualified one.
    target.ivNotificationSlotImage = Utils.findRequiredViewAsType(source, R.id.ivNotificationSlotImage, "field 'ivNotificationSlotImage'", CircleImageView.class);
    target.ivNotificationStaffImage = Utils.findRequiredViewAsType(source, R.id.ivNotificationStaffImage, "field 'ivNotificationStaffImage'", CircleImageView.class);
    target.bgNotificationStatus = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.bgNotificationStatus, "field 'bgNotificationStatus'", CircleImageView.class);
    target.layoutNotificationTypeFix = Utils.findRequiredViewAsType(source, R.id.layoutNotificationTypeFix, "field 'layoutNotificationTypeFix'", ConstraintLayout.class);
    target.ivNotificationBase = Utils.findRequiredViewAsType(source, R.id.ivNotificationBase, "field 'ivNotificationBase'", CircleImageView.class);
    target.tvNotificationTime = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.tvNotificationTime, "field 'tvNotificationTime'", TextView.class);
    target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tvNotificationTitle, "field 'tvNotificationTitle'", AppCompatTextView.class);
    target.tvNotificationSubTitle = Utils.findRequiredViewAsType(source, R.id.tvNotificationSubTitle, "field 'tvNotificationSubTitle'", AppCompatTextView.class);
    target.tvNotificationStatus = Utils.findRequiredViewAsType(source, R.id.tvNotificationStatus, "field 'tvNotificationStatus'", AppCompatTextView.class);
    target.tvNotificationDate = Utils.findRequiredViewAsType(source, R.id.tvNotificationDate, "field 'tvNotificationDate'", AppCompatTextView.class);
    target.ivNotificationQRcode = Utils.findRequiredViewAsType(source, R.id.ivNotificationQRcode, "field 'ivNotificationQRcode'", ImageView.class);
    target.ivNotificationChat = Utils.findRequiredViewAsType(source, R.id.ivNotificationChat, "field 'ivNotificationChat'", ImageView.class);
  }

  /**
   * Clears every field set in the constructor, so the holder no longer references the item's
   * views.
   */
  @Override
  public void unbind() {
    EventInRoomListAdapter.EventInRoomViewHolder target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotificationSlotImage = null;
    target.ivNotificationStaffImage = null;
    target.bgNotificationStatus = null;
    target.layoutNotificationTypeFix = null;
    target.ivNotificationBase = null;
    target.tvNotificationTime = null;
    target.tvNotificationTitle = null;
    target.tvNotificationSubTitle = null;
    target.tvNotificationStatus = null;
    target.tvNotificationDate = null;
    target.ivNotificationQRcode = null;
    target.ivNotificationChat = null;
  }
}
