/*
 * Sets the holder's list field when the binding is constructed and clears it again in unbind.
 * unbind nulls its own target reference before touching the field, so it can run only once: a
 * second call finds target null and throws IllegalStateException, and after a successful unbind
 * the holder no longer refers to the view.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

/**
 * Links recyclerView to rvPackageAllList; construction throws if the view is missing.
 */
public class PackageViewHolder_ViewBinding implements Unbinder {
    private PackageViewHolder target;

    public PackageViewHolder_ViewBinding(PackageViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvPackageAllList, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PackageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
