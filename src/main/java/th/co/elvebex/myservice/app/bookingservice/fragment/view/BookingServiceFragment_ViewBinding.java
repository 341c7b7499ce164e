/*
 * Binds the booking screen fragment's action bar and request-service list to its fields, and nulls
 * them on unbind. Lookup throws if either view is missing or of the wrong type, and a second
 * unbind throws because the target is already cleared.
 */
package th.co.elvebex.myservice.app.bookingservice.fragment.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class BookingServiceFragment_ViewBinding implements Unbinder {
  private BookingServiceFragment target;

  public BookingServiceFragment_ViewBinding(BookingServiceFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
    target.rvRequestService = Utils.findRequiredViewAsType(source, R.id.rv_request_service, "field 'rvRequestService'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookingServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rvRequestService = null;
  }
}
