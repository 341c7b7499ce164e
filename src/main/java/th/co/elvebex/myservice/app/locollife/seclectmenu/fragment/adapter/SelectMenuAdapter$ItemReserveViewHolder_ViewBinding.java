/*
 * Connects the six view fields of a menu row's holder to the views inside the inflated row, and
 * clears them again on unbind. ButterKnife runs the constructor when the holder calls
 * ButterKnife.bind, and unbind may be called only once per binding.
 */
package th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myspace.app.R;

public class SelectMenuAdapter$ItemReserveViewHolder_ViewBinding implements Unbinder {
  private SelectMenuAdapter.ItemReserveViewHolder target;

  @UiThread
  public SelectMenuAdapter$ItemReserveViewHolder_ViewBinding(SelectMenuAdapter.ItemReserveViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type,
    // naming the field in the message, so the row layout must define all six ids with these types.
    target.stServiceImage = Utils.findRequiredViewAsType(source, R.id.stServiceImage, "field 'stServiceImage'", CircleImageView.class);
    target.stServiceName = Utils.findRequiredViewAsType(source, R.id.stServiceName, "field 'stServiceName'", AppCompatTextView.class);
    target.stServicePrice = Utils.findRequiredViewAsType(source, R.id.stServicePrice, "field 'stServicePrice'", AppCompatTextView.class);
    target.tvVatPrice = Utils.findRequiredViewAsType(source, R.id.tvVatPrice, "field 'tvVatPrice'", AppCompatTextView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", AppCompatTextView.class);
    target.layCategory = Utils.findRequiredViewAsType(source, R.id.layCategory, "field 'layCategory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectMenuAdapter.ItemReserveViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stServiceImage = null;
    target.stServiceName = null;
    target.stServicePrice = null;
    target.tvVatPrice = null;
    target.categoryName = null;
    target.layCategory = null;
  }
}
