/*
 * Shows the pre-request list, a mix of category rows and package rows built from
 * MainRequestServiceModel items. Each item's section picks its row type. Package rows get a
 * PackageViewHolder that reports taps to this adapter, which passes them on to the
 * OnClickPriceServiceListener set by the host. The list is set through setCustomerService, and the
 * caller issues the notify calls.
 */
package th.co.elvebex.myservice.app.requestservice.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.bookingservice.viewholder.CategoryViewHolder;
import th.co.elvebex.myservice.app.bookingservice.viewholder.PackageViewHolder;
import th.co.elvebex.myservice.app.bookingservice.viewholder.PreCategoryViewHolder;
import th.co.elvebex.myservice.pojo.dao.bookingservice.MainRequestServiceModel;
import th.co.elvebex.myservice.pojo.dao.termandpackage.PackageList;

public class PreRequestServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PackageViewHolder.OnClickListener {

    private Context context;
    private List<MainRequestServiceModel> serviceList;
    private OnClickPriceServiceListener onClickListener;
    /**
     * Passed unchanged to every PackageViewHolder, which uses it when showing prices.
     */
    private final String includeTaxInPrice;


    public void setOnClickListener(OnClickPriceServiceListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * These values match the section codes the fragment stores on MainRequestServiceModel, so a
     * section of 512 maps straight to TYPE_PACKAGE.
     */
    public static final int TYPE_CATEGORY = 256;
    public static final int TYPE_PACKAGE = 512;
    public static final int TYPE_CALENDAR = 768;

    public PreRequestServiceAdapter(Context context, String includeTaxInPrice) {
        this.context = context;
        this.includeTaxInPrice = includeTaxInPrice;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes show after its
     * next notify call; this setter does not notify.
     */
    public void setCustomerService(List<MainRequestServiceModel> serviceList) {
        this.serviceList = serviceList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CATEGORY) {
            View view = inflater.inflate(R.layout.item_summary_pre_category_service, parent, false);
            return new PreCategoryViewHolder(view, context);
        } else if (viewType == TYPE_PACKAGE) {
            View view = inflater.inflate(R.layout.item_summary_package_all, parent, false);
            PackageViewHolder packageViewHolder = new PackageViewHolder(view, context, includeTaxInPrice);
            // The adapter is the holder's listener, so a tap flows from the holder to
            // onClickListener below and then to the host.
            packageViewHolder.setOnClickListener(this);
            return packageViewHolder;
        } else {
            View view = inflater.inflate(R.layout.item_summary_category_service, parent, false);
            return new CategoryViewHolder(view, context);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MainRequestServiceModel serviceLists = serviceList.get(position);
        // Dispatches on the holder's class rather than the view type; each holder fills its own
        // views from the model at this position.
        if (holder instanceof PreCategoryViewHolder) {
            PreCategoryViewHolder categoryViewHolder = (PreCategoryViewHolder) holder;
            categoryViewHolder.bindView(serviceLists);
        } else if (holder instanceof PackageViewHolder) {
            PackageViewHolder packageViewHolder = (PackageViewHolder) holder;
            packageViewHolder.bindView(serviceLists);
        }
    }


    @Override
    public int getItemCount() {
        // A null list, before setCustomerService is called, counts as empty.
        return serviceList == null ? 0 : serviceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every section other than TYPE_PACKAGE becomes a category row, including the fragment's
        // codes 1, 2 and 3. For example, section 2 gives TYPE_CATEGORY and so a
        // PreCategoryViewHolder.
        MainRequestServiceModel service = serviceList.get(position);
        int section = service.getSection();
        if (section == TYPE_PACKAGE) {
            return TYPE_PACKAGE;
        } else {
            return TYPE_CATEGORY;
        }
    }

    @Override
    public void onClickListener(PackageList packageLists) {
        // Taps that arrive before a listener is set are dropped.
        if (onClickListener != null) {
            onClickListener.onClickPriceServiceListener(packageLists);
        }
    }

    public interface OnClickPriceServiceListener {
        void onClickPriceServiceListener(PackageList value);
    }
}
