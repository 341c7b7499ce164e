/*
 * Renders store menu items as RecyclerView rows: each row shows the image, name, price and a VAT
 * note, plus a category header that appears only on the first row of each run of equal category
 * ids. The list comes in through setData and is read directly on every bind, so the caller must
 * notify the adapter after replacing it. Row taps go to the ItemReserveListener with the item and
 * its position.
 */
package th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.adapter;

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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import th.co.fenlanor.myliving.utilities.Str;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.locallifemenu.ListStoreMenu;

public class SelectMenuAdapter extends RecyclerView.Adapter<SelectMenuAdapter.ItemReserveViewHolder> {


    /**
     * Null until setData runs; getItemCount then reports 0, so no row is bound before data
     * arrives.
     */
    private List<ListStoreMenu> datas;
    private ItemReserveListener listener;
    private double netPrice = 0;
    private String image;
    /**
     * Receives the tapped item together with the adapter position it had when the row was bound.
     */
    public interface ItemReserveListener {
        void onClickService(ListStoreMenu listService, int position);
    }

    public SelectMenuAdapter(ItemReserveListener listener) {
        this.listener = listener;
    }

    public SelectMenuAdapter(ItemReserveListener listener, String image) {
        this.listener = listener;
        this.image = image;
    }

    @NonNull
    @Override
    public ItemReserveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemReserveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemReserveViewHolder holder, int position) {
        final ListStoreMenu listData = datas.get(position);
        holder.stServiceName.setText(listData.getStServiceName());

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_avator_locallife);
        Glide.with(holder.itemView.getContext()).load(listData.getStServiceImage()).apply(options).into(holder.stServiceImage);
        // The image view is hidden entirely when the item has no image URL, though the Glide load
        // above is still requested.
        holder.stServiceImage.setVisibility(Str.isNullOrEmpty(listData.getStServiceImage()) ? View.GONE : View.VISIBLE);
        holder.stServicePrice.setText(String.format(holder.itemView.getResources().getString(R.string.string_format_thb), listData.getPrice()));
        // The VAT note appears only when includeTaxInPrice is exactly "N".
        holder.tvVatPrice.setVisibility(listData.getIncludeTaxInPrice().equals("N") ? View.VISIBLE : View.GONE);

        holder.categoryName.setText(listData.getSvCategoryName());
        // A category header shows on row 0 and wherever the category id differs from the previous
        // row's, so items must arrive grouped by category. Example: ids A, A, B give headers on
        // rows 0 and 2.
        holder.layCategory.setVisibility(position == 0 ? View.VISIBLE :listData.getSvCategoryId().equals(datas.get(position - 1).getSvCategoryId()) ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(v -> listener.onClickService(listData, position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Replaces the list reference without notifying; the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setData(List<ListStoreMenu> datas) {
        this.datas = datas;
    }

    public void setNetPrice(int netPrice) {
        this.netPrice = netPrice;
    }

    class ItemReserveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stServiceImage)
        CircleImageView stServiceImage;
        @BindView(R.id.stServiceName)
        AppCompatTextView stServiceName;
        @BindView(R.id.stServicePrice)
        AppCompatTextView stServicePrice;
        @BindView(R.id.tvVatPrice)
        AppCompatTextView tvVatPrice;
        @BindView(R.id.categoryName)
        AppCompatTextView categoryName;
        @BindView(R.id.layCategory)
        LinearLayout layCategory;

        ItemReserveViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
