/*
 * Feeds today's orders into a RecyclerView with the same item type and logic as the history
 * adapter, but inflates the today row layout. The caller supplies the list through setData, and
 * the count is zero while none is set. Each bind fills name, image, status, booking date and
 * delivery time. A tap hands the row's order id to the listener given at construction.
 */
package th.co.elvebex.myservice.app.locollife.mylists.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myliving.utilities.Str;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.locallifehistoryorder.ListHistoryOrder;

public class MyListTodayOrderListAdapter extends RecyclerView.Adapter<MyListTodayOrderListAdapter.HistoryOrderViewHolder> {

    /**
     * Null until setData; getItemCount returns zero for null, so onBindViewHolder is not reached
     * with a null list.
     */
    private List<ListHistoryOrder> datas;
    /**
     * Invoked on row tap with the order id, without a null check.
     */
    private HistoryOrderListener listener;
    private double netPrice = 0;
    private String image;

    public MyListTodayOrderListAdapter(HistoryOrderListener listener) {
        this.listener = listener;
    }

    public MyListTodayOrderListAdapter(HistoryOrderListener listener, String image) {
        this.listener = listener;
        this.image = image;
    }

    @NonNull
    @Override
    public HistoryOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView adds it itself.
        return new HistoryOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_locallife_my_list_today_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryOrderViewHolder holder, int position) {
        // Logs every bound item as JSON through L.e, building a new Gson each time.
        L.e("DATA String : " + new Gson().toJson(datas.get(position)));
        ListHistoryOrder data = datas.get(position);
        holder.stServiceName.setText(data.getStDetailName());
        Glide.with(holder.itemView.getContext())
                .load(data.getStDetailImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_avator_locallife))
                .into(holder.stServiceImage);
        // When the URL is null or empty, the image view is set to GONE after the Glide call, so no
        // placeholder space remains.
        holder.stServiceImage.setVisibility(Str.isNullOrEmpty(data.getStDetailImage()) ? View.GONE : View.VISIBLE);
        holder.stServiceStatusDesc.setText(data.getSosStatusDesc());
        // Thai-formatted date: day, full month name, two-digit year, then hours and minutes in
        // parentheses.
        holder.stServiceBookingDate.setText(DateFormat.getDateInThaiLanguage("dd MMMM yy (HH:mm)", data.getBookingDate()));
        // Delivery time shows only hour and minute.
        holder.tvDeliverTime.setText(DateFormat.getDateInThaiLanguage("HH:mm", data.getDiliverTime()));

        // The listener is reset on every bind, so a recycled row reports the order id of its
        // current item.
        holder.itemView.setOnClickListener(view -> {
            listener.onClickItemHistoryOrder(data.getStOrderId());
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero until a non-null list has been set.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Stores the reference without copying or notifying; the caller must call a notify method
     * afterwards.
     */
    public void setData(List<ListHistoryOrder> datas) {
        this.datas = datas;
    }

    /**
     * Package-private fields let the generated binding class write and clear them.
     */
    class HistoryOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stServiceName)
        AppCompatTextView stServiceName;
        @BindView(R.id.stServiceImage)
        CircleImageView stServiceImage;
        @BindView(R.id.stServiceStatusDesc)
        AppCompatTextView stServiceStatusDesc;
        @BindView(R.id.stServiceBookingDate)
        AppCompatTextView stServiceBookingDate;
        @BindView(R.id.tvDeliverTime)
        AppCompatTextView tvDeliverTime;
        @BindView(R.id.linear_main_pack)
        LinearLayout linearMainPack;

        HistoryOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the tapped row's order id, named instanceId here.
     */
    public interface HistoryOrderListener {
        void onClickItemHistoryOrder(String instanceId);
    }

    public void setNetPrice(int netPrice) {
        this.netPrice = netPrice;
    }
}
