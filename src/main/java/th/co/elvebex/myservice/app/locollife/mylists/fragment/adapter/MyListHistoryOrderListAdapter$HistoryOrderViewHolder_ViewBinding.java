/*
 * Binds the history row holder's view fields. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's binary name plus "_ViewBinding". The constructor then looks up each
 * of the six views in the row by id and assigns it to the matching holder field. unbind later
 * clears them, and it may run only once per binding.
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

public class MyListHistoryOrderListAdapter$HistoryOrderViewHolder_ViewBinding implements Unbinder {
  private MyListHistoryOrderListAdapter.HistoryOrderViewHolder target;

  @UiThread
  public MyListHistoryOrderListAdapter$HistoryOrderViewHolder_ViewBinding(MyListHistoryOrderListAdapter.HistoryOrderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated row or the view is
    // another type; the quoted field text only appears in that error message.
    target.stServiceImage = Utils.findRequiredViewAsType(source, R.id.stServiceImage, "field 'stServiceImage'", CircleImageView.class);
    target.stServiceName = Utils.findRequiredViewAsType(source, R.id.stServiceName, "field 'stServiceName'", AppCompatTextView.class);
    target.stServiceStatusDesc = Utils.findRequiredViewAsType(source, R.id.stServiceStatusDesc, "field 'stServiceStatusDesc'", AppCompatTextView.class);
    target.stServiceBookingDate = Utils.findRequiredViewAsType(source, R.id.stServiceBookingDate, "field 'stServiceBookingDate'", AppCompatTextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tvDeliverTime, "field 'tvDeliverTime'", AppCompatTextView.class);
    target.linearMainPack = Utils.findRequiredViewAsType(source, R.id.linear_main_pack, "field 'linearMainPack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyListHistoryOrderListAdapter.HistoryOrderViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails loudly here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind trips the guard above, even if
    // nulling a field were to fail.
    this.target = null;

    target.stServiceImage = null;
    target.stServiceName = null;
    target.stServiceStatusDesc = null;
    target.stServiceBookingDate = null;
    target.tvDeliverTime = null;
    target.linearMainPack = null;
  }
}
