/*
 * Connects CalendarItemReserveFragment's view fields and booking button to the inflated layout,
 * and later releases them. The constructor looks up each required view by id, casts it to the
 * field's type, and routes debounced clicks on btnBooking to onViewClicked. unbind clears the same
 * fields and the click listener, and can succeed only once.
 */
package th.co.fenlanor.myliving.app.facility.calendar.fragment.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alamkanak.weekview.WeekView;
import com.applandeo.materialcalendarview.CalendarView;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class CalendarItemReserveFragment_ViewBinding implements Unbinder {
  private CalendarItemReserveFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View btnBookingView;

  public CalendarItemReserveFragment_ViewBinding(final CalendarItemReserveFragment target,
      View source) {
    this.target = target;

    View view;
    // The action bar id comes from the myspace R class, while the other ids use the myliving one.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.tvCalendar, "field 'tvCalendar'", TextView.class);
    target.mWeekView = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.weekView, "field 'mWeekView'", WeekView.class);
    view = Utils.findRequiredView(source, th.co.fenlanor.myliving.app.R.id.btnBooking, "method 'onViewClicked'");
    btnBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarItemReserveFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.calendarView = null;
    target.tvCalendar = null;
    target.mWeekView = null;

    btnBookingView.setOnClickListener(null);
    btnBookingView = null;
  }
}
