/*
 * Binds the icon and name views of a ServiceItemDialogAdapter row to the fields of the
 * PopularService holder, and nulls them on unbind. Both ids must exist in the row layout with the
 * expected types. unbind throws IllegalStateException if called twice.
 */
package th.co.elvebex.myservice.app.mainmyservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class ServiceItemDialogAdapter$PopularService_ViewBinding implements Unbinder {
  private ServiceItemDialogAdapter.PopularService target;

  public ServiceItemDialogAdapter$PopularService_ViewBinding(
      ServiceItemDialogAdapter.PopularService target, View source) {
    this.target = target;

    target.ivService = Utils.findRequiredViewAsType(source, R.id.ivAllService, "field 'ivService'", ImageView.class);
    target.tvNameService = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvNameService'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceItemDialogAdapter.PopularService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivService = null;
    target.tvNameService = null;
  }
}
