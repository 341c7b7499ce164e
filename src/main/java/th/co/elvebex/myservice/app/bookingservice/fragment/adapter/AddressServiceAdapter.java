/*
 * Shows a list of addresses as swipeable rows with a radio button, for choosing one address. The
 * list passed to setItemPackage is changed in place: updatePosition and the swipe listener write
 * check and swipe flags onto the Address objects, and onBindViewHolder reads those flags back to
 * draw each row. Taps on the row, the radio button, the edit icon or the delete button are
 * forwarded to the OnClickAddressListener. That listener must be set before any row is tapped.
 */
package th.co.elvebex.myservice.app.bookingservice.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import java.util.List;

import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.address.Address;

public class AddressServiceAdapter extends RecyclerView.Adapter<AddressServiceAdapter.AddressService> {

    /**
     * This is the caller's own list object, not a copy. It stays null until setItemPackage is
     * called, and while it is null getItemCount reports 0.
     */
    private List<Address> addressList;
    private Context mContext;
    private OnClickAddressListener onClickAddressListener;

    public void setOnClickAddressListener(OnClickAddressListener onClickAddressListener) {
        this.onClickAddressListener = onClickAddressListener;
    }

    /**
     * constructor
     */
    public AddressServiceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * set Item List Address
     */
    public void setItemPackage(List<Address> addressList) {
        this.addressList = addressList;
    }

    /**
     * Makes the row at position the only checked one. For example, position 2 in a list of 4 gives
     * flags false, false, true, false. A position outside the list clears every flag. The list
     * must already be set.
     */
    public void updatePosition(int position) {
        for (int i = 0; i < addressList.size(); i++) {
            if (position != i) {
                addressList.get(i).setCheck(false);
            } else {
                addressList.get(i).setCheck(true);
            }
            notifyDataSetChanged();
        }
    }


    @Override
    public AddressService onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_summary_address_service, parent, false);
        return new AddressService(view);
    }

    @Override
    public void onBindViewHolder(final AddressService holder, final int position) {
        Address address = addressList.get(position);
        holder.fullAddress.setText(address.getAddressDetail() + " " + address.getFullAddress());
        // The radio state comes from the model flag, so a recycled holder shows its current item
        // rather than the item it held before.
        holder.rdoSelectAddress.setChecked(addressList.get(position).isCheck());

        // Each handler captures the bound position and looks the item up again on click, so it
        // acts on whatever item sits at that index when tapped.
        holder.ivAddressEdit.setOnClickListener(v -> {
            onClickAddressListener.onClickEditAddressListener(addressList.get(position));
        });

        holder.rdoSelectAddress.setOnClickListener(v -> {
            onClickAddressListener.onClickAddressListener(addressList.get(position), position);
        });

        holder.linear_item_address.setOnClickListener(v -> {
            onClickAddressListener.onClickAddressListener(addressList.get(position), position);
        });

        holder.btnBookingDeleteAddress.setOnClickListener(v -> {
            onClickAddressListener.onClickDelateAddressListener(addressList.get(position));
        });

        // The open or closed state is replayed from the model, because the holder may be recycled
        // from a row that was swiped differently. Passing true makes the change animate.
        if (address.isSwipe()) {
            holder.relative_main_address.open(true);
        } else {
            holder.relative_main_address.close(true);
        }

        // Each bind attaches a new listener, replacing the one tied to the holder's previous item,
        // so flag updates go to the current position.
        holder.relative_main_address.setSwipeListener(onStateChangedListener(position));
    }

    /**
     * Keeps each Address's swipe flag in step with the gesture, so that onBindViewHolder can
     * restore it on rebind.
     */
    private SwipeRevealLayout.SwipeListener onStateChangedListener(final int position) {

        return new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {
                addressList.get(position).setSwipe(false);
            }

            @Override
            public void onOpened(SwipeRevealLayout view) {
                // Clears the swipe flag of every other row, so at most one row stays flagged open.
                // The opened row's own flag is set to true.
                for (int i = 0; i < addressList.size(); i++) {
                    if (i == position) {
                        if (addressList.get(i).isSwipe()) {
                            addressList.get(i).setSwipe(true);
                        } else {
                            addressList.get(i).setSwipe(true);
                        }
                    } else {
                        addressList.get(i).setSwipe(false);
                    }
                }
                // Rebinding every row makes the other rows close, since their flags were just
                // cleared.
                notifyDataSetChanged();
            }

            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {

            }
        };

    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet shows as empty instead of throwing.
        return addressList == null ? 0 : addressList.size();
    }

    /**
     * viewHolder
     */
    class AddressService extends RecyclerView.ViewHolder {
        @BindView(R.id.rdoSelectAddress)
        RadioButton rdoSelectAddress;
        @BindView(R.id.fullAddress)
        TextView fullAddress;
        @BindView(R.id.relative_main_address)
        SwipeRevealLayout relative_main_address;
        @BindView(R.id.linear_item_address)
        RelativeLayout linear_item_address;
        @BindView(R.id.btnBookingDeleteAddress)
        LinearLayout btnBookingDeleteAddress;
        @BindView(R.id.ivAddressEdit)
        ImageView ivAddressEdit;

        AddressService(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated AddressService_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Listener
     */
    public interface OnClickAddressListener {
        /**
         * position is the row index, which the caller can pass to updatePosition to move the
         * single check.
         */
        void onClickAddressListener(Address address, int position);

        void onClickEditAddressListener(Address address);

        void onClickDelateAddressListener(Address address);
    }

}
