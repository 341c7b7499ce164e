/*
 * Finds ivCategory and tvCategoryName in the given root view and assigns them to a
 * PreCategoryViewHolder's tvCategoryImage and tvCategoryName fields; unbind nulls both.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class PreCategoryViewHolder_ViewBinding implements Unbinder {
    private PreCategoryViewHolder target;

    public PreCategoryViewHolder_ViewBinding(PreCategoryViewHolder target, View source) {
        this.target = target;

        target.tvCategoryImage = Utils.findRequiredViewAsType(source, R.id.ivCategory, "field 'tvCategoryImage'", ImageView.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    }

    @Override
    public void unbind() {
        PreCategoryViewHolder target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCategoryImage = null;
        target.tvCategoryName = null;
    }
}
