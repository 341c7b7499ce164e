/*
 * Shows the contacts as rows with an avatar and a name, and routes taps to a listener supplied by
 * the owner. The owner sets the list with setContacts and must then notify the adapter itself,
 * since setContacts does not. Each row's controls depend on the contact's block flag: a blocked
 * contact (Y) shows an unblock label and a name suffix, while an unblocked one (N) shows an edit
 * icon for the option menu. A tap anywhere on a row goes to onContactClicked.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.listcontact.ListContact;

public class ContactListItemAdapter extends RecyclerView.Adapter<ContactListItemAdapter.FriendViewHolder>{

    /**
     * Null until setContacts is called, and the adapter shows no rows until then.
     */
    private List<ListContact> contacts;
    private ContactListItemListener listener;

    public ContactListItemAdapter(ContactListItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FriendViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_contact_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {
        // Glide loads the avatar asynchronously into the row and shows the avatar icon in its
        // place while loading.
        ListContact contact = contacts.get(position);
        Glide.with(holder.itemView.getContext())
                .load(contact.getUserImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_avatar))
                .into(holder.imvDisplay);

        // The format resource gets two arguments: the friend name, and either the blocked suffix
        // or an empty string. For example, name A with flag Y passes A and (BLOCK). getFriendBlock
        // must not be null here or in the checks below.
        holder.tvContactName.setText(String.format(holder.itemView.getContext().getString(R.string.string_format_2_string_variable), contact.getFriendName(), (contact.getFriendBlock().equals("Y"))?"(BLOCK)":""));

        holder.itemView.setOnClickListener(view -> listener.onContactClicked(contact));

        //hide three dot menu icon if blocked
        holder.imgEdit.setVisibility((contact.getFriendBlock().equals("N"))?View.VISIBLE:View.GONE);
        // For Y or N exactly one of the two controls is shown, and any other flag value hides
        // both.
        holder.tvUnblock.setVisibility((contact.getFriendBlock().equals("Y"))?View.VISIBLE:View.GONE);

        // Only the control made visible above gets a click listener.
        if(contact.getFriendBlock().equals("Y")){
            holder.tvUnblock.setOnClickListener(view -> listener.onUnblockContactClicked(contact));
        }else{
            holder.imgEdit.setOnClickListener(view ->listener.onOptionMenuClicked(contact));
        }

    }

    @Override
    public int getItemCount() {
        // Returns zero rows when no list has been set.
        return (contacts == null) ? 0 :contacts.size();
    }
    public void setContacts(List<ListContact> contacts){
        this.contacts = contacts;
    }

    public interface ContactListItemListener{
        void onContactClicked(ListContact contact);
        void onUnblockContactClicked(ListContact contact);
        void onOptionMenuClicked(ListContact contact);
    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife's generated binding when the
     * constructor calls bind.
     */
    class FriendViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.layout_contact_list_option_menu)
        FrameLayout layoutOptionMenu;
        @BindView(R.id.imv_list_contact_display)
        ImageView imvDisplay;
        @BindView(R.id.tv_list_contact_name)
        TextView tvContactName;
        @BindView(R.id.tv_unblock_message)
        TextView tvUnblock;
        @BindView(R.id.img_edit)
        ImageView imgEdit;

        FriendViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
