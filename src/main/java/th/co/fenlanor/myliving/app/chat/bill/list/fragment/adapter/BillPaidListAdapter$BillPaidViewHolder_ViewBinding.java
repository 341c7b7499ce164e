/*
 * Connects a paid bill row's four text views (name, month, amount, room id) to its view holder and
 * releases them again. Each lookup is by id and fails if the view is absent or of the wrong type.
 * unbind clears all four fields and may run only once.
 */
package th.co.fenlanor.myliving.app.chat.bill.list.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class BillPaidListAdapter$BillPaidViewHolder_ViewBinding implements Unbinder {
  private BillPaidListAdapter.BillPaidViewHolder target;

  @UiThread
  public BillPaidListAdapter$BillPaidViewHolder_ViewBinding(
      BillPaidListAdapter.BillPaidViewHolder target, View source) {
    this.target = target;

    target.tvPaidBillName = Utils.findRequiredViewAsType(source, R.id.tv_paid_bill_name, "field 'tvPaidBillName'", TextView.class);
    target.tvPaidMonth = Utils.findRequiredViewAsType(source, R.id.tv_paid_bill_month, "field 'tvPaidMonth'", TextView.class);
    target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_paid_amount, "field 'tvPaidAmount'", TextView.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
  }

  @Override
  public void unbind() {
    BillPaidListAdapter.BillPaidViewHolder target = this.target;
    // A repeated unbind throws, since the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaidBillName = null;
    target.tvPaidMonth = null;
    target.tvPaidAmount = null;
    target.tvRoomId = null;
  }
}
