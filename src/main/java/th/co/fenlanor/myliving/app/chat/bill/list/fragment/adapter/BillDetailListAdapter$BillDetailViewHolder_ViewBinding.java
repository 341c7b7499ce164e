/*
 * Connects a bill detail row's two text views to its view holder and later releases them. The
 * constructor looks up each view by id in the row and fails if a view is missing or of another
 * type. unbind nulls the holder fields so the views can be dropped.
 */
package th.co.fenlanor.myliving.app.chat.bill.list.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class BillDetailListAdapter$BillDetailViewHolder_ViewBinding implements Unbinder {
  private BillDetailListAdapter.BillDetailViewHolder target;

  @UiThread
  public BillDetailListAdapter$BillDetailViewHolder_ViewBinding(
      BillDetailListAdapter.BillDetailViewHolder target, View source) {
    this.target = target;

    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_description, "field 'tvDescription'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    BillDetailListAdapter.BillDetailViewHolder target = this.target;
    // The first unbind nulls the target, so a second call always ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.tvAmount = null;
  }
}
