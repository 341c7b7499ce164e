/*
 * Looks up each of the fragment's six annotated views by id in the inflated layout and casts it to
 * the field's type. On unbind it nulls those fields again, so the fragment stops holding views
 * once its layout is gone.
 */
package th.co.fenlanor.myliving.app.calendar.fragment.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class JuristicCalendarFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null target marks the binding as already released.
   */
  private JuristicCalendarFragment target;

  public JuristicCalendarFragment_ViewBinding(JuristicCalendarFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here, with the field name in the message,
    // instead of surfacing later as a null field.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.tvCalendar, "field 'tvCalendar'", TextView.class);
    target.relativeCalenderView = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.relative_calender_view, "field 'relativeCalenderView'", RelativeLayout.class);
    target.rvHolidayBooking = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.rvHolidatBooking, "field 'rvHolidayBooking'", RecyclerView.class);
    target.rvCalendarBooking = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.rvCalendarBooking, "field 'rvCalendarBooking'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JuristicCalendarFragment target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.calendarView = null;
    target.tvCalendar = null;
    target.relativeCalenderView = null;
    target.rvHolidayBooking = null;
    target.rvCalendarBooking = null;
  }
}
