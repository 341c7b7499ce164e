/*
 * Connects LocationHelperFragment to its layout: the constructor looks up each required view in
 * the source view and stores it in the fragment's fields. It also wires three buttons to fragment
 * methods through debouncing click listeners. unbind reverses all of this by clearing the
 * fragment's fields and the button listeners. The fragment's fields are valid only between
 * construction and unbind, and unbind may run only once.
 */
package th.co.elvebex.myservice.app.location.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.components.ui.CustomSpinner;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class LocationHelperFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. A null value means the bindings are already cleared, and
   * unbind uses that to reject a second call.
   */
  private LocationHelperFragment target;

  /**
   * Keeps its own reference to the button so unbind can still remove the listener after the
   * fragment's field has been set to null.
   */
  private View btnConfirmLocationView;

  private View btnConfirmAgainLocationView;

  private View btnDeleteLocationView;

  public LocationHelperFragment_ViewBinding(final LocationHelperFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source view or has a different
    // type. The quoted description is used only in that error message.
    target.relativeMainAddress = Utils.findRequiredViewAsType(source, R.id.relative_main_address, "field 'relativeMainAddress'", RelativeLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'address'", TextView.class);
    target.placeAutocompleteView = Utils.findRequiredViewAsType(source, R.id.place_autocomplete_view, "field 'placeAutocompleteView'", CardView.class);
    target.btnCurrent = Utils.findRequiredViewAsType(source, R.id.btnCurrentLocation, "field 'btnCurrent'", ImageButton.class);
    // The view is looked up untyped and then cast separately, because the same reference is also
    // needed for the click listener and for the field kept in this class.
    view = Utils.findRequiredView(source, R.id.btnConfirmLocation, "field 'btnConfirmLocation' and method 'onToConfirmAddress'");
    target.btnConfirmLocation = Utils.castView(view, R.id.btnConfirmLocation, "field 'btnConfirmLocation'", Button.class);
    btnConfirmLocationView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself. A quick
    // double tap therefore calls onToConfirmAddress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToConfirmAddress();
      }
    });
    target.scrollConfirmAddress = Utils.findRequiredViewAsType(source, R.id.scroll_confirm_address, "field 'scrollConfirmAddress'", ScrollView.class);
    target.tvAddressAgain = Utils.findRequiredViewAsType(source, R.id.tvAddressAgain, "field 'tvAddressAgain'", TextView.class);
    target.edtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edtAddressDetail, "field 'edtAddressDetail'", EditText.class);
    target.spnProvince = Utils.findRequiredViewAsType(source, R.id.spnProvince, "field 'spnProvince'", CustomSpinner.class);
    target.spnDistrict = Utils.findRequiredViewAsType(source, R.id.spnDistrict, "field 'spnDistrict'", CustomSpinner.class);
    target.tvMoreAddress = Utils.findRequiredViewAsType(source, R.id.tvMoreAddress, "field 'tvMoreAddress'", EditText.class);
    // Follows the same pattern as the first button, but this button is wired to
    // onConfirmCreateAddress.
    view = Utils.findRequiredView(source, R.id.btnConfirmAgainLocation, "field 'btnConfirmAgainLocation' and method 'onConfirmCreateAddress'");
    target.btnConfirmAgainLocation = Utils.castView(view, R.id.btnConfirmAgainLocation, "field 'btnConfirmAgainLocation'", Button.class);
    btnConfirmAgainLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmCreateAddress();
      }
    });
    // This button is wired to onDeleteLocation in the same way.
    view = Utils.findRequiredView(source, R.id.btnDeleteLocation, "field 'btnDeleteLocation' and method 'onDeleteLocation'");
    target.btnDeleteLocation = Utils.castView(view, R.id.btnDeleteLocation, "field 'btnDeleteLocation'", Button.class);
    btnDeleteLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteLocation();
      }
    });
  }

  @Override
  public void unbind() {
    LocationHelperFragment target = this.target;
    // A second unbind call reaches this check with a null target and throws instead of failing
    // later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails at the check above.
    this.target = null;

    target.relativeMainAddress = null;
    target.actionBar = null;
    target.address = null;
    target.placeAutocompleteView = null;
    target.btnCurrent = null;
    target.btnConfirmLocation = null;
    target.scrollConfirmAddress = null;
    target.tvAddressAgain = null;
    target.edtAddressDetail = null;
    target.spnProvince = null;
    target.spnDistrict = null;
    target.tvMoreAddress = null;
    target.btnConfirmAgainLocation = null;
    target.btnDeleteLocation = null;

    // The anonymous listeners capture the fragment, so removing them keeps the views from holding
    // the fragment after unbind.
    btnConfirmLocationView.setOnClickListener(null);
    btnConfirmLocationView = null;
    btnConfirmAgainLocationView.setOnClickListener(null);
    btnConfirmAgainLocationView = null;
    btnDeleteLocationView.setOnClickListener(null);
    btnDeleteLocationView = null;
  }
}
