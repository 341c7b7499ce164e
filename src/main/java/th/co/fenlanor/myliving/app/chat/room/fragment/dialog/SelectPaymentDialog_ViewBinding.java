/*
 * Connects SelectPaymentDialog's annotated fields to views in a given view tree and wires the pay
 * button's click. The constructor looks up each id in source, checks the view's type and stores it
 * in the target. unbind later clears the same fields and the click listener, and may run only once
 * per binding.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

public class SelectPaymentDialog_ViewBinding implements Unbinder {
    private SelectPaymentDialog target;

    /**
     * Kept so that unbind can remove the click listener after the target's field has been cleared.
     */
    private View layButtonView;

    @UiThread
    public SelectPaymentDialog_ViewBinding(SelectPaymentDialog target, View source) {
        this.target = target;

        // Required lookups throw IllegalStateException naming the field when the id is missing,
        // and a view of the wrong type fails the same way.
        target.appCompatImageView3 = Utils.findRequiredViewAsType(source, R.id.appCompatImageView3, "field 'appCompatImageView3'", AppCompatImageView.class);
        target.myActionBar = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.myActionBar, "field 'myActionBar'", MyActionBar.class);
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tabMenu, "field 'tabMenu'", TabLayout.class);
        target.layVisaCard = Utils.findRequiredViewAsType(source, R.id.layVisaCard, "field 'layVisaCard'", NestedScrollView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.tvParcelId = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.tvParcelId, "field 'tvParcelId'", AppCompatTextView.class);
        target.rvCreateVisitorSuccessSelectParcel = Utils.findRequiredViewAsType(source, R.id.rvCreateVisitorSuccessSelectParcel, "field 'rvCreateVisitorSuccessSelectParcel'", LinearLayout.class);
        target.tvVisaBillName = Utils.findRequiredViewAsType(source, R.id.tvVisaBillName, "field 'tvVisaBillName'", AppCompatTextView.class);
        target.tvVisaBillDesc = Utils.findRequiredViewAsType(source, R.id.tvVisaBillDesc, "field 'tvVisaBillDesc'", AppCompatTextView.class);
        View view;
        // layButton is looked up once and serves both the field and the click method, which is why
        // the description names both.
        view = Utils.findRequiredView(source, th.co.fenlanor.myspace.app.R.id.layButton, "field 'layButton' and method 'onButtonClick'");
        target.layButton = Utils.castView(view, th.co.fenlanor.myspace.app.R.id.layButton, "field 'layButton'", LinearLayout.class);
        layButtonView = view;
        // The debouncing listener ignores further clicks until the main thread runs its posted
        // reset, so a quick double tap calls onButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick();
            }
        });
        target.layQrPayment = Utils.findRequiredViewAsType(source, R.id.layQrPayment, "field 'layQrPayment'", NestedScrollView.class);
        target.frameLayoutQR = Utils.findRequiredViewAsType(source, R.id.frameLayoutQR, "field 'frameLayoutQR'", FrameLayout.class);
        target.ivQrCodePayment = Utils.findRequiredViewAsType(source, R.id.ivQrCodePayment, "field 'ivQrCodePayment'", AppCompatImageView.class);
        target.tvQRReferentNo = Utils.findRequiredViewAsType(source, R.id.tvQRReferentNo, "field 'tvQRReferentNo'", AppCompatTextView.class);
        target.layQRBillDetail = Utils.findRequiredViewAsType(source, R.id.layQRBillDetail, "field 'layQRBillDetail'", LinearLayout.class);
        target.tvQRBillName = Utils.findRequiredViewAsType(source, R.id.tvQRBillName, "field 'tvQRBillName'", AppCompatTextView.class);
        target.tvQRBillDesc = Utils.findRequiredViewAsType(source, R.id.tvQRBillDesc, "field 'tvQRBillDesc'", AppCompatTextView.class);
        target.btnSaveImage = Utils.findRequiredViewAsType(source, R.id.btnSaveImage, "field 'btnSaveImage'", AppCompatButton.class);
        target.rvBillDetailList = Utils.findRequiredViewAsType(source, R.id.rv_list_item_chat_bill_detail, "field 'rvBillDetailList'", RecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_list_item_chat_bill_total, "field 'tvTotal'", TextView.class);
        target.tvVisaBillDue = Utils.findRequiredViewAsType(source, R.id.tvVisaBillDue, "field 'tvVisaBillDue'", TextView.class);
        target.tvVisaPaymentDate = Utils.findRequiredViewAsType(source, R.id.tvVisaPaymentDate, "field 'tvVisaPaymentDate'", TextView.class);
        target.tvQRBillDue = Utils.findRequiredViewAsType(source, R.id.tvQRBillDue, "field 'tvQRBillDue'", TextView.class);
        target.tvQRPaymentDate = Utils.findRequiredViewAsType(source, R.id.tvQRPaymentDate, "field 'tvQRPaymentDate'", TextView.class);
        target.laySaveImage = Utils.findRequiredViewAsType(source, R.id.laySaveImage, "field 'laySaveImage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPaymentDialog target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be collected while the dialog object lives on.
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

        // The listener reaches the target through onButtonClick, so it is removed together with
        // the stored view.
        layButtonView.setOnClickListener(null);
        layButtonView = null;
    }
}
