/*
 * Lists scheduled activity slots in a RecyclerView. Each ListActivity row shows its topic, a
 * location or description line, the date and time span it covers, an image and a localized "more"
 * label. setData hands over the list, onBindViewHolder formats one slot, and a tap on the row
 * container passes that slot to the NewsAndActivityListener given at construction. The list
 * reference is kept as given, and setData does not redraw, so callers notify the adapter
 * themselves.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom.ListActivity;
import th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom.ListNotification;
import th.co.fenlanor.myliving.utilities.DateFormat;

public class NewsAndActivityListAdapter extends RecyclerView.Adapter<NewsAndActivityListAdapter.NewsAndActivityViewHolder> implements EventInRoomListAdapter.EventInRoomListener {

    /**
     * Null until setData is called. getItemCount then returns zero, so binding never reads it.
     */
    private List<ListActivity> listActivities;
    private String image;
    private NewsAndActivityListener listener;

    /**
     * The listener is not checked. A null one only fails when a row is tapped.
     */
    public NewsAndActivityListAdapter(NewsAndActivityListener listener) {
        this.listener = listener;
    }

    @Override
    public NewsAndActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsAndActivityViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_juristic_dashboard_news_and_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsAndActivityViewHolder holder, int position) {
        ListActivity item = listActivities.get(position);
        // The flag chooses the subtitle. For "PL" or "AN" the description is shown. For any other
        // flag, including null, the location is shown.
        String slotFlag = item.getSlotFlag();
        // The topic is read as HTML, so markup is rendered rather than shown as tags.
        holder.tvNotificationTitle.setText(Html.fromHtml(item.getSlotTopic()));
        holder.tvNotificationSubTitle.setText(!"PL".equals(slotFlag) && !"AN".equals(slotFlag) ? item.getSlotLocation() : item.getSlotDesc());
        // Times and dates arrive as separate strings and are parsed into separate Dates. The dates
        // decide which template is used, and the times are shown as hours and minutes only.
        Date startSlotTime = DateFormat.format("HH:mm:ss", item.getStartSlotTime());
        Date endSlotTime = DateFormat.format("HH:mm:ss", item.getEndSlotTime());
        Date startSlotDate = DateFormat.format("yyyy-MM-dd", item.getStartSlotDate());
        Date endSlotDate = DateFormat.format("yyyy-MM-dd", item.getEndSlotDate());
        // Dates parsed from day-only strings fall at the start of their day, so compareTo returns
        // zero exactly when both fall on the same day. A same-day slot shows one date with start
        // and end times. A slot that spans days shows the start date and time, then the end date
        // and time.
        String installationDatePattern = startSlotDate.compareTo(endSlotDate) == 0
                ? String.format(holder.itemView.getContext().getString(R.string.string_format_at_date_time), DateFormat.format("dd MMM yy", startSlotDate), DateFormat.format("HH:mm", startSlotTime), DateFormat.format("HH:mm", endSlotTime))
                : String.format(holder.itemView.getContext().getResources().getString(R.string.string_format_at_date_time_between_date_time),
                DateFormat.format("dd MMM yy", startSlotDate),
                DateFormat.format("HH:mm", startSlotTime),
                DateFormat.format("dd MMM yy", endSlotDate),
                DateFormat.format("HH:mm", endSlotTime));

        holder.tvNotificationDate.setText(installationDatePattern);
        // Set on every bind because holders are reused.
        holder.ivNotificationBase.setVisibility(View.VISIBLE);
        // A failed image load falls back to the default announcement drawable.
        Glide
                .with(holder.itemView.getContext())
                .load(item.getSlotImage())
                .apply(new RequestOptions()
                        .error(R.drawable.image_defalt_annon))
                .into(holder.ivNotificationBase);
        // The click handler captures this bind's item, so a recycled holder reports the slot it
        // currently shows.
        holder.layNewAndActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemNewsAndActivityClickListener(item);
            }
        });

        // The label comes from the string resource on every bind, so it follows the current
        // locale.
        holder.tvMoreDetail.setText(holder.itemView.getContext().getString(R.string.fragment_juristic_dashboard_juristic_viewpager_more));
    }

    @Override
    public int getItemCount() {
        return listActivities == null ? 0 : listActivities.size();
    }

    /**
     * Replaces the list reference only. The caller must notify the adapter so that rows are
     * redrawn.
     */
    public void setData(List<ListActivity> listActivities) {
        this.listActivities = listActivities;
    }

    @Override
    public void onChatClickListener(ListNotification item) {
    }

    @Override
    public void onItemClickListener(ListNotification item) {
    }

    @Override
    public void onQrCodeClickListener(ListNotification item) {
    }

    /**
     * The fields are package-visible so that the ButterKnife binding class can assign them when
     * bind runs in the constructor.
     */
    class NewsAndActivityViewHolder extends RecyclerView.ViewHolder {
        @BindView(th.co.fenlanor.myspace.app.R.id.ivNotificationBase)
        ImageView ivNotificationBase;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvNotificationTitle)
        AppCompatTextView tvNotificationTitle;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvNotificationSubTitle)
        AppCompatTextView tvNotificationSubTitle;
        @BindView(th.co.fenlanor.myspace.app.R.id.tvNotificationDate)
        AppCompatTextView tvNotificationDate;
        @BindView(R.id.tvMoreDetail)
        TextView tvMoreDetail;
        @BindView(R.id.imageView4)
        ImageView imageView4;
        @BindView(R.id.layNewAndActivity)
        LinearLayout layNewAndActivity;

        NewsAndActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface NewsAndActivityListener {
        void onItemNewsAndActivityClickListener(ListActivity item);
    }
}
