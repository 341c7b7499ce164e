/*
 * Fills the twelve view fields of a CategoryViewHolder from its row view and nulls them in unbind,
 * which can run once; a second call throws IllegalStateException.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryViewHolder target;

  @UiThread
  public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
    this.target = target;

    // Several field names differ from their ids: tvCategoryImage is R.id.ivCategory,
    // tvPackagesDetail is R.id.tvPackageName, tvTypeDetail is R.id.tvPackage, relativeLayoutImage
    // is R.id.relative_item_package_service_image, and relativeLayoutAmount is
    // R.id.relative_item_package_service. A missing or mistyped view throws, naming the quoted
    // field.
    target.tvCategoryImage = Utils.findRequiredViewAsType(source, R.id.ivCategory, "field 'tvCategoryImage'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.tvPackagesDetail = Utils.findRequiredViewAsType(source, R.id.tvPackageName, "field 'tvPackagesDetail'", TextView.class);
    target.tvTypeDetail = Utils.findRequiredViewAsType(source, R.id.tvPackage, "field 'tvTypeDetail'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.ivPackageChoose = Utils.findRequiredViewAsType(source, R.id.ivPackageChoose, "field 'ivPackageChoose'", ImageView.class);
    target.relativeLayoutImage = Utils.findRequiredViewAsType(source, R.id.relative_item_package_service_image, "field 'relativeLayoutImage'", RelativeLayout.class);
    target.relativeLayoutAmount = Utils.findRequiredViewAsType(source, R.id.relative_item_package_service, "field 'relativeLayoutAmount'", RelativeLayout.class);
    target.relative_type_service = Utils.findRequiredViewAsType(source, R.id.relative_type_service, "field 'relative_type_service'", RelativeLayout.class);
    target.relative_rdo_button = Utils.findRequiredViewAsType(source, R.id.relative_rdo_button, "field 'relative_rdo_button'", RelativeLayout.class);
    // The layout must hold a RadioButton under this id, or the type check fails with the quoted
    // field name in its message.
    target.rdoRemove = Utils.findRequiredViewAsType(source, R.id.rdoRemove, "field 'rdoRemove'", RadioButton.class);
    target.linear_main_category_service = Utils.findRequiredViewAsType(source, R.id.linear_main_category_service, "field 'linear_main_category_service'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above rather than clear the
    // fields a second time.
    this.target = null;

    target.tvCategoryImage = null;
    target.tvCategoryName = null;
    target.tvPackagesDetail = null;
    target.tvTypeDetail = null;
    target.tvAmount = null;
    target.ivPackageChoose = null;
    target.relativeLayoutImage = null;
    target.relativeLayoutAmount = null;
    target.relative_type_service = null;
    target.relative_rdo_button = null;
    target.rdoRemove = null;
    target.linear_main_category_service = null;
  }
}
