/*
 * Connects a TaxInvoiceServicesFragment to the views of its layout. The constructor looks up each
 * required view under a given root, casts it, stores it in the fragment's field, and wires the
 * confirm button to the fragment's onConfirmTaxAddress. unbind reverses all of this by nulling
 * every field and detaching the click listener. It can run once after the constructor; a second
 * call throws.
 */
package th.co.elvebex.myservice.app.bookingservice.tax.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.components.ui.CustomSpinner;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class TaxInvoiceServicesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the only marker that this binding is already cleared.
   */
  private TaxInvoiceServicesFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still detach the click listener after
   * it nulls btnConfirmTax.
   */
  private View viewBtnConfirmTax;

  @UiThread
  public TaxInvoiceServicesFragment_ViewBinding(final TaxInvoiceServicesFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in that error message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
    target.edtTaxPlayer = Utils.findRequiredViewAsType(source, R.id.edtTaxPlayer, "field 'edtTaxPlayer'", EditText.class);
    target.identification = Utils.findRequiredViewAsType(source, R.id.identification, "field 'identification'", EditText.class);
    target.edtHomeNo = Utils.findRequiredViewAsType(source, R.id.edtHomeNo, "field 'edtHomeNo'", EditText.class);
    // Field and id names differ here, since edtSoy comes from R.id.soy and edtSoyShip from
    // R.id.soyShip, so search by id when tracing a view.
    target.edtSoy = Utils.findRequiredViewAsType(source, R.id.soy, "field 'edtSoy'", EditText.class);
    target.spnProvince = Utils.findRequiredViewAsType(source, R.id.spnProvince, "field 'spnProvince'", CustomSpinner.class);
    target.spnDistrict = Utils.findRequiredViewAsType(source, R.id.spnDistrict, "field 'spnDistrict'", CustomSpinner.class);
    target.spnSubDistrict = Utils.findRequiredViewAsType(source, R.id.spnSubDistrict, "field 'spnSubDistrict'", CustomSpinner.class);
    target.edtRoad = Utils.findRequiredViewAsType(source, R.id.edtRoad, "field 'edtRoad'", EditText.class);
    target.edtPost = Utils.findRequiredViewAsType(source, R.id.edtPost, "field 'edtPost'", EditText.class);
    target.rdoSameTaxAddress = Utils.findRequiredViewAsType(source, R.id.rdoSameTaxAddress, "field 'rdoSameTaxAddress'", CheckBox.class);
    // The Ship fields repeat the tax address fields above one for one, each bound to its own Ship
    // id.
    target.edtHomeNoShip = Utils.findRequiredViewAsType(source, R.id.edtHomeNoShip, "field 'edtHomeNoShip'", EditText.class);
    target.edtSoyShip = Utils.findRequiredViewAsType(source, R.id.soyShip, "field 'edtSoyShip'", EditText.class);
    target.spnProvinceShip = Utils.findRequiredViewAsType(source, R.id.spnProvinceShip, "field 'spnProvinceShip'", CustomSpinner.class);
    target.spnDistrictShip = Utils.findRequiredViewAsType(source, R.id.spnDistrictShip, "field 'spnDistrictShip'", CustomSpinner.class);
    target.spnSubDistrictShip = Utils.findRequiredViewAsType(source, R.id.spnSubDistrictShip, "field 'spnSubDistrictShip'", CustomSpinner.class);
    target.edtRoadShip = Utils.findRequiredViewAsType(source, R.id.edtRoadShip, "field 'edtRoadShip'", EditText.class);
    target.edtPostShip = Utils.findRequiredViewAsType(source, R.id.edtPostShip, "field 'edtPostShip'", EditText.class);
    // Looked up untyped first because the same view feeds both the button field and the click
    // listener; the typed cast follows on the next line.
    view = Utils.findRequiredView(source, R.id.btnConfirmTax, "field 'btnConfirmTax' and method 'onConfirmTaxAddress'");
    target.btnConfirmTax = Utils.castView(view, R.id.btnConfirmTax, "field 'btnConfirmTax'", Button.class);
    viewBtnConfirmTax = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls onConfirmTaxAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmTaxAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxInvoiceServicesFragment target = this.target;
    // target is cleared before the fields are, so this binding cannot be used again even by this
    // same call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.edtTaxPlayer = null;
    target.identification = null;
    target.edtHomeNo = null;
    target.edtSoy = null;
    target.spnProvince = null;
    target.spnDistrict = null;
    target.spnSubDistrict = null;
    target.edtRoad = null;
    target.edtPost = null;
    target.rdoSameTaxAddress = null;
    target.edtHomeNoShip = null;
    target.edtSoyShip = null;
    target.spnProvinceShip = null;
    target.spnDistrictShip = null;
    target.spnSubDistrictShip = null;
    target.edtRoadShip = null;
    target.edtPostShip = null;
    target.btnConfirmTax = null;

    // Removing the listener drops the anonymous class, which holds the fragment and would
    // otherwise stay reachable from the button view.
    viewBtnConfirmTax.setOnClickListener(null);
    viewBtnConfirmTax = null;
  }
}
