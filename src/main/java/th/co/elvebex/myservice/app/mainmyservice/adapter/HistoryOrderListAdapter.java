/*
 * Shows a list of local-life history orders in a RecyclerView. The caller supplies the list with
 * setData, onCreateViewHolder inflates a row whose views are bound through ButterKnife, and
 * onBindViewHolder fills in one order's name, image, status and dates. Tapping a row passes that
 * order's id to the HistoryOrderListener given at construction. setData only replaces the
 * reference, so refreshing the RecyclerView afterwards is up to the caller.
 */
package th.co.elvebex.myservice.app.mainmyservice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public class HistoryOrderListAdapter extends RecyclerView.Adapter<HistoryOrderListAdapter.HistoryOrderViewHolder> {

    /**
     * Receives the order id of a tapped row. It is called from each row's click listener.
     */
    private HistoryOrderListener listener;
    /**
     * Null until setData is called. getItemCount then reports zero, so no row binds.
     */
    private List<ListHistoryOrder> datas;
    private String image;
    private double netPrice = 0.0;

    public HistoryOrderListAdapter(HistoryOrderListener listener) {
        this.listener = listener;
    }

    public HistoryOrderListAdapter(HistoryOrderListener listener,String image){
        this.listener = listener;
        this.image = image;
    }

    @Override
    public HistoryOrderListAdapter.HistoryOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_locallife_history_order, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryOrderListAdapter.HistoryOrderViewHolder holder, final int position) {
        // Logs the whole item serialised to JSON with Gson each time a row binds.
        L.e("DATA String : " + new Gson().toJson(datas.get(position)));
        ListHistoryOrder data = datas.get(position);
        holder.stServiceName.setText(data.getStDetailName());
        // Glide shows the placeholder while the image loads. The view is then hidden with GONE
        // when the image string is null or empty, so rows without an image leave no space for it.
        Glide.with(holder.itemView.getContext()).load(data.getStDetailImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_avator_locallife))
                .into(holder.stServiceImage);
        holder.stServiceImage.setVisibility(Str.isNullOrEmpty(data.getStDetailImage()) ? View.GONE : View.VISIBLE);

        holder.stServiceStatusDesc.setText(data.getSosStatusDesc());
        // The booking date uses the pattern dd MMMM yy (HH:mm), shown in Thai: day, full month
        // name, two-digit year and time in parentheses. The delivery time below shows only hours
        // and minutes.
        holder.stServiceBookingDate.setText(DateFormat.getDateInThaiLanguage("dd MMMM yy (HH:mm)", data.getBookingDate()));
        holder.tvDeliverTime.setText(DateFormat.getDateInThaiLanguage("HH:mm", data.getDiliverTime()));
        // data is captured at each bind, so a recycled holder's listener reports the order it
        // currently shows.
        holder.itemView.setOnClickListener(view -> listener.onClickItemHistoryOrder(data.getStOrderId()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    public void setData(List<ListHistoryOrder> datas) {
        this.datas = datas;
    }

    public void setNetPrice(int netPrice){
        this.netPrice =  netPrice;
    }

    /**
     * Row holder. ButterKnife.bind fills its annotated fields through the matching ViewBinding
     * class.
     */
    class HistoryOrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stServiceImage)
        CircleImageView stServiceImage;
        @BindView(R.id.stServiceName)
        AppCompatTextView stServiceName;
        @BindView(R.id.stServiceStatusDesc)
        AppCompatTextView stServiceStatusDesc;
        @BindView(R.id.stServiceBookingDate)
        AppCompatTextView stServiceBookingDate;
        @BindView(R.id.tvDeliverTime)
        AppCompatTextView tvDeliverTime;
        @BindView(R.id.linear_main_pack)
        LinearLayout linearMainPack;

        HistoryOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host to react to a row tap, given that row's order id.
     */
    public interface HistoryOrderListener {
        void onClickItemHistoryOrder(String orderId);
    }
}
