/*
 * Finds the five views of a PackageSelectedViewHolder by id in the given root view, assigns them
 * to its fields, and clears them again in unbind.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class PackageSelectedViewHolder_ViewBinding implements Unbinder {
    private PackageSelectedViewHolder target;

    public PackageSelectedViewHolder_ViewBinding(PackageSelectedViewHolder target, View source) {
        this.target = target;

        // Field names differ from the ids: tvPackagesDetail is bound to tvPackageName, and
        // tvTypeDetail to tvPackage.
        target.tvPackagesDetail = Utils.findRequiredViewAsType(source, R.id.tvPackageName, "field 'tvPackagesDetail'", TextView.class);
        target.tvTypeDetail = Utils.findRequiredViewAsType(source, R.id.tvPackage, "field 'tvTypeDetail'", TextView.class);
        target.ivPackageChoose = Utils.findRequiredViewAsType(source, R.id.ivPackageChoose, "field 'ivPackageChoose'", ImageView.class);
        target.relativeLayoutImage = Utils.findRequiredViewAsType(source, R.id.relative_item_package_service_image, "field 'relativeLayoutImage'", RelativeLayout.class);
        target.relativeLayoutAmount = Utils.findRequiredViewAsType(source, R.id.relative_item_package_service, "field 'relativeLayoutAmount'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PackageSelectedViewHolder target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPackagesDetail = null;
        target.tvTypeDetail = null;
        target.ivPackageChoose = null;
        target.relativeLayoutImage = null;
        target.relativeLayoutAmount = null;
    }
}
