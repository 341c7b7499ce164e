/*
 * Ties the four views of a PackageAllListAdapter.PackageService holder to its fields by resource
 * id and releases them. The constructor looks each id up in the item view and stores the result. A
 * missing view, or one of another class, makes that lookup fail. unbind works once: it drops the
 * target and nulls the fields, and a second call throws IllegalStateException.
 */
package th.co.elvebex.myservice.app.bookingservice.fragment.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class PackageAllListAdapter$PackageService_ViewBinding implements Unbinder {
  private PackageAllListAdapter.PackageService target;

  @UiThread
  public PackageAllListAdapter$PackageService_ViewBinding(PackageAllListAdapter.PackageService target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing.
    target.tvPricePackage = Utils.findRequiredViewAsType(source, R.id.tvPricesPackage, "field 'tvPricePackage'", TextView.class);
    target.tvRangePrice = Utils.findRequiredViewAsType(source, R.id.tvRangePrice, "field 'tvRangePrice'", TextView.class);
    target.tvVatPrice = Utils.findRequiredViewAsType(source, R.id.tvVatPrice, "field 'tvVatPrice'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_item_package_service, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageAllListAdapter.PackageService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPricePackage = null;
    target.tvRangePrice = null;
    target.tvVatPrice = null;
    target.relativeLayout = null;
  }
}
