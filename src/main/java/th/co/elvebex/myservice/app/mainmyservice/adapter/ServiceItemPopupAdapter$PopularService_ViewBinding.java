/*
 * Wires the popup service row's image and title views onto a PopularService holder and clears them
 * again. The constructor looks both views up by id in the row's root view, and unbind nulls them
 * so the holder no longer references them.
 */
package th.co.elvebex.myservice.app.mainmyservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class ServiceItemPopupAdapter$PopularService_ViewBinding implements Unbinder {
  private ServiceItemPopupAdapter.PopularService target;

  public ServiceItemPopupAdapter$PopularService_ViewBinding(ServiceItemPopupAdapter.PopularService target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the requested type.
    target.ivService = Utils.findRequiredViewAsType(source, R.id.ivAllService, "field 'ivService'", ImageView.class);
    target.tvNameService = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvNameService'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceItemPopupAdapter.PopularService target = this.target;
    // Unbind may run only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivService = null;
    target.tvNameService = null;
  }
}
