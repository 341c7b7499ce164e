/*
 * Connects eight views of an unpaid bill row to its view holder: five text views, a nested list
 * for the detail entries, an avatar image and the layout that takes payment clicks. Each view is
 * found by id and must exist with the expected type, or the constructor throws. unbind nulls every
 * field and may be called once only.
 */
package th.co.fenlanor.myliving.app.chat.bill.list.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class BillUnpaidListAdapter$BillUnpaidViewHolder_ViewBinding implements Unbinder {
  private BillUnpaidListAdapter.BillUnpaidViewHolder target;

  @UiThread
  public BillUnpaidListAdapter$BillUnpaidViewHolder_ViewBinding(
      BillUnpaidListAdapter.BillUnpaidViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_bill_item_title, "field 'tvTitle'", TextView.class);
    // The nested RecyclerView is bound like any other view; the adapter sets its layout manager
    // and contents on every bind.
    target.rvBillDetail = Utils.findRequiredViewAsType(source, R.id.rv_bill_detail, "field 'rvBillDetail'", RecyclerView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_bill_item_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_bill_item_due_date, "field 'tvDueDate'", TextView.class);
    target.tvPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_bill_item_payment_date, "field 'tvPaymentDate'", TextView.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    target.imvDisplay = Utils.findRequiredViewAsType(source, R.id.imv_unpaid_bill_display, "field 'imvDisplay'", ImageView.class);
    // This layout is the view the adapter later sets a click listener on.
    target.layoutBillPayment = Utils.findRequiredViewAsType(source, R.id.layout_chat_bill_payment, "field 'layoutBillPayment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillUnpaidListAdapter.BillUnpaidViewHolder target = this.target;
    // The first call nulls the target, so any later call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvBillDetail = null;
    target.tvTotalAmount = null;
    target.tvDueDate = null;
    target.tvPaymentDate = null;
    target.tvRoomId = null;
    target.imvDisplay = null;
    target.layoutBillPayment = null;
  }
}
