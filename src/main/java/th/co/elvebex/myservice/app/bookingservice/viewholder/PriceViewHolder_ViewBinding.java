/*
 * Connects PriceViewHolder's annotated fields to views in its item layout and later disconnects
 * them. The constructor looks up each id under the source view and assigns the view to the
 * matching field. It throws an exception naming that field if a view is missing or has the wrong
 * type. unbind sets all those fields to null and drops its target, so it can succeed only once.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class PriceViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; null after unbind.
   */
  private PriceViewHolder target;

  /**
   * Runs when the holder calls ButterKnife.bind, so each listed view must exist in the item layout
   * before bindView uses it.
   */
  public PriceViewHolder_ViewBinding(PriceViewHolder target, View source) {
    this.target = target;

    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvVat = Utils.findRequiredViewAsType(source, R.id.tvVat, "field 'tvVat'", TextView.class);
    target.tvSummaryVat = Utils.findRequiredViewAsType(source, R.id.tvSummaryVat, "field 'tvSummaryVat'", TextView.class);
    target.edtPromotionCode = Utils.findRequiredViewAsType(source, R.id.edtPromotionCode, "field 'edtPromotionCode'", EditText.class);
    target.btnCheckPromotion = Utils.findRequiredViewAsType(source, R.id.btnCheckPromotion, "field 'btnCheckPromotion'", Button.class);
    target.tvSummaryPrice = Utils.findRequiredViewAsType(source, R.id.tvSummaryPrice, "field 'tvSummaryPrice'", TextView.class);
    target.btnCreateOrderService = Utils.findRequiredViewAsType(source, R.id.btnCreateOrderService, "field 'btnCreateOrderService'", Button.class);
    target.checkInvoice = Utils.findRequiredViewAsType(source, R.id.checkInvoice, "field 'checkInvoice'", CheckBox.class);
    target.linear_invoice = Utils.findRequiredViewAsType(source, R.id.linear_invoice, "field 'linear_invoice'", LinearLayout.class);
    target.linear_discount = Utils.findRequiredViewAsType(source, R.id.linear_discount, "field 'linear_discount'", LinearLayout.class);
    target.tvSummaryDiscount = Utils.findRequiredViewAsType(source, R.id.tvSummaryDiscount, "field 'tvSummaryDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSize = null;
    target.tvPrice = null;
    target.tvVat = null;
    target.tvSummaryVat = null;
    target.edtPromotionCode = null;
    target.btnCheckPromotion = null;
    target.tvSummaryPrice = null;
    target.btnCreateOrderService = null;
    target.checkInvoice = null;
    target.linear_invoice = null;
    target.linear_discount = null;
    target.tvSummaryDiscount = null;
  }
}
