/*
 * Shows one row per notification slot in a vertical list and reports taps on a row, its chat icon
 * or its QR icon to an EventInRoomListener. onCreateViewHolder inflates the item layout and
 * ButterKnife fills the holder's fields. onBindViewHolder fills them from the slot: the subtitle,
 * the time text, which optional views are shown, and the placeholder drawable all depend on the
 * slot flag string. Because holders are reused, each bind first hides the optional views and then
 * sets or clears every click listener, so nothing carries over from a previous row. The list is
 * supplied through setData and may be null.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom.ListNotification;
import th.co.fenlanor.myliving.utilities.DateFormat;

public class EventInRoomListAdapter extends RecyclerView.Adapter<EventInRoomListAdapter.EventInRoomViewHolder> {
    /**
     * Rows to show; null means zero rows.
     */
    private List<ListNotification> listNotification;
    private String image;
    /**
     * Receives every tap, each with the whole ListNotification of the tapped row.
     */
    private EventInRoomListener listener;


    public EventInRoomListAdapter(EventInRoomListener listener) {
        this.listener = listener;

    }

    @Override
    public EventInRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        EventInRoomListAdapter.EventInRoomViewHolder viewHolder = (new EventInRoomListAdapter.EventInRoomViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_juristic_dashboard_juristic_in_viewpager, parent, false)));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(EventInRoomViewHolder holder, int position) {
        final ListNotification item = listNotification.get(position);
        String slotType = item.getSlotFlag();

        // The topic is parsed as HTML, so markup in it is rendered rather than shown as text.
        holder.tvNotificationTitle.setText(Html.fromHtml(item.getSlotTopic()));
        String slotContent = null;
        // Switching on a String throws NullPointerException when the flag is null, so each slot
        // must carry a flag. An AN slot shows its description, a PL slot shows the send_to text, a
        // space and the user's profile name, and any other flag shows the location.
        switch (item.getSlotFlag()) {
            case "AN":
                slotContent = item.getSlotDesc().toString();
                break;
            case "PL":
                slotContent = holder.itemView.getContext().getResources().getString(R.string.send_to) + " " + item.getUserProfileName();
                break;
            default:
                slotContent = item.getSlotLocation();
        }
        holder.tvNotificationSubTitle.setText(slotContent);

        Date timeStartFormat, timeEndFormat;
        // Start and end times arrive as HH:mm:ss strings and are parsed into Dates so they can be
        // rendered again with the shorter HH:mm pattern.
        timeStartFormat = DateFormat.format("HH:mm:ss", item.getStartSlotTime());
        timeEndFormat = DateFormat.format("HH:mm:ss", item.getEndSlotTime());


        String dateString = "";
        // A PL slot shows only its start time. Other slots show a range; for example, a start of
        // 09:30:00 and an end of 10:15:00 give "09:30 - 10:15".
        if ("PL".equals(slotType)) {
            dateString = DateFormat.format("HH:mm", timeStartFormat);
        } else {
            dateString = String.format("%s - %s",
                    DateFormat.format("HH:mm", timeStartFormat),
                    DateFormat.format("HH:mm", timeEndFormat));
        }

        holder.tvNotificationDate.setText(dateString);

        DateFormat.format("yyyy-MM-dd", item.getStartSlotDate());

        // Resets every optional view to GONE before the flag switch shows the ones this slot
        // needs. Otherwise a recycled holder would keep views made visible for the previous row's
        // slot type.
        holder.ivNotificationChat.setVisibility(View.GONE);
        holder.ivNotificationBase.setVisibility(View.GONE);
        holder.ivNotificationQRcode.setVisibility(View.GONE);
        holder.layoutNotificationTypeFix.setVisibility(View.GONE);

        // Drawable Glide shows when the slot image fails to load; the default case also covers
        // flags not listed here.
        final int errorImage;
        switch (item.getSlotFlag()) {
            case "AP":
                holder.ivNotificationBase.setVisibility(View.VISIBLE);
                errorImage = R.drawable.image_appointment_placeholder;
                break;
            case "PL":
                holder.ivNotificationBase.setVisibility(View.VISIBLE);
                holder.ivNotificationQRcode.setVisibility(View.GONE);
                // The QR tap reports this row's item; the item is final so the anonymous listener
                // can capture it.
                holder.ivNotificationQRcode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onQrCodeClickListener(item);
                    }
                });
                errorImage = R.drawable.image_placeholder_parcel;
                break;
            case "JP":
                // JP and RP differ only in the status text colour, in-progress versus finished.
                // Both show the repair layout, keep the status text hidden and pass 0 as the error
                // drawable.
                holder.layoutNotificationTypeFix.setVisibility(View.VISIBLE);
                holder.tvNotificationStatus.setVisibility(View.GONE);
                holder.tvNotificationStatus.setTextColor(holder.itemView.getContext()
                        .getResources().getColor(R.color.colorNotificationFixStatusInProgress));
                errorImage = 0;
                break;
            case "RP":
                holder.layoutNotificationTypeFix.setVisibility(View.VISIBLE);
                holder.tvNotificationStatus.setVisibility(View.GONE);
                holder.tvNotificationStatus.setTextColor(holder.itemView.getContext()
                        .getResources().getColor(R.color.colorNotificationFixStatusFinished));
                errorImage = 0;
                break;
            case "AN":
                holder.ivNotificationBase.setVisibility(View.VISIBLE);
                errorImage = R.drawable.image_announcement_placeholder;
                break;
            case "AC":
                holder.ivNotificationBase.setVisibility(View.VISIBLE);
                errorImage = R.drawable.image_appointment_placeholder;
                break;
            default:
                holder.ivNotificationBase.setVisibility(View.VISIBLE);
                errorImage = R.drawable.image_appointment_placeholder;
        }

        // Runs for every flag, including JP and RP, where ivNotificationBase stays hidden.
        Glide.with(holder.itemView.getContext())
                .load(item.getSlotImage())
                .apply(new RequestOptions()
                        .error(errorImage))
                .into(holder.ivNotificationBase);

        // Whole-row taps go to onItemClickListener for every flag except PL. For PL the listener
        // is set to null explicitly, so a holder reused from a non-PL row stops reacting.
        if (!"PL".equals(item.getSlotFlag())) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClickListener(item);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
        // Attached on every bind whether or not the chat icon is visible.
        holder.ivNotificationChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onChatClickListener(item);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list lets the adapter be attached before setData is called.
        return listNotification == null ? 0 : listNotification.size();
    }

    /**
     * Only stores the reference; nothing here tells RecyclerView to redraw.
     */
    public void setData(List<ListNotification> list) {
        this.listNotification = list;
    }

    /**
     * Its fields are filled by the generated binding class through ButterKnife.bind in the
     * constructor. Their ids come partly from the imported R class and partly from the fully
     * qualified one.
     */
    class EventInRoomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNotificationTime)
        TextView tvNotificationTime;

        @BindView(th.co.fenlanor.myspace.app.R.id.ivNotificationSlotImage)
        CircleImageView ivNotificationSlotImage;
        @BindView(th.co.fenlanor.myspace.app.R.id.ivNotificationStaffImage)
        CircleImageView ivNotificationStaffImage;
        @BindView(R.id.bgNotificationStatus)
        CircleImageView bgNotificationStatus;

        @BindView(th.co.fenlanor.myspace.app.R.id.layoutNotificationTypeFix)
        ConstraintLayout layoutNotificationTypeFix;

        @BindView(th.co.fenlanor.myspace.app.R.id.ivNotificationBase)
        CircleImageView ivNotificationBase;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvNotificationTitle)
        AppCompatTextView tvNotificationTitle;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvNotificationSubTitle)
        AppCompatTextView tvNotificationSubTitle;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvNotificationStatus)
        AppCompatTextView tvNotificationStatus;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvNotificationDate)
        AppCompatTextView tvNotificationDate;

        @BindView(th.co.fenlanor.myspace.app.R.id.ivNotificationQRcode)
        ImageView ivNotificationQRcode;
        @BindView(th.co.fenlanor.myspace.app.R.id.ivNotificationChat)
        ImageView ivNotificationChat;


        EventInRoomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The parameter is named slotId, but every callback receives the whole ListNotification of the
     * row.
     */
    public interface EventInRoomListener {
        void onQrCodeClickListener(ListNotification slotId);

        void onChatClickListener(ListNotification slotId);

        void onItemClickListener(ListNotification slotId);
    }
}
