/*
 * Shows a list of calendar entries in a RecyclerView, one row per entry, with service name,
 * formatted date, optional image and optional time. The caller supplies the list through
 * setSelectedDate. Rows are inflated once per holder and bound to their views by annotation. Each
 * bind then reads the entry at that position.
 */
package th.co.elvebex.myservice.app.bookingservice.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.bookingservice.SelectDateToShowDetailModel;
import th.co.elvebex.myservice.utilities.Format;

public class SelectDateToShowDetailAdapter extends RecyclerView.Adapter<SelectDateToShowDetailAdapter.PopularService> {
    /**
     * Null until setSelectedDate is called, which is why getItemCount guards against null.
     */
    private List<SelectDateToShowDetailModel> listUpcomings;
    private Context mContext;

    public SelectDateToShowDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list by reference, and binding reads from it.
     */
    public void setSelectedDate(List<SelectDateToShowDetailModel> listUpcomings) {
        this.listUpcomings = listUpcomings;
    }

    @Override
    public PopularService onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PopularService(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_booking_select_date_service, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PopularService popularService, int i) {
        // Position i comes from getItemCount, so it stays within the list's size as long as the
        // list is not changed between count and bind.
        final SelectDateToShowDetailModel selectedDateModel = listUpcomings.get(i);
        popularService.tvServiceName.setText(selectedDateModel.getServiceName());
        popularService.tvDateBooking.setText(Format.convertDate(selectedDateModel.getDate(), Format.TYPE_DATE_FIRM));

        // getImage must not be null here; holiday entries are mapped with an empty image, so they
        // take the else branch.
        if (!selectedDateModel.getImage().isEmpty()) {
            Glide.with(mContext).load(selectedDateModel.getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_background))
                    .into(popularService.ivBookingDate);
        } else {
            // Holders are reused, so without clearing the pending load and drawable a recycled row
            // could keep showing the previous entry's image.
            Glide.with(mContext).clear(popularService.ivBookingDate);
            popularService.ivBookingDate.setImageDrawable(null);
        }

        // An empty time clears the time text; holiday rows are mapped with "".
        if (!selectedDateModel.getTimeComing().isEmpty()) {
            popularService.tvTimeBooking.setText(Format.convertTime(selectedDateModel.getTimeComing()));

        } else {
            popularService.tvTimeBooking.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // Zero rows until a list is set, so the view can attach before data arrives.
        return listUpcomings == null ? 0 : listUpcomings.size();
    }

    class PopularService extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDateBooking)
        TextView tvDateBooking;
        @BindView(R.id.tvServiceName)
        TextView tvServiceName;
        @BindView(R.id.tvTimeBooking)
        TextView tvTimeBooking;
        @BindView(R.id.ivBookingDate)
        ImageView ivBookingDate;

        PopularService(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
