/*
 * Lists the services of an order in a RecyclerView, one row per ListOrderDetail, showing name,
 * quantity, remark and row total (quantity times unit price). Callers supply the list and flags
 * through setters; setData does not notify, so callers must refresh the view themselves. On each
 * bind the adapter recomputes the whole order total and passes it to the listener. Taps on the
 * quantity or the edit icon are forwarded with the row's item and position.
 */
package th.co.elvebex.myservice.app.locollife.orderdetail.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import th.co.fenlanor.myliving.utilities.NumberFormat;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.orderdetail.ListOrderDetail;

public class OrderDetailListAdapter extends RecyclerView.Adapter<OrderDetailListAdapter.ItemReserveViewHolder> {

    /**
     * Null until setData is called; getItemCount then reports zero rows.
     */
    private List<ListOrderDetail> datas;
    private ItemReserveListener listener;
    /**
     * Base amount that each bind adds every row's total to before reporting; only whole numbers
     * can be set through setNetPrice.
     */
    private double netPrice = 0;    //total price
    /**
     * Decides whether the edit icon is shown; defaults to shown.
     */
    private boolean isShowEditAmount = true;
    private String image;

    //region constructor
    public OrderDetailListAdapter(ItemReserveListener itemReserveListener) {
        this.listener = itemReserveListener;
    }

    public OrderDetailListAdapter(ItemReserveListener listener, String image) {
        this.listener = listener;
        this.image = image;
    }
    //endregion

    @NonNull
    @Override
    public ItemReserveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemReserveViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_order_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemReserveViewHolder holder, int position) {
        final ListOrderDetail data = datas.get(position);
        holder.stServiceName.setText(data.getStServiceName());
        // Appends an x to the quantity, so "2" is shown as "2x".
        holder.serviceQty.setText(String.format("%sx", data.getStServiceAmount()));
        holder.stOrderRemark.setText(data.getStServiceRemark());

        // Amount and price are strings parsed on every bind, so a null or non-numeric value throws
        // here; for amount "2" and price "150.5" the row shows "THB 301.00".
        double netPrice = Double.parseDouble(data.getStServiceAmount()) * Double.parseDouble(data.getPrice());
        holder.stServiceTotal.setText(String.format("THB %s", NumberFormat.numberFormat("#,##0.00", netPrice)));
        // Every bind pushes the total of all rows to the listener, so rebinds of rows scrolled
        // back into view do not count twice. setNetPrice sets the sum it starts from.
        double total = this.netPrice;
        // With a base of 0 and rows 2 × 100 and 1 × 50, every bind reports 250.
        for (ListOrderDetail item : datas) {
            total += Double.parseDouble(item.getStServiceAmount()) * Double.parseDouble(item.getPrice());
        }
        listener.setNetPrice(total);

        // The quantity text and the edit icon both send the same callback with this row's item and
        // its position at bind time.
        holder.serviceQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAmountClicked(data, position);
            }
        });

        holder.imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAmountClicked(data, position);
            }
        });

        // Hiding uses GONE, but the quantity text stays clickable whichever way the flag is set.
        holder.imgItem.setVisibility(isShowEditAmount ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    //region set function
    public void setData(List<ListOrderDetail> data) {
        this.datas = data;
    }

    /**
     * Takes effect only at the next bind, since nothing is refreshed here.
     */
    public void setNetPrice(int netPrice) {
        this.netPrice = netPrice;
    }

    /**
     * Like setNetPrice, this applies only to rows bound after the call.
     */
    public void isShowEditAmount(boolean isShowEditAmount){
        this.isShowEditAmount = isShowEditAmount;
    }
    //endregion

    //region listener
    public interface ItemReserveListener {
        void onAmountClicked(ListOrderDetail orderDetail, int position);

        /**
         * Called once per bind with the full recomputed total, so the same value may arrive many
         * times.
         */
        void setNetPrice(double netPrice);
    }
    //endregion

    //region view holder
    class ItemReserveViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.serviceQty)
        AppCompatTextView serviceQty;
        @BindView(R.id.stServiceName)
        AppCompatTextView stServiceName;
        @BindView(R.id.stServiceTotal)
        AppCompatTextView stServiceTotal;
        @BindView(R.id.stOrderRemark)
        AppCompatTextView stOrderRemark;
        @BindView(R.id.imgItem)
        AppCompatImageView imgItem;

        ItemReserveViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the inflated row through the generated binding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
    //endregion
}
