/*
 * Shows nearby contacts in a RecyclerView, one row per contact with an avatar, a name and an
 * option-menu button. The caller supplies the list through setContacts and the click handler
 * through the constructor. Each bound row loads its avatar with Glide and passes option-menu taps
 * to the listener along with that row's contact.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.listnearby.NearbyContact;

public class DiscoveryListItemAdapter extends RecyclerView.Adapter<DiscoveryListItemAdapter.DiscoveryViewHolder> {

    /**
     * Null until setContacts is called. getItemCount counts null as zero rows, so onBindViewHolder
     * never reads it before a list is set.
     */
    private List<NearbyContact> contacts;
    private DiscoveryContactListener listener;

    public DiscoveryListItemAdapter(DiscoveryContactListener listener) {
        this.listener = listener;
    }

    @Override
    public DiscoveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiscoveryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_nearby_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(DiscoveryViewHolder holder, int position) {
        NearbyContact nearbyContact = contacts.get(position);
        // The placeholder shows the avatar icon while the image loads, so a recycled row does not
        // go on showing the previous contact's picture.
        Glide.with(holder.itemView.getContext()).load(nearbyContact.getUserImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar))
                .into(holder.imvDisplay);
        // A null name is set as empty text rather than skipped, because a recycled holder would
        // otherwise keep the previous contact's name.
        if (nearbyContact.getUserProfileName() != null)
            holder.tvName.setText(nearbyContact.getUserProfileName());
        else
            holder.tvName.setText("");
        // The listener is replaced on each bind, and the lambda captures this row's contact, so a
        // tap reports the contact currently shown.
        holder.layoutOptionMenu.setOnClickListener(view -> listener.onOptionMenuClick(nearbyContact));
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    /**
     * Stores the list as given and does not notify the adapter, so the caller must call a notify
     * method for the RecyclerView to redraw.
     */
    public void setContacts(List<NearbyContact> contacts) {
        this.contacts = contacts;
    }

    class DiscoveryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_nearby_contact_display)
        CircleImageView imvDisplay;

        @BindView(R.id.tv_nearby_contact_name)
        TextView tvName;

        @BindView(R.id.layout_contact_list_option_menu)
        FrameLayout layoutOptionMenu;

        DiscoveryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DiscoveryContactListener {
        void onOptionMenuClick(NearbyContact nearbyContact);
    }
}
