/*
 * Renders ListEvent entries as calendar rows with a title, a subtitle, a time label and an image,
 * and reports row taps to a JuristicNotifyListener. The event's slot flag decides three things:
 * whether the subtitle shows the description or the location, whether the time is a single start
 * time or a start-end range, and which placeholder drawable Glide shows while the slot image
 * loads. Events are supplied through setEventList, and the listener is fixed at construction.
 */
package th.co.fenlanor.myliving.app.calendar.fragment.adapter;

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

import java.util.Date;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.listevent.ListEvent;
import th.co.fenlanor.myliving.utilities.DateFormat;

public class JuristicCalendarListAdapter extends RecyclerView.Adapter<JuristicCalendarListAdapter.NotifyViewHolder> {

    /**
     * Callback for a tapped row; it receives the ListEvent bound to that row.
     */
    public interface JuristicNotifyListener {
        void onItemCalendarClicked(ListEvent calendar);
    }

    private List<ListEvent> eventList;
    private JuristicNotifyListener listener;

    public JuristicCalendarListAdapter(JuristicNotifyListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public NotifyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new NotifyViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_juristic_calendar, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotifyViewHolder viewHolder, int position) {
        ListEvent eventObject = eventList.get(position);

        // Each event needs a non-null slot flag, because equals is called on it directly.
        String slotFlag = eventObject.getSlotFlag();

        viewHolder.tvTitle.setText(eventObject.getSlotTopic());

        // Flags PL and AN show the description as the subtitle; every other flag shows the
        // location.
        if (slotFlag.equals("PL") || slotFlag.equals("AN")) {
            viewHolder.tvSubTitle.setText(eventObject.getSlotDesc());
        } else {
            viewHolder.tvSubTitle.setText(eventObject.getSlotLocation());
        }

        // Start and end times are parsed from HH:mm:ss strings and reformatted below as HH:mm,
        // dropping the seconds.
        Date sdStart = DateFormat.format("HH:mm:ss", eventObject.getStartSlotTime());
        Date sdEnd = DateFormat.format("HH:mm:ss", eventObject.getEndSlotTime());

        // Flag PL shows only the start, such as 09:30; other flags show a range such as 09:30 -
        // 10:15.
        viewHolder.tvTime.setText(slotFlag.equals("PL") ?
                DateFormat.format("HH:mm", sdStart) :
                String.format("%s - %s", DateFormat.format("HH:mm", sdStart),
                        DateFormat.format("HH:mm", sdEnd)));

        // Flags other than AP, AC, PL and AN keep the value 0 here.
        int drawableResource = 0;
        switch (eventObject.getSlotFlag()) {
            case "AP":
            case "AC":
                drawableResource = R.drawable.image_appointment_placeholder;
                break;
            case "PL":
                drawableResource = R.drawable.image_placeholder_parcel;
                break;
            case "AN":
                drawableResource = R.drawable.image_announcement_placeholder;
                break;
        }

        Glide.with(viewHolder.itemView.getContext())
                .load(eventObject.getSlotImage())
                .apply(new RequestOptions()
                        .placeholder(drawableResource))
                .into(viewHolder.imvDisplay);

        // The lambda captures this row's event, so a recycled holder gets a new listener on every
        // bind.
        viewHolder.itemView.setOnClickListener(v -> listener.onItemCalendarClicked(eventObject));
    }

    @Override
    public int getItemCount() {
        return eventList == null ? 0 : eventList.size();
    }

    public void setEventList(List<ListEvent> eventList) {
        this.eventList = eventList;
    }

    class NotifyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_juristic_notify_display)
        ImageView imvDisplay;
        @BindView(R.id.tv_juristic_notify_title)
        TextView tvTitle;
        @BindView(R.id.tv_juristic_notify_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_juristic_notify_time)
        TextView tvTime;

        NotifyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
