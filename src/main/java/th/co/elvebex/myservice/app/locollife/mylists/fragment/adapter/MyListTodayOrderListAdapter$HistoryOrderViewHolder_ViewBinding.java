/*
 * Binds the today row holder's six view fields. ButterKnife.bind in the holder's constructor finds
 * this class through the holder's binary name plus the "_ViewBinding" suffix. The constructor
 * resolves each view by id from the row and writes it into the holder. unbind drops those
 * references, and it may be called only once.
 */
package th.co.elvebex.myservice.app.locollife.mylists.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myspace.app.R;

public class MyListTodayOrderListAdapter$HistoryOrderViewHolder_ViewBinding implements Unbinder {
  private MyListTodayOrderListAdapter.HistoryOrderViewHolder target;

  @UiThread
  public MyListTodayOrderListAdapter$HistoryOrderViewHolder_ViewBinding(MyListTodayOrderListAdapter.HistoryOrderViewHolder target,
      View source) {
    this.target = target;

    // Any id absent from the today row layout, or bound to a view of another class, makes this
    // lookup throw; the field text is only used in that message.
    target.stServiceImage = Utils.findRequiredViewAsType(source, R.id.stServiceImage, "field 'stServiceImage'", CircleImageView.class);
    target.stServiceName = Utils.findRequiredViewAsType(source, R.id.stServiceName, "field 'stServiceName'", AppCompatTextView.class);
    target.stServiceStatusDesc = Utils.findRequiredViewAsType(source, R.id.stServiceStatusDesc, "field 'stServiceStatusDesc'", AppCompatTextView.class);
    target.stServiceBookingDate = Utils.findRequiredViewAsType(source, R.id.stServiceBookingDate, "field 'stServiceBookingDate'", AppCompatTextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tvDeliverTime, "field 'tvDeliverTime'", AppCompatTextView.class);
    target.linearMainPack = Utils.findRequiredViewAsType(source, R.id.linear_main_pack, "field 'linearMainPack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyListTodayOrderListAdapter.HistoryOrderViewHolder target = this.target;
    // A repeated unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first ensures later calls fail at the guard rather than clearing fields
    // again.
    this.target = null;

    target.stServiceImage = null;
    target.stServiceName = null;
    target.stServiceStatusDesc = null;
    target.stServiceBookingDate = null;
    target.tvDeliverTime = null;
    target.linearMainPack = null;
  }
}
