/*
 * Fills the six view fields of a HistoryOrderViewHolder from its item view by resource id, and
 * clears them again on unbind. Construction needs every listed id to be present in the inflated
 * row layout. unbind may run only once; a repeat throws IllegalStateException.
 */
package th.co.elvebex.myservice.app.mainmyservice.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myspace.app.R;

public class HistoryOrderListAdapter$HistoryOrderViewHolder_ViewBinding implements Unbinder {
  private HistoryOrderListAdapter.HistoryOrderViewHolder target;

  public HistoryOrderListAdapter$HistoryOrderViewHolder_ViewBinding(
      HistoryOrderListAdapter.HistoryOrderViewHolder target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the expected type. A layout
    // whose view under this id is another class fails here rather than on first use.
    target.stServiceImage = Utils.findRequiredViewAsType(source, R.id.stServiceImage, "field 'stServiceImage'", CircleImageView.class);
    target.stServiceName = Utils.findRequiredViewAsType(source, R.id.stServiceName, "field 'stServiceName'", AppCompatTextView.class);
    target.stServiceStatusDesc = Utils.findRequiredViewAsType(source, R.id.stServiceStatusDesc, "field 'stServiceStatusDesc'", AppCompatTextView.class);
    target.stServiceBookingDate = Utils.findRequiredViewAsType(source, R.id.stServiceBookingDate, "field 'stServiceBookingDate'", AppCompatTextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tvDeliverTime, "field 'tvDeliverTime'", AppCompatTextView.class);
    target.linearMainPack = Utils.findRequiredViewAsType(source, R.id.linear_main_pack, "field 'linearMainPack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryOrderListAdapter.HistoryOrderViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stServiceImage = null;
    target.stServiceName = null;
    target.stServiceStatusDesc = null;
    target.stServiceBookingDate = null;
    target.tvDeliverTime = null;
    target.linearMainPack = null;
  }
}
