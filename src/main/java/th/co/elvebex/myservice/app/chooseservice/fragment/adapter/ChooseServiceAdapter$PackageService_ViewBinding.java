/*
 * Copies the service image and name views of one choose-service grid cell into a PackageService
 * holder's fields. unbind sets those fields back to null and works only once for each binding.
 */
package th.co.elvebex.myservice.app.chooseservice.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class ChooseServiceAdapter$PackageService_ViewBinding implements Unbinder {

  private ChooseServiceAdapter.PackageService target;

  public ChooseServiceAdapter$PackageService_ViewBinding(ChooseServiceAdapter.PackageService target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the item layout or has a different view type.
    target.ivService = Utils.findRequiredViewAsType(source, R.id.ivAllService, "field 'ivService'", ImageView.class);
    target.tvNameService = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvNameService'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseServiceAdapter.PackageService target = this.target;
    // target was set to null by the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivService = null;
    target.tvNameService = null;
  }
}
