/*
 * Feeds the history order list into a RecyclerView. setData stores the caller's list, and
 * getItemCount reports its size, or zero while it is null. For each row, onBindViewHolder copies
 * the item's name, image, status text, booking date and delivery time into views found by
 * ButterKnife. A tap reports the row's order id to the listener passed to the constructor.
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

public class MyListHistoryOrderListAdapter extends RecyclerView.Adapter<MyListHistoryOrderListAdapter.HistoryOrderViewHolder> {

    /**
     * Stays null until setData is called; getItemCount treats null as an empty list, so binding
     * never reads it then.
     */
    private List<ListHistoryOrder> datas;
    /**
     * Called with the tapped row's order id; it is never null-checked before use.
     */
    private HistoryOrderListener listener;
    private double netPrice = 0;
    private String image;

    public MyListHistoryOrderListAdapter(HistoryOrderListener listener) {
        this.listener = listener;
    }

    public MyListHistoryOrderListAdapter(HistoryOrderListener listener, String image) {
        this.listener = listener;
        this.image = image;
    }

    @NonNull
    @Override
    public HistoryOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved.
        return new HistoryOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_locallife_my_list_history_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryOrderViewHolder holder, int position) {
        // Serializes the whole item to JSON with a new Gson and logs it through L.e on every bind.
        L.e("DATA String : " + new Gson().toJson(datas.get(position)));
        ListHistoryOrder data = datas.get(position);
        holder.stServiceName.setText(data.getStDetailName());
        Glide.with(holder.itemView.getContext())
                .load(data.getStDetailImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_avator_locallife))
                .into(holder.stServiceImage);
        // Glide is asked to load first, then the image is set to GONE when the URL is null or
        // empty, so such rows collapse the space instead of showing the placeholder.
        holder.stServiceImage.setVisibility(Str.isNullOrEmpty(data.getStDetailImage()) ? View.GONE : View.VISIBLE);
        holder.stServiceStatusDesc.setText(data.getSosStatusDesc());
        // Pattern gives two-digit day, full month name, two-digit year and the time in
        // parentheses, formatted in Thai.
        holder.stServiceBookingDate.setText(DateFormat.getDateInThaiLanguage("dd MMMM yy (HH:mm)", data.getBookingDate()));
        // Only hour and minute of the delivery time are shown.
        holder.tvDeliverTime.setText(DateFormat.getDateInThaiLanguage("HH:mm", data.getDiliverTime()));

        // Each bind replaces the click listener, so a recycled holder always reports the order id
        // of the item it was last bound to.
        holder.itemView.setOnClickListener(view -> {
            listener.onClickItemHistoryOrder(data.getStOrderId());
        });
    }

    @Override
    public int getItemCount() {
        // Zero before setData or after a null list is set.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Keeps the given reference as is and does not notify the RecyclerView; the caller must
     * trigger a notify call for the change to appear.
     */
    public void setData(List<ListHistoryOrder> datas) {
        this.datas = datas;
    }

    /**
     * Fields are package-private so the generated binding class can assign and clear them
     * directly.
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
     * Receives the order id of the tapped row, passed as instanceId.
     */
    public interface HistoryOrderListener {
        void onClickItemHistoryOrder(String instanceId);
    }

    public void setNetPrice(int netPrice) {
        this.netPrice = netPrice;
    }
}
