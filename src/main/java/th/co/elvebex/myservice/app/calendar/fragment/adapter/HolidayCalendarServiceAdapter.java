/*
 * Shows holiday rows, each with a short Thai-locale date and the holiday title. Like the booking
 * adapter, it stores the list given to setCalendarHolidayBooking by reference and reports zero
 * items until one is set. Refreshing is left to the caller.
 */
package th.co.elvebex.myservice.app.calendar.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.upcomingandholiday.ListHoliday;

public class HolidayCalendarServiceAdapter extends RecyclerView.Adapter<HolidayCalendarServiceAdapter.PopularService> {
    private Context mContext;
    private List<ListHoliday> holidays;

    public HolidayCalendarServiceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only swaps the reference. The caller must follow with notifyDataSetChanged.
     */
    public void setCalendarHolidayBooking(List<ListHoliday> holidays) {
        this.holidays = holidays;
    }

    @NonNull
    @Override
    public PopularService onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_booking_holiday_service, parent, false);
        return new PopularService(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PopularService holder, int position) {

        // Reached only with a list set, because getItemCount reports 0 while holidays is null.
        ListHoliday listHoliday = this.holidays.get(position);
        holder.tvDetailHoliday.setText(listHoliday.getTitle());
        holder.tvDateHoliday.setText(convertDate(listHoliday.getDate_holiday()));

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.holidays == null ? 0 : this.holidays.size();
    }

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

    /**
     * Parses the same literal-Z timestamp pattern as the booking adapter, in the default time
     * zone, and outputs the day, the abbreviated month and a two-digit year. It returns an empty
     * string when the input does not match.
     */
    public String convertDate(String date){

        String newstring = "";

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Locale("th",
                "TH"));
        SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yy", new Locale("th",
                "TH"));

        try {
            date = outFormat.format(df.parse(date));
            newstring = date;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newstring;

    }

}
