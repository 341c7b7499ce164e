/*
 * Fills the four view fields of an ItemReserveViewHolder from its row view and clears them on
 * unbind; the holder is kept so unbind knows which fields to null.
 */
package th.co.fenlanor.myliving.app.facility.list.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class ItemReserveListAdapter$ItemReserveViewHolder_ViewBinding implements Unbinder {
  private ItemReserveListAdapter.ItemReserveViewHolder target;

  public ItemReserveListAdapter$ItemReserveViewHolder_ViewBinding(
      ItemReserveListAdapter.ItemReserveViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row
    // layout or the view found has another type.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", AppCompatImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", AppCompatTextView.class);
    target.tvItemDesc = Utils.findRequiredViewAsType(source, R.id.tvItemDesc, "field 'tvItemDesc'", AppCompatTextView.class);
    target.layoutItemReserve = Utils.findRequiredViewAsType(source, R.id.layoutItemReserve, "field 'layoutItemReserve'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemReserveListAdapter.ItemReserveViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.tvItemName = null;
    target.tvItemDesc = null;
    target.layoutItemReserve = null;
  }
}
