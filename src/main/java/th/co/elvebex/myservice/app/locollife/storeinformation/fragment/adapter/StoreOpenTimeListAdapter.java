/*
 * Shows ItemReserveDetail rows in a RecyclerView. Each row has the item name, an image and a tap
 * target that reports the row's item to a listener. setData swaps the backing list, and
 * getItemCount treats a null list as empty, so nothing is bound before data arrives. Every row
 * loads the same image source given at construction. The item type only chooses the placeholder
 * drawable shown while that image loads.
 */
package th.co.elvebex.myservice.app.locollife.storeinformation.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import th.co.fenlanor.myliving.pojo.dao.listitemreserve.ItemReserveDetail;
import th.co.fenlanor.myspace.app.R;

public class StoreOpenTimeListAdapter extends RecyclerView.Adapter<StoreOpenTimeListAdapter.ItemReserveViewHolder> {

    private List<ItemReserveDetail> datas;

    private ItemReserveListener listener;

    /**
     * One image source shared by all rows; it stays null when the single-argument constructor is
     * used.
     */
    private String image;

    public StoreOpenTimeListAdapter(ItemReserveListener listener) {
        this.listener = listener;
    }

    public StoreOpenTimeListAdapter(ItemReserveListener listener, String image) {
        this.listener = listener;
        this.image = image;
    }

    @Override
    public ItemReserveViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_reserve, viewGroup, false);
        return new ItemReserveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemReserveViewHolder holder, int i) {
        ItemReserveDetail data = datas.get(i);
        holder.tvItemName.setText(data.getItemName());
        // The description is cleared on every bind so that a recycled row never keeps text from
        // its previous item.
        holder.tvItemDesc.setText("");

        // Placeholder image depends on the item type
        int placeHolder;
        // Example: type "2" gives the fitness icon, and any unlisted type, such as "4", falls
        // through to the generic booking icon.
        switch (data.getItemType()) {
            case "1":
                placeHolder = R.drawable.icon_facility_meeting;
                break;
            case "2":
                placeHolder = R.drawable.icon_facility_fitness;
                break;
            case "3":
                placeHolder = R.drawable.icon_facility_pool;
                break;
            default:
                placeHolder = R.drawable.icon_booking_facility;
        }

        Glide.with(holder.itemView.getContext())
                .load(image)
                .apply(new RequestOptions().placeholder(placeHolder))
                .into(holder.imgItem);

        // A new listener is set on each bind and captures this row's data, so a recycled view
        // reports the item it currently shows.
        holder.layoutItemReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemReserveClicked(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Stores the given list reference as is, without copying it.
     */
    public void setData(List<ItemReserveDetail> datas) {
        this.datas = datas;
    }

    class ItemReserveViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgItem)
        AppCompatImageView imgItem;

        @BindView(R.id.tvItemName)
        AppCompatTextView tvItemName;

        @BindView(R.id.tvItemDesc)
        AppCompatTextView tvItemDesc;

        @BindView(R.id.layoutItemReserve)
        LinearLayout layoutItemReserve;

        ItemReserveViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class, so the row layout
            // must contain all four ids.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemReserveListener {
        void onItemReserveClicked(ItemReserveDetail data);
    }
}
