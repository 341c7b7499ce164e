/*
 * Copies the calendar screen's views from a root view into a CalendarFragment's fields, and later
 * clears them. The constructor looks up each view by id, checks that it is present and has the
 * expected type, and assigns it to the fragment's field. unbind sets the same fields back to null
 * and can succeed only once for each binding.
 */
package th.co.elvebex.myservice.app.calendar.fragment.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class CalendarFragment_ViewBinding implements Unbinder {

  /**
   * Holds the fragment only until unbind. unbind then sets this field to null, and that null marks
   * the binding as cleared.
   */
  private CalendarFragment target;

  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
    target.rvCalendarBooking = Utils.findRequiredViewAsType(source, R.id.rvCalendarBooking, "field 'rvCalendarBooking'", RecyclerView.class);
    target.rvHolidayBooking = Utils.findRequiredViewAsType(source, R.id.rvHolidatBooking, "field 'rvHolidayBooking'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calenderView, "field 'calendarView'", CalendarView.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tvCalendar, "field 'tvCalendar'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // A second call to unbind finds target already null and throws, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rvCalendarBooking = null;
    target.rvHolidayBooking = null;
    target.calendarView = null;
    target.tvCalendar = null;
  }
}
