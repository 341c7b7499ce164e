/*
 * Binds the four views of one reservable-item row into an ItemReserveViewHolder and releases them
 * again. The constructor looks up each view by id in the row's root view and assigns it to the
 * holder. unbind clears the holder reference first, so a second call throws, and then it nulls
 * each field.
 */
package th.co.elvebex.myservice.app.locollife.storeinformation.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class StoreOpenTimeListAdapter$ItemReserveViewHolder_ViewBinding implements Unbinder {
  private StoreOpenTimeListAdapter.ItemReserveViewHolder target;

  public StoreOpenTimeListAdapter$ItemReserveViewHolder_ViewBinding(
      StoreOpenTimeListAdapter.ItemReserveViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has a different type, and
    // the error message names the field.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", AppCompatImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", AppCompatTextView.class);
    target.tvItemDesc = Utils.findRequiredViewAsType(source, R.id.tvItemDesc, "field 'tvItemDesc'", AppCompatTextView.class);
    target.layoutItemReserve = Utils.findRequiredViewAsType(source, R.id.layoutItemReserve, "field 'layoutItemReserve'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreOpenTimeListAdapter.ItemReserveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.tvItemName = null;
    target.tvItemDesc = null;
    target.layoutItemReserve = null;
  }
}
