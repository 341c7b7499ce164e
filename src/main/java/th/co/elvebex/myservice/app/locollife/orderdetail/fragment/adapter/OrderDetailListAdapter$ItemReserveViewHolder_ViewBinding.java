/*
 * Binds the five views of an order-detail row to the view holder's fields by id, and clears them
 * again on unbind. The constructor looks up each view in the row's root and casts it to the
 * field's type. Unbind nulls the fields and the stored target.
 */
package th.co.elvebex.myservice.app.locollife.orderdetail.fragment.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class OrderDetailListAdapter$ItemReserveViewHolder_ViewBinding implements Unbinder {
  private OrderDetailListAdapter.ItemReserveViewHolder target;

  public OrderDetailListAdapter$ItemReserveViewHolder_ViewBinding(
      OrderDetailListAdapter.ItemReserveViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.serviceQty = Utils.findRequiredViewAsType(source, R.id.serviceQty, "field 'serviceQty'", AppCompatTextView.class);
    target.stServiceName = Utils.findRequiredViewAsType(source, R.id.stServiceName, "field 'stServiceName'", AppCompatTextView.class);
    target.stServiceTotal = Utils.findRequiredViewAsType(source, R.id.stServiceTotal, "field 'stServiceTotal'", AppCompatTextView.class);
    target.stOrderRemark = Utils.findRequiredViewAsType(source, R.id.stOrderRemark, "field 'stOrderRemark'", AppCompatTextView.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    OrderDetailListAdapter.ItemReserveViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceQty = null;
    target.stServiceName = null;
    target.stServiceTotal = null;
    target.stOrderRemark = null;
    target.imgItem = null;
  }
}
