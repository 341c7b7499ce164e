/*
 * Lists every package of a service in a nested RecyclerView. bindView casts the model's service
 * item to a List of PackageList and hands it to a new PackageAllListAdapter with the tax-in-price
 * string given at construction. It registers this holder for price clicks, which are then
 * forwarded to the optional OnClickListener.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.bookingservice.fragment.adapter.PackageAllListAdapter;
import th.co.elvebex.myservice.pojo.dao.bookingservice.MainRequestServiceModel;
import th.co.elvebex.myservice.pojo.dao.termandpackage.PackageList;

public class PackageViewHolder extends RecyclerView.ViewHolder implements PackageAllListAdapter.OnClickPriceListener {

    @BindView(R.id.rvPackageAllList)
    RecyclerView recyclerView;

    private Context context;
    private PackageAllListAdapter packageAllListAdapter;

    public interface OnClickListener {
        void onClickListener(PackageList packageList);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Fixed for the life of the holder and passed to each adapter that bindView creates.
     */
    private final String includeTaxInPrice;

    public PackageViewHolder(View itemView, Context context, String includeTaxInPrice) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.includeTaxInPrice = includeTaxInPrice;
    }

    public void bindView(MainRequestServiceModel mainRequestServiceModel) {
        try {
            // The cast does not check element types, so a list of another type fails only when an
            // element is read as PackageList. A non-List throws ClassCastException; the catch
            // swallows it and the earlier adapter stays attached.
            List<PackageList> itemPackage = (List<PackageList>) mainRequestServiceModel.getItemService();
            packageAllListAdapter = new PackageAllListAdapter(context, includeTaxInPrice);
            packageAllListAdapter.setOnClickPriceListener(this);
            packageAllListAdapter.setItemPackage(itemPackage);
            packageAllListAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(packageAllListAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } catch (Exception ignored) {

        }
    }

    /**
     * Passes the clicked package on only when an outer listener is set.
     */
    @Override
    public void onClickPriceListener(PackageList packageList) {
        if (onClickListener != null) {
            onClickListener.onClickListener(packageList);
        }
    }
}
