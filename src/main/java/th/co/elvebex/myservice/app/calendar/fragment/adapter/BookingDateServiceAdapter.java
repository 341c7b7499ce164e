/*
 * Shows upcoming bookings as rows with the service name, the full name, a Thai-locale long date, a
 * time, and an image loaded by Glide with a placeholder. The caller passes the list through
 * setCalendarBooking and must call notifyDataSetChanged itself. Until a list is set, the adapter
 * reports zero items.
 */
package th.co.elvebex.myservice.app.calendar.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.upcomingandholiday.ListUpcoming;
import th.co.elvebex.myservice.utilities.Format;

public class BookingDateServiceAdapter extends RecyclerView.Adapter<BookingDateServiceAdapter.PopularService> {
    private Context mContext;
    private List<ListUpcoming> listUpcomings;


    public BookingDateServiceAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Only stores the reference. CalendarFragment calls notifyDataSetChanged after each call, and
     * without it the visible rows would stay stale.
     */
    public void setCalendarBooking(List<ListUpcoming> listUpcomings) {
        this.listUpcomings = listUpcomings;
    }

    @NonNull
    @Override
    public PopularService onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_booking_date_service, parent, false);
        return new PopularService(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PopularService holder, int position) {
        // This runs only with a list set, because getItemCount reports 0 while the list is null.
        ListUpcoming listUpcoming = this.listUpcomings.get(position);
        holder.tvServiceName.setText(listUpcoming.getServiceName());
        holder.tvFullServiceName.setText(listUpcoming.getFullName());
        // The date and the time both come from the same bookingDate string: convertDate below
        // gives the day, and Format.convertTime gives the time.
        holder.tvDateBooking.setText(convertDate(listUpcoming.getBookingDate()));
        holder.tvTimeBooking.setText(Format.convertTime(listUpcoming.getBookingDate()));
        Glide.with(mContext)
                .load(listUpcoming.getServiceImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_placeholder_background))
                .into(holder.ivBookingDate);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a RecyclerView given this adapter before
        // setCalendarBooking shows no rows.
        return this.listUpcomings == null ? 0 : this.listUpcomings.size();
    }

    class PopularService extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBookingDate)
        ImageView ivBookingDate;
        @BindView(R.id.tvServiceName)
        TextView tvServiceName;
        @BindView(R.id.tvFullServiceName)
        TextView tvFullServiceName;
        @BindView(R.id.tvDateBooking)
        TextView tvDateBooking;
        @BindView(R.id.tvTimeBooking)
        TextView tvTimeBooking;

        PopularService(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Parses a timestamp whose trailing Z is matched as literal text, not as a zone. The text is
     * therefore read in the device's default time zone. It then formats the value as abbreviated
     * weekday, day, full month and year in the Thai locale. If the input does not match, the stack
     * trace is printed and an empty string is returned, so the row shows a blank date.
     */
    public String convertDate(String date){

        String newstring = "";

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Locale("th",
                "TH"));
        SimpleDateFormat outFormat = new SimpleDateFormat("EE dd MMMM yyyy", new Locale("th",
                "TH"));

        try {
            // If parse throws, newstring is never assigned and stays empty.
            date = outFormat.format(df.parse(date));
            newstring = date;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newstring;

    }


}
