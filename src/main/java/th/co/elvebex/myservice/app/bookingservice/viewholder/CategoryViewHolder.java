/*
 * Shows one chosen service package in a list row and lets the user pick it for removal. bindView
 * copies the model's item service and item package into Package and PackageList, then sets texts,
 * images and which blocks show from the package's flags. A click on the row or on the radio button
 * passes the package id to the listener passed to setOnClickSelectedToRemoveListener, which must
 * be set before the user clicks.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.bookingservice.MainRequestServiceModel;
import th.co.elvebex.myservice.pojo.dao.termandpackage.Package;
import th.co.elvebex.myservice.pojo.dao.termandpackage.PackageList;
import th.co.elvebex.myservice.utilities.Format;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    public void setOnClickSelectedToRemoveListener(CategoryViewHolder.onClickSelectedToRemoveListener onClickSelectedToRemove) {
        this.onClickSelectedToRemove = onClickSelectedToRemove;
    }

    public interface onClickSelectedToRemoveListener {
        /**
         * Receives the value of getsPackageId from the package bound to the clicked row.
         */
        void selectedToRemove(int id);
    }

    private Context context;

    @BindView(R.id.ivCategory)
    ImageView tvCategoryImage;

    @BindView(R.id.tvCategoryName)
    TextView tvCategoryName;
    @BindView(R.id.tvPackageName)
    TextView tvPackagesDetail;
    @BindView(R.id.tvPackage)
    TextView tvTypeDetail;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.ivPackageChoose)
    ImageView ivPackageChoose;

    @BindView(R.id.relative_item_package_service_image)
    RelativeLayout relativeLayoutImage;
    @BindView(R.id.relative_item_package_service)
    RelativeLayout relativeLayoutAmount;
    @BindView(R.id.relative_type_service)
    RelativeLayout relative_type_service;

    @BindView(R.id.relative_rdo_button)
    RelativeLayout relative_rdo_button;
    @BindView(R.id.rdoRemove)
    RadioButton rdoRemove;
    @BindView(R.id.linear_main_category_service)
    LinearLayout linear_main_category_service;

    private onClickSelectedToRemoveListener onClickSelectedToRemove;




    /**
     * Takes the package's value on each bind; the nonzero-flag branch sets it again to the same
     * value.
     */
    int sum;
    /**
     * Both models are replaced on each bindView, and the click lambdas read packagesList at click
     * time, so they act on the package bound most recently.
     */
    Package packages;
    PackageList packagesList;

    public CategoryViewHolder(@NonNull View itemView, Context context) {
        super(itemView);

        ButterKnife.bind(this,itemView);
        this.context = context;
    }

    public void bindView(MainRequestServiceModel mainRequestServiceModel) {
        // Any exception during binding is caught and ignored, for example when Gson returns null
        // for an absent item, and the row then keeps whatever was set before the failure.
        try {
            // Serialising to JSON and reparsing with Gson turns the model's item objects into
            // typed instances; the item package becomes a PackageList and the item service becomes
            // a Package.
            String jsonItemPackage = BaseActivity.toJson(mainRequestServiceModel.getItemPackage());
            String jsonItemService = BaseActivity.toJson(mainRequestServiceModel.getItemService());
            packages = new Gson().fromJson(jsonItemService, Package.class);
            packagesList = new Gson().fromJson(jsonItemPackage, PackageList.class);
            tvCategoryName.setText(packages.getQuestionDesc());

            // Visibility is set both ways because the holder is reused for other rows.
            if(packagesList.isState()){
                relative_rdo_button.setVisibility(View.VISIBLE);
            }else{
                relative_rdo_button.setVisibility(View.GONE);
            }

            rdoRemove.setChecked(packagesList.isCheck());
            sum = packagesList.getValue();
            relative_type_service.setVisibility(View.VISIBLE);
            tvCategoryImage.setVisibility(View.VISIBLE);
            // With flag 1, an empty question text hides the type block; otherwise the category
            // image loads from sPackageImage, or turns invisible but keeps its space when that URL
            // is empty.
            if(packagesList.getFlagInputAmount()==1){
                if (!TextUtils.isEmpty(packages.getQuestionDesc())) {
                    if (!TextUtils.isEmpty(packagesList.getsPackageImage())) {
                        Glide.with(context).load(packagesList.getsPackageImage()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_background)).into(tvCategoryImage);
                    }else{
                        tvCategoryImage.setVisibility(View.INVISIBLE);
                    }

                }
                else {

                    relative_type_service.setVisibility(View.GONE);
                }
            }

            // Both detail blocks start hidden, and exactly one branch below may show one: a
            // nonzero flag such as 1 or 2 takes the amount path, and zero takes the price path.
            relativeLayoutAmount.setVisibility(View.GONE);
            relativeLayoutImage.setVisibility(View.GONE);
            if(packagesList.getFlagInputAmount()!=0){
                relativeLayoutAmount.setVisibility(View.VISIBLE);
                tvPackagesDetail.setText(packagesList.getsPackageDesc());
                sum = packagesList.getValue();
                // A value of 3 reads "x 3".
                tvAmount.setText(String.format("x %d", packagesList.getValue()));
            }
            else {
                // The price is widened to double for Format.formatPrice and placed into the
                // string_format_thb format, while the image block shows only when sPackageImage is
                // non-empty.
                tvPackagesDetail.setText(String.format(itemView.getContext().getString(R.string.string_format_thb), Format.formatPrice((double) packagesList.getsPackagePrice())));
                tvTypeDetail.setText(packagesList.getsPackageDesc());
                if (!TextUtils.isEmpty(packagesList.getsPackageImage())) {
                    relativeLayoutImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(packagesList.getsPackageImage()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_background)).into(ivPackageChoose);
                }

            }
            // This checks the visibility of the radio's row, which is hidden while the state
            // flag is false.
            linear_main_category_service.setOnClickListener(v -> {
                if(relative_rdo_button.getVisibility()==View.VISIBLE){
                    onClickSelectedToRemove.selectedToRemove(packagesList.getsPackageId());
                }
            });

            // Unlike the row click, this handler does not check whether the radio row is visible.
            rdoRemove.setOnClickListener(v -> {
                onClickSelectedToRemove.selectedToRemove(packagesList.getsPackageId());
            });

        } catch (Exception ex) {
        }
    }
}
