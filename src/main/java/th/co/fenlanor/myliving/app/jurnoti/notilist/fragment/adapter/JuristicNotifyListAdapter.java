/*
 * Feeds a RecyclerView with notification list items, each row showing a topic, a subtitle, a time
 * or time range, an optional date header and an image loaded with Glide. Rows differ by the item's
 * slot flag: "PL" rows get a single start time, a chat button and no see-detail link, while other
 * flags show a time range and the link. Row taps go to the listener with the adapter's project id,
 * and chat taps with the item's receiver id. The list comes in through setEventList and may be
 * null until then.
 */
package th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.adapter;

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
import th.co.fenlanor.myliving.utilities.DateUtils;

public class JuristicNotifyListAdapter extends RecyclerView.Adapter<JuristicNotifyListAdapter.NotifyViewHolder> {

    /**
     * Null until setEventList is called; getItemCount then reports zero, so onBindViewHolder is
     * not reached.
     */
    private List<ListEvent> eventList;
    private JuristicNotifyListener listener;
    /**
     * Passed along unchanged with every row tap so the listener knows which project the item
     * belongs to.
     */
    private String projectId;

    public JuristicNotifyListAdapter(JuristicNotifyListener listener, String projectId) {
        this.listener = listener;
        this.projectId = projectId;
    }

    @NonNull
    @Override
    public NotifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotifyViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_juristic_notify, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull NotifyViewHolder holder, int position) {

        ListEvent event = eventList.get(position);
        // The slot flag drives the subtitle, time text, button visibility and placeholder; it must
        // be non-null, since both equals and the switch below throw on null.
        String eventType = event.getSlotFlag();

        holder.tvTitle.setText(event.getSlotTopic());
        // "PL" and "AN" items show the description; any other flag, such as "AP" or "AC", shows
        // the location.
        holder.tvSubTitle.setText(eventType.equals("PL") || eventType.equals("AN") ? event.getSlotDesc() : event.getSlotLocation());

        // Times arrive as HH:mm:ss text and are turned into Date objects so they can be
        // reformatted as HH:mm below.
        Date parsedStartSlotTime = DateFormat.format("HH:mm:ss", event.getStartSlotTime());
        Date parsedEndSlotTime = DateFormat.format("HH:mm:ss", event.getEndSlotTime());

        // For example, a start of 09:30:00 and an end of 11:00:00 give "09:30" for a "PL" item and
        // "09:30 - 11:00" for any other flag.
        holder.tvTime.setText(eventType.equals("PL")
                ? DateFormat.format("HH:mm", parsedStartSlotTime)
                : String.format("%s - %s",
                DateFormat.format("HH:mm", parsedStartSlotTime),
                DateFormat.format("HH:mm", parsedEndSlotTime))
        );

        holder.imvChat.setVisibility(eventType.equals("PL") ? View.VISIBLE : View.GONE);
        holder.tvSeeDetail.setVisibility(eventType.equals("PL") ? View.GONE : View.VISIBLE);

        // Only items marked as starting a section show the date header; its text is still set on
        // every bind, so a recycled holder never keeps an older date.
        holder.tvDateSection.setVisibility(event.isSection() ? View.VISIBLE : View.GONE);

        Date parsedStartSlotDate = DateFormat.format("yyyy-MM-dd", event.getStartSlotDate());

        // A start date falling on the current day gets a "Today " prefix before its dd/MM/yyyy
        // text; any other day shows the date alone.
        holder.tvDateSection.setText(String.format(DateUtils.isToday(parsedStartSlotDate) ? "Today %s" : "%s",
                DateFormat.format("dd/MM/yyyy", parsedStartSlotDate)));

        // Stays 0 for any flag the switch does not list.
        int placeholder = 0;

        switch (event.getSlotFlag()) {
            case "AN":
                placeholder = R.drawable.image_announcement_placeholder;
                break;
            // "AP" and "AC" share the appointment placeholder.
            case "AP":
            case "AC":
                placeholder = R.drawable.image_appointment_placeholder;
                break;
            case "PL":
                placeholder = R.drawable.image_placeholder_parcel;
                break;
        }

        Glide.with(holder.itemView.getContext())
                .load(event.getSlotImage())
                .apply(new RequestOptions().placeholder(placeholder))
                .into(holder.imvDisplay);

        /* CLICK LISTENER */
        holder.itemView.setOnClickListener(view -> listener.onNotificationClicked(event, projectId));
        // Listeners are set on every bind, so a recycled holder reports the item it now shows;
        // each lambda captures this position's event.
        holder.imvChat.setOnClickListener(view -> listener.onChatClicked(event.getToMemberId()));
    }

    @Override
    public int getItemCount() {
        return eventList == null ? 0 : eventList.size();
    }

    /**
     * Replaces the reference only; callers refresh the adapter themselves for the RecyclerView to
     * redraw.
     */
    public void setEventList(List<ListEvent> eventList) {
        this.eventList = eventList;
    }

    /**
     * Implemented by the hosting screen to receive row taps and chat taps.
     */
    public interface JuristicNotifyListener {
        void onNotificationClicked(ListEvent event, String projectId);
        void onChatClicked(String receiverId);
    }

    /**
     * Holds one row's views, bound by ButterKnife from the row layout in the constructor.
     */
    class NotifyViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.imv_juristic_notify_display) ImageView imvDisplay;
        @BindView(R.id.tv_juristic_notify_title) TextView tvTitle;
        @BindView(R.id.tv_juristic_notify_sub_title) TextView tvSubTitle;
        @BindView(R.id.tv_juristic_notify_time) TextView tvTime;
        @BindView(R.id.tv_juristic_notify_see_detail) TextView tvSeeDetail;
        @BindView(R.id.imv_juristic_notify_chat) ImageView imvChat;

        @BindView(R.id.tv_juristic_notify_date) TextView tvDateSection;

        NotifyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
