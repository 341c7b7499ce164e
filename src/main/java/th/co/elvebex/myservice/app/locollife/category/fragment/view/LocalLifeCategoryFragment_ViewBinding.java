/*
 * Binds the five views LocalLifeCategoryFragment declares with @BindView, in the ButterKnife
 * binding format. The constructor looks each one up by id in the inflated root and assigns it
 * straight to the fragment's package-visible fields. unbind clears them all again, and it may be
 * called only once.
 */
package th.co.elvebex.myservice.app.locollife.category.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class LocalLifeCategoryFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which doubles as the marker that bindings were already cleared.
     */
    private LocalLifeCategoryFragment target;

    @UiThread
    public LocalLifeCategoryFragment_ViewBinding(LocalLifeCategoryFragment target, View source) {
        this.target = target;

        // The lookup is required: a missing id or a view of another class makes it throw, and the
        // description string names the field in that error.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
        target.ivPackage = Utils.findRequiredViewAsType(source, R.id.imPackage, "field 'ivPackage'", ImageView.class);
        target.tvTitlePackage = Utils.findRequiredViewAsType(source, R.id.tvTitlePackage, "field 'tvTitlePackage'", TextView.class);
        target.rvTermAndPackage = Utils.findRequiredViewAsType(source, R.id.rvRecyclerViewPackage, "field 'rvTermAndPackage'", RecyclerView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        LocalLifeCategoryFragment target = this.target;
        // A second unbind fails fast instead of silently nulling fields on a fragment that may
        // have been rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.ivPackage = null;
        target.tvTitlePackage = null;
        target.rvTermAndPackage = null;
        target.tvLocation = null;
    }
}
