/*
 * Connects the two text views of a holiday row holder to their IDs. tvDetailHoliday is looked up
 * under R.id.tvDateHolidayDetail, which matches the holder's @BindView. unbind clears both fields
 * and throws IllegalStateException on a second call.
 */
package th.co.elvebex.myservice.app.calendar.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class HolidayCalendarServiceAdapter$PopularService_ViewBinding implements Unbinder {
  private HolidayCalendarServiceAdapter.PopularService target;

  @UiThread
  public HolidayCalendarServiceAdapter$PopularService_ViewBinding(
      HolidayCalendarServiceAdapter.PopularService target, View source) {
    this.target = target;

    target.tvDateHoliday = Utils.findRequiredViewAsType(source, R.id.tvDateHoliday, "field 'tvDateHoliday'", TextView.class);
    target.tvDetailHoliday = Utils.findRequiredViewAsType(source, R.id.tvDateHolidayDetail, "field 'tvDetailHoliday'", TextView.class);
  }

  @Override
  public void unbind() {
    HolidayCalendarServiceAdapter.PopularService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateHoliday = null;
    target.tvDetailHoliday = null;
  }
}
