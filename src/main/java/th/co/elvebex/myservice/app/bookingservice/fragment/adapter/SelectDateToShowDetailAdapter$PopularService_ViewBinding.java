/*
 * Fills the four view fields of one adapter row holder from its row view by resource id, and nulls
 * them again on unbind. The constructor fails at once if any view is missing, and unbind may run
 * only once.
 */
package th.co.elvebex.myservice.app.bookingservice.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class SelectDateToShowDetailAdapter$PopularService_ViewBinding implements Unbinder {
  private SelectDateToShowDetailAdapter.PopularService target;

  public SelectDateToShowDetailAdapter$PopularService_ViewBinding(
      SelectDateToShowDetailAdapter.PopularService target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the named
    // class; the quoted field name is used in that error message.
    target.ivBookingDate = Utils.findRequiredViewAsType(source, R.id.ivBookingDate, "field 'ivBookingDate'", ImageView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvDateBooking = Utils.findRequiredViewAsType(source, R.id.tvDateBooking, "field 'tvDateBooking'", TextView.class);
    target.tvTimeBooking = Utils.findRequiredViewAsType(source, R.id.tvTimeBooking, "field 'tvTimeBooking'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDateToShowDetailAdapter.PopularService target = this.target;
    // Unbind nulls its own reference before clearing the fields, so a second call finds null and
    // throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookingDate = null;
    target.tvServiceName = null;
    target.tvDateBooking = null;
    target.tvTimeBooking = null;
  }
}
