/*
 * Lists package price options in a RecyclerView and reports the tapped one to a single listener.
 * Each row shows the formatted package price and its description. It also shows a VAT line that is
 * hidden when the tax flag given at construction equals "Y". The list comes from setItemPackage,
 * which issues no notify call, and with no list the adapter shows nothing.
 */
package th.co.elvebex.myservice.app.bookingservice.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.termandpackage.PackageList;
import th.co.elvebex.myservice.utilities.Format;

public class PackageAllListAdapter extends RecyclerView.Adapter<PackageAllListAdapter.PackageService> {

    private Context mContext;
    private List<PackageList> packageLists;
    /**
     * Fixed at construction and compared with "Y" on every bind, so it must not be null.
     */
    private final String includeTaxInPrice;
    private OnClickPriceListener onClickPriceListener;

    public interface OnClickPriceListener {
        void onClickPriceListener(PackageList packageList);
    }

    public void setOnClickPriceListener(OnClickPriceListener onClickPriceListener) {
        this.onClickPriceListener = onClickPriceListener;
    }

    public PackageAllListAdapter(Context context, String tax) {
        mContext = context;
        includeTaxInPrice = tax;
    }

    public void setItemPackage(List<PackageList> packageLists) {
        this.packageLists = packageLists;
    }

    @NonNull
    @Override
    public PackageService onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackageService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_summary_package_type_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PackageService holder, int position) {
        PackageList packageList = packageLists.get(position);
        // The price goes through Double.valueOf and Format.formatPrice before being placed into
        // the string_format_thb pattern.
        holder.tvPricePackage.setText(String.format(mContext.getString(R.string.string_format_thb),
                Format.formatPrice(Double.valueOf(packageList.getsPackagePrice()))));
        holder.tvRangePrice.setText(packageList.getsPackageDesc());
        // Any flag other than "Y" keeps the VAT line visible.
        holder.tvVatPrice.setVisibility(includeTaxInPrice.equals("Y") ? View.GONE : View.VISIBLE);
        // The listener is called without a null check, so setOnClickPriceListener must run before
        // a row can be tapped. The position captured is the one at bind time.
        holder.relativeLayout.setOnClickListener(v -> onClickPriceListener.onClickPriceListener(packageLists.get(position)));
    }


    @Override
    public int getItemCount() {
        return packageLists == null ? 0 : packageLists.size();
    }

    class PackageService extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPricesPackage)
        TextView tvPricePackage;
        @BindView(R.id.tvRangePrice)
        TextView tvRangePrice;
        @BindView(R.id.tvVatPrice)
        TextView tvVatPrice;
        @BindView(R.id.relative_item_package_service)
        RelativeLayout relativeLayout;

        PackageService(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields above from itemView when the holder is built.
            ButterKnife.bind(this, itemView);
        }
    }
}
