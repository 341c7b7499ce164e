/*
 * Binds the six views of one address row to the AddressService view holder's fields when
 * constructed, and sets them back to null on unbind, following ButterKnife's Unbinder contract.
 */
package th.co.elvebex.myservice.app.bookingservice.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import th.co.fenlanor.myspace.app.R;

public class AddressServiceAdapter$AddressService_ViewBinding implements Unbinder {
  private AddressServiceAdapter.AddressService target;

  public AddressServiceAdapter$AddressService_ViewBinding(AddressServiceAdapter.AddressService target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the source view or has
    // another type. A layout edit that is not matched in the holder therefore fails at bind time.
    // Note that relative_main_address must be a SwipeRevealLayout and linear_item_address a
    // RelativeLayout.
    target.rdoSelectAddress = Utils.findRequiredViewAsType(source, R.id.rdoSelectAddress, "field 'rdoSelectAddress'", RadioButton.class);
    target.fullAddress = Utils.findRequiredViewAsType(source, R.id.fullAddress, "field 'fullAddress'", TextView.class);
    target.relative_main_address = Utils.findRequiredViewAsType(source, R.id.relative_main_address, "field 'relative_main_address'", SwipeRevealLayout.class);
    target.linear_item_address = Utils.findRequiredViewAsType(source, R.id.linear_item_address, "field 'linear_item_address'", RelativeLayout.class);
    target.btnBookingDeleteAddress = Utils.findRequiredViewAsType(source, R.id.btnBookingDeleteAddress, "field 'btnBookingDeleteAddress'", LinearLayout.class);
    target.ivAddressEdit = Utils.findRequiredViewAsType(source, R.id.ivAddressEdit, "field 'ivAddressEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressServiceAdapter.AddressService target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be collected even while the holder object itself is
    // still referenced.
    target.rdoSelectAddress = null;
    target.fullAddress = null;
    target.relative_main_address = null;
    target.linear_item_address = null;
    target.btnBookingDeleteAddress = null;
    target.ivAddressEdit = null;
  }
}
