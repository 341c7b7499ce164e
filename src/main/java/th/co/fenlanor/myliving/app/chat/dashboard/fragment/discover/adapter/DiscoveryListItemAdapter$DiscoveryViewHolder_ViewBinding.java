/*
 * Fills the three view fields of a DiscoveryViewHolder from its row view and clears them again in
 * unbind. The constructor throws if an id is missing from the row or the view found has the wrong
 * class. unbind throws on a second call because the first call sets target to null.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;

public class DiscoveryListItemAdapter$DiscoveryViewHolder_ViewBinding implements Unbinder {
    private DiscoveryListItemAdapter.DiscoveryViewHolder target;

    public DiscoveryListItemAdapter$DiscoveryViewHolder_ViewBinding(DiscoveryListItemAdapter.DiscoveryViewHolder target, View source) {
        this.target = target;

        target.imvDisplay = Utils.findRequiredViewAsType(source, R.id.imv_nearby_contact_display, "field 'imvDisplay'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_nearby_contact_name, "field 'tvName'", TextView.class);
        target.layoutOptionMenu = Utils.findRequiredViewAsType(source, R.id.layout_contact_list_option_menu, "field 'layoutOptionMenu'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DiscoveryListItemAdapter.DiscoveryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvDisplay = null;
        target.tvName = null;
        target.layoutOptionMenu = null;
    }
}
