/*
 * Shows a list of staff resolution records as rows with an avatar, a full name, a status-colored
 * bar and a time description. Each row's text and color come from the record's resolve status and
 * its start and end strings, which are parsed into dates and reformatted for display. The list is
 * replaced through setListData, and the row count is zero while no list is set. FriendViewHolder
 * holds the row views, which ButterKnife binds when the holder is created.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.adepter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.problemdetail.ListStaffResolve;
import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.fenlanor.myliving.utilities.L;

public class StaffResolveListItemAdapter extends RecyclerView.Adapter<StaffResolveListItemAdapter.FriendViewHolder> {
    private StaffResolveListItemListener listener;
    private List<ListStaffResolve> listData;

    public StaffResolveListItemAdapter(StaffResolveListItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        return new StaffResolveListItemAdapter.FriendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_staff_resolve, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {
        ListStaffResolve data = this.listData.get(position);
        holder.tvTopic.setText(data.getUserProfileName() + " " + data.getUserProfileSurname());
        L.e("data.getUserProfileName() -> " + position + " :" + data.getUserProfileName());
        holder.tvDesc.setText(data.getStaffStartResolve());
        // Both strings are parsed with the same pattern; dateStart and dateEnd are reused by every
        // case below.
        Date dateStart = DateFormat.format("yyyy-MM-dd HH:mm:ss", data.getStaffStartResolve());
        Date dateEnd = DateFormat.format("yyyy-MM-dd HH:mm:ss", data.getStaffEndResolve());
        String text = "";

        // The status must be non-null, since a switch on a null String throws
        // NullPointerException.
        switch (data.getProblemResolveStatus()) {
            case "4": //anticipate
                holder.jobStatus.setBackgroundColor(holder.itemView.getResources().getColor(R.color.pastel_orange));
                // Compares only the day part: the same day gives one date with a start and an end
                // time, and different days give a date and time for each end.
                if (DateFormat.format("dd MMM yy", dateStart).equals(DateFormat.format("dd MMM yy", dateEnd))) {
                    text = String.format(holder.itemView.getContext().getString(R.string.string_format_job_start_date_between_time), DateFormat.format("dd MMM yy", dateStart),
                            DateFormat.format("HH:mm", dateStart),
                            DateFormat.format("HH:mm", dateEnd));
                } else {
                    text = String.format(holder.itemView.getContext().getString(R.string.string_format_job_start_date_time_between_date_time), DateFormat.format("dd MMM yy", dateStart),
                            DateFormat.format("HH:mm", dateStart),
                            DateFormat.format("dd MMM yy", dateEnd),
                            DateFormat.format("HH:mm", dateEnd));
                }
                break;
            case "5": //inProgress
                holder.jobStatus.setBackgroundColor(holder.itemView.getResources().getColor(R.color.light_blue));
                text = String.format(holder.itemView.getContext().getString(R.string.string_format_job_is_starting_at), DateFormat.format("dd MMM yy", dateStart),
                        DateFormat.format("HH:mm", dateStart));
                break;
            case "6": //complete
                holder.jobStatus.setBackgroundColor(holder.itemView.getResources().getColor(R.color.black));
                text = String.format(holder.itemView.getContext().getString(R.string.string_format_job_completed_at),
                        DateFormat.format("dd MMM yy", dateEnd), DateFormat.format("HH:mm", dateEnd));
                break;
            // Unknown statuses get the orange bar and leave text empty.
            default:
                holder.jobStatus.setBackgroundColor(holder.itemView.getResources().getColor(R.color.pastel_orange));
                break;
        }
        // Replaces the raw start string set earlier, so rows with an unknown status show an empty
        // description.
        holder.tvDesc.setText(text);
        // The avatar icon shows while the staff image loads.
        Glide.with(holder.itemView.getContext())
                .load(data.getStaffSrc())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_avatar))
                .into(holder.imgSrc);
    }

    @Override
    public int getItemCount() {
        L.e("getItemCount -> " + (listData == null ? 0 : listData.size()));
        // A null list counts as empty, so the adapter can be attached before setListData is
        // called.
        return listData != null ? listData.size() : 0;
    }

    /**
     * Only swaps the reference; the list redraws after the caller notifies the adapter of the
     * change.
     */
    public void setListData(List<ListStaffResolve> data) {
        listData = data;
    }

    public interface StaffResolveListItemListener {
        void onItemClicked();
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields in the constructor through the
     * matching binding class.
     */
    class FriendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgSrc)
        CircleImageView imgSrc;
        @BindView(R.id.tvTopic)
        TextView tvTopic;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.jobStatus)
        LinearLayout jobStatus;

        FriendViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
