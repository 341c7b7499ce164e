/*
 * Fills the three view fields of an AddServiceViewHolder from its row view, then nulls them again
 * in unbind, which throws if called a second time.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class AddServiceViewHolder_ViewBinding implements Unbinder {
  private AddServiceViewHolder target;

  @UiThread
  public AddServiceViewHolder_ViewBinding(AddServiceViewHolder target, View source) {
    this.target = target;

    target.tvAddServiceName = Utils.findRequiredViewAsType(source, R.id.tvAddServiceName, "field 'tvAddServiceName'", TextView.class);
    // tvAddService holds an ImageView despite its name; the lookup throws if R.id.tvAddService is
    // missing or is not an ImageView.
    target.tvAddService = Utils.findRequiredViewAsType(source, R.id.tvAddService, "field 'tvAddService'", ImageView.class);
    target.linear_add_service = Utils.findRequiredViewAsType(source, R.id.linear_add_service, "field 'linear_add_service'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddServiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeat call fails at the check above.
    this.target = null;

    target.tvAddServiceName = null;
    target.tvAddService = null;
    target.linear_add_service = null;
  }
}
