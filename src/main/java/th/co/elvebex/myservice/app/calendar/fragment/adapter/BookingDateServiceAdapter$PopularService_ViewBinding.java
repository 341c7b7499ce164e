/*
 * Connects the five views of a booking row holder to their layout IDs, and unbind clears them
 * again. Utils.findRequiredViewAsType throws if an ID is missing or holds a view of another type,
 * and it names the field in the message.
 */
package th.co.elvebex.myservice.app.calendar.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class BookingDateServiceAdapter$PopularService_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets this to null.
   */
  private BookingDateServiceAdapter.PopularService target;

  @UiThread
  public BookingDateServiceAdapter$PopularService_ViewBinding(
      BookingDateServiceAdapter.PopularService target, View source) {
    this.target = target;

    target.ivBookingDate = Utils.findRequiredViewAsType(source, R.id.ivBookingDate, "field 'ivBookingDate'", ImageView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvFullServiceName = Utils.findRequiredViewAsType(source, R.id.tvFullServiceName, "field 'tvFullServiceName'", TextView.class);
    target.tvDateBooking = Utils.findRequiredViewAsType(source, R.id.tvDateBooking, "field 'tvDateBooking'", TextView.class);
    target.tvTimeBooking = Utils.findRequiredViewAsType(source, R.id.tvTimeBooking, "field 'tvTimeBooking'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingDateServiceAdapter.PopularService target = this.target;
    // A second unbind fails here, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so any later call reaches the guard above.
    this.target = null;

    target.ivBookingDate = null;
    target.tvServiceName = null;
    target.tvFullServiceName = null;
    target.tvDateBooking = null;
    target.tvTimeBooking = null;
  }
}
