/*
 * Shows a list of holidays in a RecyclerView, one item_holiday row per entry with its formatted
 * date and its title. The caller supplies the list through setCalendarHolidayBooking, and the
 * adapter keeps that same reference. getItemCount reports zero until a list is set.
 */
package th.co.fenlanor.myliving.app.calendar.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.holiday.HolidayList;
import th.co.fenlanor.myliving.utilities.DateFormat;

public class HolidayCalendarAdapter extends RecyclerView.Adapter<HolidayCalendarAdapter.PopularService> {
    private Context mContext;
    private List<HolidayList> holidays;

    public HolidayCalendarAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the backing list without notifying observers, so the RecyclerView must be refreshed
     * afterwards for the rows to change.
     */
    public void setCalendarHolidayBooking(List<HolidayList> data) {
        this.holidays = data;
    }

    @Override
    public PopularService onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopularService(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_holiday, parent, false));
    }

    @Override
    public void onBindViewHolder(PopularService holder, int position) {
        HolidayList holiday = holidays.get(position);
        holder.tvDetailHoliday.setText(holiday.getTitle());
        // The holiday date string is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' into a
        // Date, then rendered through getDateInThaiLanguage as day, abbreviated month and
        // two-digit year.
        holder.tvDateHoliday.setText(DateFormat.getDateInThaiLanguage("dd MMM yy", DateFormat.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", holiday.getDateHoliday())));
    }

    @Override
    public int getItemCount() {
        // The null check lets the RecyclerView be attached before any data arrives.
        return holidays == null ? 0 : holidays.size();
    }


    /**
     * Holds the date and detail TextViews of one holiday row, bound by ButterKnife from the ids in
     * the annotations.
     */
    class PopularService extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDateHoliday)
        TextView tvDateHoliday;
        @BindView(R.id.tvDateHolidayDetail)
        TextView tvDetailHoliday;

        PopularService(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
