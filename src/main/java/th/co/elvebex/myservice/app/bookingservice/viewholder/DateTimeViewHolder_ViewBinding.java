/*
 * Binds the view holder's sixteen view fields to views found by id under a root view, and clears
 * them again. The constructor looks up each id through ButterKnife's Utils, which throws when a
 * required view is missing or has the wrong type, and the quoted field name appears in that error.
 * unbind nulls every field and works once per binding; a second call throws IllegalStateException.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;

import th.co.fenlanor.myspace.app.R;

public class DateTimeViewHolder_ViewBinding  implements Unbinder {
    /**
     * The holder being bound; it becomes null once unbind has run, which is how a repeated unbind
     * is detected.
     */
    private DateTimeViewHolder target;

    /**
     * Writes the holder's fields directly, which works because they are package-visible and this
     * class sits in the same package.
     */
    public DateTimeViewHolder_ViewBinding(DateTimeViewHolder target, View source) {
        this.target = target;

        target.tvDateDetail = Utils.findRequiredViewAsType(source, R.id.tvDateDetail, "field 'tvDateDetail'", TextView.class);
        target.tvTimeDetail = Utils.findRequiredViewAsType(source, R.id.tvTimeDetail, "field 'tvTimeDetail'", TextView.class);
        target.tvDateName = Utils.findRequiredViewAsType(source, R.id.tvDateName, "field 'tvDateName'", TextView.class);
        target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tvTimeName, "field 'tvTimeName'", TextView.class);
        target.btnConfirmDateTime = Utils.findRequiredViewAsType(source, R.id.btn_confirm_datetime_service, "field 'btnConfirmDateTime'", Button.class);
        target.relative_main_datetime = Utils.findRequiredViewAsType(source, R.id.relative_main_datetime, "field 'relative_main_datetime'", RelativeLayout.class);
        target.linear_datetime_service = Utils.findRequiredViewAsType(source, R.id.linear_datetime_service, "field 'linear_datetime_service'", LinearLayout.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calenderDateTimeView, "field 'calendarView'", CalendarView.class);
        target.relative_time_to_want = Utils.findRequiredViewAsType(source, R.id.relative_time_to_want, "field 'relative_time_to_want'", RelativeLayout.class);
        target.relative_head_datetime_service = Utils.findRequiredViewAsType(source, R.id.relative_head_datetime_service, "field 'relative_head_datetime_service'", RelativeLayout.class);
        // Declared as a plain View, so it is found without a type check.
        target.view_datetime_service = Utils.findRequiredView(source, R.id.view_datetime_service, "field 'view_datetime_service'");
        target.linear_button = Utils.findRequiredViewAsType(source, R.id.linear_button, "field 'linear_button'", LinearLayout.class);
        target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tvCalendar, "field 'tvCalendar'", TextView.class);
        target.relative_head_calendar_name = Utils.findRequiredViewAsType(source, R.id.relative_head_calendar_name, "field 'relative_head_calendar_name'", RelativeLayout.class);
        target.rvRecyclerSelected = Utils.findRequiredViewAsType(source, R.id.rvRecyclerSelected,"field 'rvRecyclerSelected'", RecyclerView.class);
        target.relative_recycler_selected = Utils.findRequiredViewAsType(source, R.id.relative_recycler_selected, "field 'relative_recycler_selected'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DateTimeViewHolder target = this.target;
        // A second unbind fails here instead of clearing an already cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so the binding keeps no reference to the holder.
        this.target = null;


        // From here on the holder's view fields are null, so none of its methods that touch views
        // may run until a new binding is made.
        target.tvDateDetail = null;
        target.tvTimeDetail = null;
        target.tvDateName = null;
        target.tvTimeName = null;
        target.btnConfirmDateTime = null;
        target.relative_main_datetime = null;
        target.linear_datetime_service = null;
        target.calendarView = null;
        target.relative_time_to_want = null;
        target.relative_head_datetime_service = null;
        target.view_datetime_service = null;
        target.linear_button = null;
        target.tvCalendar = null;
        target.relative_head_calendar_name = null;
        target.rvRecyclerSelected = null;
        target.relative_recycler_selected = null;
    }
}
