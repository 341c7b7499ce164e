/*
 * Shows the one package already chosen for a booking. bindView writes the model's package item to
 * JSON with BaseActivity.toJson and reads it back with Gson as a PackageList. It then fills one of
 * two layouts: with a non-zero question id it shows only the amount area and the description;
 * otherwise it shows price and description, plus the image loaded with Glide when an image link is
 * present. Price clicks arrive through onClickPriceListener and go to the optional
 * OnClickListener.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.bookingservice.fragment.adapter.PackageAllListAdapter;
import th.co.elvebex.myservice.pojo.dao.bookingservice.MainRequestServiceModel;
import th.co.elvebex.myservice.pojo.dao.termandpackage.PackageList;
import th.co.elvebex.myservice.utilities.Format;

public class PackageSelectedViewHolder extends RecyclerView.ViewHolder implements PackageAllListAdapter.OnClickPriceListener {

    @BindView(R.id.tvPackageName)
    TextView tvPackagesDetail;
    @BindView(R.id.tvPackage)
    TextView tvTypeDetail;
    @BindView(R.id.ivPackageChoose)
    ImageView ivPackageChoose;
    @BindView(R.id.relative_item_package_service_image)
    RelativeLayout relativeLayoutImage;
    @BindView(R.id.relative_item_package_service)
    RelativeLayout relativeLayoutAmount;
    private Context context;

    public interface OnClickListener {
        void onClickListener(PackageList packageList);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PackageSelectedViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindView(MainRequestServiceModel mainRequestServiceModel) {
        try {
            // The JSON round trip turns whatever object getItemPackage returns into a PackageList,
            // with Gson matching values by field name.
            String object = BaseActivity.toJson(mainRequestServiceModel.getItemPackage());
            PackageList packageList = new Gson().fromJson(object, PackageList.class);
            // The image area is hidden first, so a reused holder does not keep an image from an
            // earlier bind; only the branch with an image link shows it again.
            relativeLayoutImage.setVisibility(View.GONE);
            // With a non-zero question id the price text is left unset and the amount area is
            // shown instead.
            if (packageList.getsQuestionId() != 0) {
                relativeLayoutAmount.setVisibility(View.VISIBLE);
                tvTypeDetail.setText(packageList.getsPackageDesc());
            } else {
                // The price string is parsed with Double.valueOf, formatted by Format.formatPrice
                // and put into the string_format_thb resource. A null or non-numeric price throws,
                // and the catch leaves the description unset.
                tvPackagesDetail.setText(String.format(context.getResources().getString(R.string.string_format_thb), Format.formatPrice(Double.valueOf(packageList.getsPackagePrice()))));
                tvTypeDetail.setText(packageList.getsPackageDesc());
                // A null image link throws here; an empty one keeps the image area hidden.
                if (!packageList.getsPackageImage().isEmpty()) {
                    relativeLayoutImage.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(packageList.getsPackageImage())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_placeholder_background))
                            .into(ivPackageChoose);
                }
            }

        } catch (Exception ignored) {

        }
    }

    /**
     * Passes the clicked package to the outer listener only when one is set.
     */
    @Override
    public void onClickPriceListener(PackageList packageList) {
        if (onClickListener != null) {
            onClickListener.onClickListener(packageList);
        }
    }
}
