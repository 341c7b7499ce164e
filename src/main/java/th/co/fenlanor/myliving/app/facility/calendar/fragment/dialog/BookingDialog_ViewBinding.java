/*
 * Connects BookingDialog's layout views to its fields and click handlers. The constructor looks up
 * each required view under the given root, fills the three view fields, and wires four clicks
 * through debouncing listeners. unbind reverses this once: it clears the fields, removes the
 * listeners and drops its own references.
 */
package th.co.fenlanor.myliving.app.facility.calendar.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class BookingDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as cleared.
   */
  private BookingDialog target;

  /**
   * Clicked views are kept so that unbind can remove their listeners.
   */
  private View btnCloseAllView;
  private View btnBookingView;
  private View relBookingStartView;
  private View relBookingEndView;

  @UiThread
  public BookingDialog_ViewBinding(BookingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.btnCloseAll, "field 'btnCloseAll' and method 'onViewClicked'");
    target.btnCloseAll = Utils.castView(view, R.id.btnCloseAll, "field 'btnCloseAll'", AppCompatImageView.class);
    btnCloseAllView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so a
    // rapid double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeDetailStart = Utils.findRequiredViewAsType(source, R.id.tvTimeDetailStart, "field 'tvTimeDetailStart'", AppCompatTextView.class);
    target.tvTimeDetailEnd = Utils.findRequiredViewAsType(source, R.id.tvTimeDetailEnd, "field 'tvTimeDetailEnd'", AppCompatTextView.class);
    // btnBooking has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btnBooking, "method 'onBookingClick'");
    btnBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relBookingStart, "method 'onRelBookingStartClick'");
    relBookingStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelBookingStartClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relBookingEnd, "method 'onRelBookingEndClick'");
    relBookingEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelBookingEndClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingDialog target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCloseAll = null;
    target.tvTimeDetailStart = null;
    target.tvTimeDetailEnd = null;

    btnCloseAllView.setOnClickListener(null);
    btnCloseAllView = null;
    btnBookingView.setOnClickListener(null);
    btnBookingView = null;
    relBookingStartView.setOnClickListener(null);
    relBookingStartView = null;
    relBookingEndView.setOnClickListener(null);
    relBookingEndView = null;
  }
}
