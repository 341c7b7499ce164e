/*
 * Looks up each view by id in the given root view and assigns it to the matching field of a
 * LocationViewHolder, then clears those fields in unbind. findRequiredViewAsType throws when an id
 * is not found, naming the field from the quoted description string.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class LocationViewHolder_ViewBinding implements Unbinder {
    private LocationViewHolder target;

    /**
     * Assigns all seven views in one pass; the string argument serves only to label the field in
     * an error message.
     */
    public LocationViewHolder_ViewBinding(LocationViewHolder target, View source) {
        this.target = target;

        target.linear_add_location = Utils.findRequiredViewAsType(source, R.id.linear_add_location, "field 'linear_add_location'", LinearLayout.class);
        target.relative_location_use = Utils.findRequiredViewAsType(source, R.id.relative_location_use, "field 'relative_location_use'", RelativeLayout.class);
        target.relative_location_select = Utils.findRequiredViewAsType(source, R.id.relative_location_select, "field 'relative_location_select'", RelativeLayout.class);
        target.tvLocationSelected = Utils.findRequiredViewAsType(source, R.id.tvLocationSelected, "field 'tvLocationSelected'", TextView.class);
        target.rvRecyclerViewLocation = Utils.findRequiredViewAsType(source, R.id.rvRecyclerViewLocation, "field 'rvRecyclerViewLocation'", RecyclerView.class);
        target.btnConfirmLocationService = Utils.findRequiredViewAsType(source, R.id.btnConfirmLocationService, "field 'btnConfirmLocationService'", Button.class);
        target.linear_location = Utils.findRequiredViewAsType(source, R.id.linear_location, "field 'linear_location'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LocationViewHolder target = this.target;
        // unbind may run only once, because the first call clears target and a second call then
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first blocks any later unbind. The local copy is still used to null
        // the seven view fields, so the holder stops referencing the views.
        this.target = null;

        target.linear_add_location = null;
        target.relative_location_use = null;
        target.relative_location_select = null;
        target.tvLocationSelected = null;
        target.rvRecyclerViewLocation = null;
        target.btnConfirmLocationService = null;
        target.linear_location = null;
    }
}
