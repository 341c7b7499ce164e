/*
 * Connects DiscoverFragment's annotated fields and its click handler to the views of an inflated
 * layout. The constructor looks up each required view by id, checks it against the declared type
 * and assigns it to the fragment's field. It then attaches a click listener on the search area
 * that calls onSearchChatClick. unbind reverses all of this and may be called only once.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null afterwards, which is how unbind detects a second call.
     */
    private DiscoverFragment target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View layoutSearchChat;

    public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not
        // of the given class. The layout and these fields must therefore stay in step.
        target.layoutNearbyRestaurant = Utils.findRequiredViewAsType(source, R.id.layout_nearby_restaurant,
                "field 'layoutNearbyRestaurant'", LinearLayout.class);
        target.layoutNearbyProvider = Utils.findRequiredViewAsType(source, R.id.layout_nearby_provider,
                "field 'layoutNearbyProvider'", LinearLayout.class);
        target.layoutNearbyNeighbor = Utils.findRequiredViewAsType(source, R.id.layout_nearby_neighbor,
                "field 'layoutNearbyNeighbor'", LinearLayout.class);
        target.layoutNearbyUnknown = Utils.findRequiredViewAsType(source, R.id.layout_nearby_unknown,
                "field 'layoutNearbyUnknown'", LinearLayout.class);
        target.rvNearbyRestaurant = Utils.findRequiredViewAsType(source, R.id.rv_nearby_restaurant,
                "field 'rvNearbyRestaurant'", RecyclerView.class);
        target.rvNearbyProvider = Utils.findRequiredViewAsType(source, R.id.rv_nearby_provider,
                "field 'rvNearbyProvider'", RecyclerView.class);
        target.rvNearbyNeighbor = Utils.findRequiredViewAsType(source, R.id.rv_nearby_neighbor,
                "field 'rvNearbyNeighbor'", RecyclerView.class);
        target.rvNearbyUnknown = Utils.findRequiredViewAsType(source, R.id.rv_nearby_unknown,
                "field 'rvNearbyUnknown'", RecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'",
                EditText.class);

        // The description names the handler method and appears in the error if the view is absent.
        layoutSearchChat = Utils.findRequiredView(source, R.id.layout_search_chat, "method 'onSearchChatClick'");
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // calls onSearchChatClick only once.
        layoutSearchChat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSearchChatClick();
            }
        });
    }

    @Override
    public void unbind() {
        DiscoverFragment target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view hierarchy.
        target.layoutNearbyRestaurant = null;
        target.layoutNearbyProvider = null;
        target.layoutNearbyNeighbor = null;
        target.layoutNearbyUnknown = null;
        target.rvNearbyRestaurant = null;
        target.rvNearbyProvider = null;
        target.rvNearbyNeighbor = null;
        target.rvNearbyUnknown = null;
        target.edtSearch = null;

        layoutSearchChat.setOnClickListener(null);
        layoutSearchChat = null;
    }
}
