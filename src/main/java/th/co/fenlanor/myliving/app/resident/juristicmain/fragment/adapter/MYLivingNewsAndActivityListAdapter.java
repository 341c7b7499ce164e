/*
 * Feeds a RecyclerView with news entries. setData hands over the list, onCreateViewHolder inflates
 * one row per holder, and onBindViewHolder fills each row with the title, subtitle, posting date
 * and picture of the NewsDetail at that position. Tapping a row's container passes that entry to
 * the NewsAndActivityListener given at construction. The adapter keeps the caller's list reference
 * as it is, and setData does not redraw anything, so callers must notify the adapter after setting
 * or changing the data.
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

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom.ListNotification;
import th.co.fenlanor.myliving.pojo.dao.listhomenews.NewsDetail;
import th.co.fenlanor.myliving.utilities.DateFormat;

public class MYLivingNewsAndActivityListAdapter extends RecyclerView.Adapter<MYLivingNewsAndActivityListAdapter.NewsAndActivityViewHolder> implements EventInRoomListAdapter.EventInRoomListener {

    /**
     * Null until setData is called. getItemCount then reports zero, so onBindViewHolder is never
     * asked to read it.
     */
    private List<NewsDetail> datas;
    private String image;
    private NewsAndActivityListener listener;

    /**
     * The listener is not checked here. A null listener only fails when a row is tapped.
     */
    public MYLivingNewsAndActivityListAdapter(NewsAndActivityListener listener) {
        this.listener = listener;
    }

    @Override
    public NewsAndActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the row's layout parameters are applied.
        return new NewsAndActivityViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_juristic_dashboard_my_living_news_and_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsAndActivityViewHolder holder, int position) {
        NewsDetail item = datas.get(position);
        // The title is read as HTML, so markup in it is shown as styled text rather than as tags.
        holder.tvNotificationTitle.setText(Html.fromHtml(item.getTitlePromotion()));
        holder.tvNotificationSubTitle.setText(item.getSubTitle());
        // The create date string is first parsed into a Date using the full date-time pattern. It
        // is then formatted as day, short month and two-digit year with the time in brackets, and
        // placed into the localized announce template.
        holder.tvNotificationDate.setText(String.format(holder.itemView.getContext().getString(R.string.string_format_announce_at_date), DateFormat.format("dd MMM yy (HH:mm)", DateFormat.format("yyyy-MM-dd HH:mm:ss", item.getCreateDate()))));
        // Set on every bind because holders are reused between positions.
        holder.ivNotificationBase.setVisibility(View.VISIBLE);
        // If the picture fails to load, the default announcement drawable is shown instead.
        Glide
                .with(holder.itemView.getContext())
                .load(item.getImagePromotion())
                .apply(new RequestOptions()
                        .error(R.drawable.image_defalt_annon))
                .into(holder.ivNotificationBase);
        // The click handler captures this bind's item. A reused holder therefore always reports
        // the entry now shown, not the one it showed before.
        holder.layNewAndActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemMYLivingNewsAndActivityClickListener(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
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
     * Replaces the list reference only. The caller must notify the adapter so that rows are
     * redrawn.
     */
    public void setData(List<NewsDetail> datas) {
        this.datas = datas;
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
        void onItemMYLivingNewsAndActivityClickListener(NewsDetail item);
    }
}
