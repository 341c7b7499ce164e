/*
 * Binds the views of ContactListFragment's layout to the fragment's fields, wires the search-chat
 * row's click to onSearchChatClick, and undoes both in unbind. The constructor looks up each view
 * by id inside the source view, and ButterKnife's findRequired calls throw if an id is absent or
 * the view has the wrong class. unbind may run once. After it runs, every bound field on the
 * fragment is null and the click listener is detached from its view.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;

public class ContactListFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, which is how a second unbind call is detected.
     */
    private ContactListFragment target;

    /**
     * The search-chat view that received the click listener, kept so unbind can remove that
     * listener again.
     */
    private View view2131362356;

    public ContactListFragment_ViewBinding(final ContactListFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing from source or the view is
        // not of the given class. The quoted text names the field in that error message.
        target.rvJuristic = Utils.findRequiredViewAsType(source, R.id.rv_contact_list_juristic, "field 'rvJuristic'", RecyclerView.class);
        target.rvNeighbor = Utils.findRequiredViewAsType(source, R.id.rv_contact_list_neighbor, "field 'rvNeighbor'", RecyclerView.class);
        target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_contact_list_service, "field 'rvService'", RecyclerView.class);
        target.rvUnknown = Utils.findRequiredViewAsType(source, R.id.rv_contact_list_unknown, "field 'rvUnknown'", RecyclerView.class);
        target.imvMyDisplay = Utils.findRequiredViewAsType(source, R.id.imv_contact_list_my_profile_display, "field 'imvMyDisplay'", CircleImageView.class);
        target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_contact_list_my_profile_name, "field 'tvMyName'", TextView.class);
        target.layoutNeighborSection = Utils.findRequiredViewAsType(source, R.id.layout_contact_list_neighbor, "field 'layoutNeighborSection'", LinearLayout.class);
        target.layoutJuristicSection = Utils.findRequiredViewAsType(source, R.id.layout_contact_list_juristic, "field 'layoutJuristicSection'", LinearLayout.class);
        target.layoutServiceSection = Utils.findRequiredViewAsType(source, R.id.layout_contact_list_service, "field 'layoutServiceSection'", LinearLayout.class);
        target.layoutUnknownSection = Utils.findRequiredViewAsType(source, R.id.layout_contact_list_unknown, "field 'layoutUnknownSection'", LinearLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.layoutProfile = Utils.findRequiredViewAsType(source, R.id.layout_contact_list_profile, "field 'layoutProfile'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_search_chat, "method 'onSearchChatClick'");
        view2131362356 = view;
        // DebouncingOnClickListener ignores a repeat click that follows too closely on the
        // previous one, so a quick double tap calls onSearchChatClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchChatClick();
            }
        });
    }

    @Override
    public void unbind() {
        ContactListFragment target = this.target;
        // Clearing target before nulling the fields makes any later unbind call throw instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvJuristic = null;
        target.rvNeighbor = null;
        target.rvService = null;
        target.rvUnknown = null;
        target.imvMyDisplay = null;
        target.tvMyName = null;
        target.layoutNeighborSection = null;
        target.layoutJuristicSection = null;
        target.layoutServiceSection = null;
        target.layoutUnknownSection = null;
        target.edtSearch = null;
        target.layoutProfile = null;

        // Removing the listener drops the view's reference to the anonymous class, which holds the
        // fragment.
        view2131362356.setOnClickListener(null);
        view2131362356 = null;
    }
}
