/*
 * Shows a booking step where the user picks a service address from a nested list and switches
 * between a "select" panel and a "use" panel that shows the chosen address. bindView builds an
 * AddressServiceAdapter from the stored address list and registers this holder as its click
 * listener. It then picks the panel from the model's location flag. Address clicks from the
 * adapter are mapped into a tax address and a location and kept in fields; they are then
 * forwarded, with delete and edit clicks, to the one outer listener. setAddressList must run
 * before bindView for its list to reach the adapter.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.bookingservice.fragment.adapter.AddressServiceAdapter;
import th.co.elvebex.myservice.app.bookingservice.mapping.LinkMappingAddress;
import th.co.elvebex.myservice.app.location.model.LinkLocation;
import th.co.elvebex.myservice.pojo.dao.address.Address;
import th.co.elvebex.myservice.pojo.dao.bookingservice.MainRequestServiceModel;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.AddressTax;

public class LocationViewHolder extends RecyclerView.ViewHolder implements AddressServiceAdapter.OnClickAddressListener {

    @BindView(R.id.linear_add_location)
    LinearLayout linear_add_location;
    @BindView(R.id.relative_location_use)
    RelativeLayout relative_location_use;
    @BindView(R.id.relative_location_select)
    RelativeLayout relative_location_select;
    @BindView(R.id.tvLocationSelected)
    TextView tvLocationSelected;
    @BindView(R.id.rvRecyclerViewLocation)
    RecyclerView rvRecyclerViewLocation;

    @BindView(R.id.btnConfirmLocationService)
    Button btnConfirmLocationService;
    @BindView(R.id.linear_location)
    LinearLayout linear_location;

    /**
     * Starts as an empty list, so bindView has a non-null list to hand to the adapter even if
     * setAddressList was never called.
     */
    private List<Address> addressList = new ArrayList<>();
    private Context context;
    private AddressServiceAdapter addressServiceAdapter;

    public void setOnClickLocationListener(onClickLocationListener onClickLocationListener) {
        this.onClickLocationListener = onClickLocationListener;
    }

    private AddressTax addressTax;
    /**
     * Filled by onClickAddressListener. The select panel's click handler reads its full address
     * for the "use" panel text.
     */
    private LinkLocation linkLocation;
    /**
     * Receives every user action this holder handles; it may be null, and most handlers then drop
     * the click.
     */
    private onClickLocationListener onClickLocationListener;

    public LocationViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * Stores the reference only; the adapter gets it the next time bindView runs.
     */
    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    /**
     * Forwards to the adapter built in bindView; before the first bindView the adapter field is
     * null and this throws NullPointerException.
     */
    public void updarePosition(int position) {
        addressServiceAdapter.updatePosition(position);
    }

    public void bindView(MainRequestServiceModel item) {
        // Any exception during binding is caught and discarded, so a failure part-way leaves the
        // steps before it applied and the rest not done.
        try {

            // A new adapter is built on every bind, so any state held by an earlier adapter is
            // dropped.
            addressServiceAdapter = new AddressServiceAdapter(context);
            addressServiceAdapter.setItemPackage(addressList);
            addressServiceAdapter.setOnClickAddressListener(this);
            rvRecyclerViewLocation.setLayoutManager(new LinearLayoutManager(context));
            rvRecyclerViewLocation.setAdapter(addressServiceAdapter);
            // When the model's location flag is true, the "use" panel shows the model's address
            // text; otherwise the "select" panel shows.
            if (item.isLocation()) {
                onUseLocation(item);
            } else {
                onUnSelect();
            }


            linear_add_location.setOnClickListener(view -> {
                if (onClickLocationListener != null) {
                    onClickLocationListener.onClickLocationListener();
                }
            });
            btnConfirmLocationService.setOnClickListener(view -> onClickLocationListener.onClickSetAddress());
            // Tapping the select panel swaps to the use panel. The text changes only if an address
            // was tapped in the list earlier and its full address is non-empty; otherwise the text
            // already in tvLocationSelected stays.
            relative_location_select.setOnClickListener(view -> {
                relative_location_select.setVisibility(View.GONE);
                relative_location_use.setVisibility(View.VISIBLE);

                if (linkLocation != null && linkLocation.getFull_address() != null && !linkLocation.getFull_address().isEmpty()) {
                    tvLocationSelected.setText(linkLocation.getFull_address());
                }
            });

            // Once an address is shown in use, tapping it asks the listener to change it.
            relative_location_use.setOnClickListener(view -> {
                if (onClickLocationListener != null) {
                    onClickLocationListener.onChangeAddressListener();
                }
            });


        } catch (Exception ignored) {

        }
    }

    /**
     * Joins address detail, a space and the full address; e.g. detail "12/3" and full address
     * "Bangkok 10110" give "12/3 Bangkok 10110". A null getAddressUse() throws here.
     */
    public void onUseLocation(MainRequestServiceModel item) {
        relative_location_select.setVisibility(View.GONE);
        relative_location_use.setVisibility(View.VISIBLE);
        tvLocationSelected.setText(item.getAddressUse().getAddress_detail() + " " + item.getAddressUse().getFull_address());
    }

    public void onUnSelect() {
        relative_location_select.setVisibility(View.VISIBLE);
        relative_location_use.setVisibility(View.GONE);
    }

    @Override
    public void onClickAddressListener(Address address, int position) {
        // The mapped tax address and location are stored before the listener is told, and they
        // are kept even when no listener is set.
        addressTax = LinkMappingAddress.mapping(address);
        linkLocation = LinkMappingAddress.mappingAddress(address);
        if (onClickLocationListener != null) {
            onClickLocationListener.onClickAddressListener(address, position);
        }
    }

    /**
     * Passes the tapped address on to the outer listener's onClickDeleteAddressListener.
     */
    @Override
    public void onClickDelateAddressListener(Address address) {
        if (onClickLocationListener != null) {
            onClickLocationListener.onClickDeleteAddressListener(address);
        }
    }

    @Override
    public void onClickEditAddressListener(Address address) {
        if (onClickLocationListener != null) {
            onClickLocationListener.onClickEditAddressListener(address);
        }
    }

    /**
     * The first three methods receive list clicks passed on from the adapter. The last three
     * receive clicks on this holder's own views: the add-location area, the confirm button and the
     * use panel.
     */
    public interface onClickLocationListener {
        void onClickAddressListener(Address address, int position);

        void onClickDeleteAddressListener(Address address);

        void onClickEditAddressListener(Address address);

        void onClickLocationListener();

        void onClickSetAddress();

        void onChangeAddressListener();
    }
}
