/*
 * Shows reservable items as grid rows: each row gets the item name, a blank description and an
 * image loaded by Glide, with a placeholder icon picked by item type, and a tap hands that row's
 * item to the listener. Data comes in through setData, and the caller must notify the adapter
 * after it.
 */
package th.co.fenlanor.myliving.app.facility.list.fragment.adapter;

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

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.listitemreserve.ItemReserveDetail;

public class ItemReserveListAdapter extends RecyclerView.Adapter<ItemReserveListAdapter.ItemReserveViewHolder> {

    private List<ItemReserveDetail> datas;
    private ItemReserveListener listener;
    /**
     * One image URL is shared by every row; the single-argument constructor leaves it null.
     */
    private String image;

    public ItemReserveListAdapter(ItemReserveListener listener) {
        this.listener = listener;
    }
    public ItemReserveListAdapter(ItemReserveListener listener, String image) {
        this.listener = listener;
        this.image = image;
    }


    @Override
    public ItemReserveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_reserve, parent, false);
        return new ItemReserveViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemReserveViewHolder holder, int position) {
        // datas is non-null here, since getItemCount reports 0 while datas is null, so no row is
        // bound before setData gives a list.
        ItemReserveDetail data = datas.get(position);
        holder.tvItemName.setText(data.getItemName());
        holder.tvItemDesc.setText("");
            // Placeholder icon chosen by item type
            int drawable = 0;
            // The type must be non-null, as a switch on a null String throws NullPointerException;
            // for example type "3" gives the pool icon and "7" falls to the booking icon.
            switch (data.getItemType()) {
                case "1":
                    drawable = R.drawable.icon_facility_meeting;
                    break;
                case "2":
                    drawable = R.drawable.icon_facility_fitness;
                    break;
                case "3":
                    drawable = R.drawable.icon_facility_pool;
                    break;
                default:
                    drawable = R.drawable.icon_booking_facility;
            }

            // The placeholder shows until Glide finishes loading the shared image into this row.
            Glide.with(holder.itemView.getContext())
                    .load(image)
                    .apply(new RequestOptions().placeholder(drawable))
                    .into(holder.imgItem);

        holder.layoutItemReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is the item bound at this position, so a recycled holder's click listener
                // is replaced on each bind.
                listener.onItemReserveClicked(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Only swaps the list reference; no notify is sent here, so the caller must refresh the
     * RecyclerView.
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
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemReserveListener {
        void onItemReserveClicked(ItemReserveDetail item);
    }
}
