/*
 * Binds the bill payment screen's views to the matching fields on BillSelectPaymentMethodFragment
 * and wires three click handlers. The constructor looks up each view by id in the given source
 * hierarchy, checks its type and stores it on the fragment. Clicks on the save-image, Visa payment
 * and share-image views are forwarded to the fragment's handler methods. unbind() reverses all of
 * this: it clears every field, detaches the listeners, and then refuses a second call. The
 * fragment must not touch these fields before the constructor has run or after unbind().
 */
package th.co.fenlanor.myliving.app.chat.bill.selectpayment.fragment.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class BillSelectPaymentMethodFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind() sets it to null, and that null is what marks the bindings
   * as already cleared.
   */
  private BillSelectPaymentMethodFragment target;

  /**
   * Save-image view, kept here only so unbind() can remove its click listener.
   */
  private View view7f0a00b7;

  /**
   * Visa payment view; the fragment has no field for it, so this reference is the only way
   * unbind() can reach it to detach the listener.
   */
  private View view7f0a0544;

  /**
   * Share-image view, kept so its click listener can be removed in unbind().
   */
  private View view7f0a00b8;

  public BillSelectPaymentMethodFragment_ViewBinding(final BillSelectPaymentMethodFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted description is the text used in that error.
    target.appCompatImageView3 = Utils.findRequiredViewAsType(source, R.id.appCompatImageView3, "field 'appCompatImageView3'", AppCompatImageView.class);
    target.myActionBar = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.myActionBar, "field 'myActionBar'", MyActionBar.class);
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tabMenu, "field 'tabMenu'", TabLayout.class);
    target.layVisaCard = Utils.findRequiredViewAsType(source, R.id.layVisaCard, "field 'layVisaCard'", NestedScrollView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.tvParcelId = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.tvParcelId, "field 'tvParcelId'", AppCompatTextView.class);
    target.rvCreateVisitorSuccessSelectParcel = Utils.findRequiredViewAsType(source, R.id.rvCreateVisitorSuccessSelectParcel, "field 'rvCreateVisitorSuccessSelectParcel'", LinearLayout.class);
    target.tvVisaBillName = Utils.findRequiredViewAsType(source, R.id.tvVisaBillName, "field 'tvVisaBillName'", AppCompatTextView.class);
    target.tvVisaBillDesc = Utils.findRequiredViewAsType(source, R.id.tvVisaBillDesc, "field 'tvVisaBillDesc'", AppCompatTextView.class);
    target.layButton = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.layButton, "field 'layButton'", LinearLayout.class);
    target.layQrPayment = Utils.findRequiredViewAsType(source, R.id.layQrPayment, "field 'layQrPayment'", NestedScrollView.class);
    target.frameLayoutQR = Utils.findRequiredViewAsType(source, R.id.frameLayoutQR, "field 'frameLayoutQR'", FrameLayout.class);
    target.ivQrCodePayment = Utils.findRequiredViewAsType(source, R.id.ivQrCodePayment, "field 'ivQrCodePayment'", AppCompatImageView.class);
    target.tvQRReferentNo = Utils.findRequiredViewAsType(source, R.id.tvQRReferentNo, "field 'tvQRReferentNo'", AppCompatTextView.class);
    target.layQRBillDetail = Utils.findRequiredViewAsType(source, R.id.layQRBillDetail, "field 'layQRBillDetail'", LinearLayout.class);
    target.tvQRBillName = Utils.findRequiredViewAsType(source, R.id.tvQRBillName, "field 'tvQRBillName'", AppCompatTextView.class);
    target.tvQRBillDesc = Utils.findRequiredViewAsType(source, R.id.tvQRBillDesc, "field 'tvQRBillDesc'", AppCompatTextView.class);
    // A single lookup serves both the field and the click handler, which is why the description
    // names both of them.
    view = Utils.findRequiredView(source, R.id.btnSaveImage, "field 'btnSaveImage' and method 'onSaveImageClick'");
    target.btnSaveImage = Utils.castView(view, R.id.btnSaveImage, "field 'btnSaveImage'", AppCompatButton.class);
    view7f0a00b7 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself,
    // so a quick double tap calls onSaveImageClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveImageClick();
      }
    });
    target.rvBillDetailList = Utils.findRequiredViewAsType(source, R.id.rv_list_item_chat_bill_detail, "field 'rvBillDetailList'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_list_item_chat_bill_total, "field 'tvTotal'", TextView.class);
    target.tvVisaBillDue = Utils.findRequiredViewAsType(source, R.id.tvVisaBillDue, "field 'tvVisaBillDue'", TextView.class);
    target.tvVisaPaymentDate = Utils.findRequiredViewAsType(source, R.id.tvVisaPaymentDate, "field 'tvVisaPaymentDate'", TextView.class);
    target.tvQRBillDue = Utils.findRequiredViewAsType(source, R.id.tvQRBillDue, "field 'tvQRBillDue'", TextView.class);
    target.tvQRPaymentDate = Utils.findRequiredViewAsType(source, R.id.tvQRPaymentDate, "field 'tvQRPaymentDate'", TextView.class);
    target.laySaveImage = Utils.findRequiredViewAsType(source, R.id.laySaveImage, "field 'laySaveImage'", LinearLayout.class);
    // This view is looked up only to attach onButtonClick and is never assigned to a fragment
    // field.
    view = Utils.findRequiredView(source, R.id.tvPaymentVisa, "method 'onButtonClick'");
    view7f0a0544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSharedImage, "method 'onSharedImageClick'");
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSharedImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the fields can still be cleared after this.target
    // is nulled.
    BillSelectPaymentMethodFragment target = this.target;
    // A second call to unbind() fails here instead of running into the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appCompatImageView3 = null;
    target.myActionBar = null;
    target.tabMenu = null;
    target.layVisaCard = null;
    target.frameLayout = null;
    target.tvParcelId = null;
    target.rvCreateVisitorSuccessSelectParcel = null;
    target.tvVisaBillName = null;
    target.tvVisaBillDesc = null;
    target.layButton = null;
    target.layQrPayment = null;
    target.frameLayoutQR = null;
    target.ivQrCodePayment = null;
    target.tvQRReferentNo = null;
    target.layQRBillDetail = null;
    target.tvQRBillName = null;
    target.tvQRBillDesc = null;
    target.btnSaveImage = null;
    target.rvBillDetailList = null;
    target.tvTotal = null;
    target.tvVisaBillDue = null;
    target.tvVisaPaymentDate = null;
    target.tvQRBillDue = null;
    target.tvQRPaymentDate = null;
    target.laySaveImage = null;

    // Clearing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer keep it reachable.
    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
    view7f0a0544.setOnClickListener(null);
    view7f0a0544 = null;
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
  }
}
