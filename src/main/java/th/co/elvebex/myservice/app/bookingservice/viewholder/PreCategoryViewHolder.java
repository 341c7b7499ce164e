/*
 * Shows a category's name and picture. bindView casts the model's service item to a Package and
 * puts its question description in the name view. It then walks the package list and loads each
 * package image into the same ImageView with Glide, so each load replaces the one before and the
 * last package's image remains.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.bookingservice.MainRequestServiceModel;
import th.co.elvebex.myservice.pojo.dao.termandpackage.Package;

public class PreCategoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivCategory)
    ImageView tvCategoryImage;
    @BindView(R.id.tvCategoryName)
    TextView tvCategoryName;

    private Context context;

    public PreCategoryViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindView(MainRequestServiceModel mainRequestServiceModel) {
        try {
            Package aPackage = (Package) mainRequestServiceModel.getItemService();
            tvCategoryName.setText(aPackage.getQuestionDesc());

            // An empty package list leaves the image view untouched.
            for (int i = 0; i < aPackage.getPackageLists().size(); i++) {
                // The name view was just set to this description, so the match fails only if
                // trim() removes spaces; e.g. " Cleaning " trims to "Cleaning", which is not
                // equal, and the image is made invisible instead. A null description throws, and
                // the catch swallows it.
                if (aPackage.getQuestionDesc().equals(tvCategoryName.getText().toString().trim())) {
                    Glide.with(context)
                            .load(aPackage.getPackageLists().get(i).getsPackageImage())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_placeholder_background))
                            .into(tvCategoryImage);
                } else {
                    tvCategoryImage.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception ignored) {

        }
    }
}
