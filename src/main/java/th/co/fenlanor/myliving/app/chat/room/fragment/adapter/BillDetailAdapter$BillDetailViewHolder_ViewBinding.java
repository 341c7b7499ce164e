/*
 * Binds the description and amount text views of BillDetailViewHolder by id and type; a missing
 * required view makes the lookup fail. unbind nulls both fields and throws if it is called a
 * second time.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class BillDetailAdapter$BillDetailViewHolder_ViewBinding implements Unbinder {
  private BillDetailAdapter.BillDetailViewHolder target;

  public BillDetailAdapter$BillDetailViewHolder_ViewBinding(BillDetailAdapter.BillDetailViewHolder target,
      View source) {
    this.target = target;

    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_description, "field 'tvDescription'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    BillDetailAdapter.BillDetailViewHolder target = this.target;
    // target is set to null right after this check, so the check is what makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.tvAmount = null;
  }
}
