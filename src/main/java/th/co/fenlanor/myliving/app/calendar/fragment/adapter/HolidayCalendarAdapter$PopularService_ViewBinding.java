/*
 * Looks up the date and detail TextViews of a holiday row from its item view, assigns them to the
 * PopularService holder, and clears them again on unbind.
 */
package th.co.fenlanor.myliving.app.calendar.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class HolidayCalendarAdapter$PopularService_ViewBinding implements Unbinder {
  private HolidayCalendarAdapter.PopularService target;

  public HolidayCalendarAdapter$PopularService_ViewBinding(
      HolidayCalendarAdapter.PopularService target, View source) {
    this.target = target;

    target.tvDateHoliday = Utils.findRequiredViewAsType(source, R.id.tvDateHoliday, "field 'tvDateHoliday'", TextView.class);
    // The field tvDetailHoliday comes from view id tvDateHolidayDetail; the quoted text names the
    // field in the error thrown if that view is missing or of another type.
    target.tvDetailHoliday = Utils.findRequiredViewAsType(source, R.id.tvDateHolidayDetail, "field 'tvDetailHoliday'", TextView.class);
  }

  @Override
  public void unbind() {
    HolidayCalendarAdapter.PopularService target = this.target;
    // A second unbind fails fast, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateHoliday = null;
    target.tvDetailHoliday = null;
  }
}
