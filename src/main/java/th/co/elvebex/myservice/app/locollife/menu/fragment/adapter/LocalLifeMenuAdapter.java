/*
 * Shows a list of ListService stores in a RecyclerView, one item_store_service row each, with
 * name, image and distance, and reports taps through OnClickServiceListener. The owner sets the
 * list with setItemAdapter and the listener with setOnClickServiceListener before rows are bound
 * or tapped. The adapter keeps the list reference it is given and does not copy it.
 */
package th.co.elvebex.myservice.app.locollife.menu.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.List;

import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.locallofeservice.ListService;

public class LocalLifeMenuAdapter extends RecyclerView.Adapter<LocalLifeMenuAdapter.PackageService> {
    private Context mContext;
    private String image;
    private LocalLifeMenuAdapter.OnClickServiceListener onClickServiceListener;
    private List<ListService> listServices;

    /**
     * Replaces the backing list without notifying observers, so the caller must call
     * notifyDataSetChanged or attach the adapter afterwards, as the fragment does.
     */
    public void setItemAdapter(List<ListService> listServices) {
        this.listServices = listServices;
    }

    public void setOnClickServiceListener(LocalLifeMenuAdapter.OnClickServiceListener onClickServiceListener) {
        this.onClickServiceListener = onClickServiceListener;
    }

    public LocalLifeMenuAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public LocalLifeMenuAdapter.PackageService onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent here.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new LocalLifeMenuAdapter.PackageService(layoutInflater.inflate(R.layout.item_store_service, parent, false));
    }

    @Override
    public void onBindViewHolder(LocalLifeMenuAdapter.PackageService holder, int position) {
        // Logs each bound item as Gson JSON, once for every bind.
        L.e("DATA String : " + new Gson().toJson(listServices.get(position)));

        ListService data = listServices.get(position);
        holder.tvPopularService.setText(data.getStDetailName());
        // Glide loads the image URL asynchronously into the holder's image view and shows the
        // placeholder drawable until the load completes.
        Glide.with(mContext).load(data.getStDetailImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_background))
                .into(holder.ivService);
        // The store_distrant_km string is used as a format pattern, with getStLanght as its only
        // argument.
        holder.tvkilo.setText(String.format(holder.itemView.getResources().getString
                        (R.string.store_distrant_km),
                data.getStLanght()));
        // The click looks the item up again by the position captured at bind time.
        // onClickServiceListener must be set before any tap, because it is called without a null
        // check.
        holder.itemView.setOnClickListener(v ->
                onClickServiceListener.onClickService(listServices.get(position), position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return (listServices == null) ? 0 : listServices.size();
    }

    /**
     * Called for a tapped row with its item and position.
     */
    public interface OnClickServiceListener {
        void onClickService(ListService data, int position);

    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife in the constructor, so they are
     * non-null once construction ends.
     */
    public class PackageService extends RecyclerView.ViewHolder {
        @BindView(R.id.ivService)
        ImageView ivService;
        @BindView(R.id.tvPopularService)
        TextView tvPopularService;
        @BindView(R.id.tvPriceService)
        TextView tvPriceService;
        @BindView(R.id.tvTimeLimit)
        TextView tvTimeLimit;
        @BindView(R.id.tvkilo)
        AppCompatTextView tvkilo;

        PackageService(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
