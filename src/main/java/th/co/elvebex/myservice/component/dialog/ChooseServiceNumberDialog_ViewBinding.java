/*
 * Connects the number dialog's title, confirm and cancel buttons, picker list, remark container
 * and remark field to a ChooseServiceNumberDialog, and forwards cancel taps to onCancelClicked.
 * Only the cancel button is wired here; the confirm button is just stored, because the dialog sets
 * its listener itself. unbind nulls all six fields, detaches the cancel listener, and throws if
 * called a second time.
 */
package th.co.elvebex.myservice.component.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class ChooseServiceNumberDialog_ViewBinding implements Unbinder {
    private ChooseServiceNumberDialog target;

    /**
     * Held so unbind removes the listener from the same view that received it.
     */
    private View btnNagativeView;

    public ChooseServiceNumberDialog_ViewBinding(final ChooseServiceNumberDialog target, View source) {
        this.target = target;

        View view;
        target.titleDialog = Utils.findRequiredViewAsType(source, R.id.tv_popup_service_title, "field 'titleDialog'", TextView.class);
        target.btnConfirmNumber = Utils.findRequiredViewAsType(source, R.id.btnConfirmNumber, "field 'btnConfirmNumber'", Button.class);
        // A missing view or a wrong type throws at bind time, and the quoted text names the field
        // in the message.
        view = Utils.findRequiredView(source, R.id.tv_action_service_negative, "field 'btnNagative' and method 'onCancelClicked'");
        target.btnNagative = Utils.castView(view, R.id.tv_action_service_negative, "field 'btnNagative'", Button.class);
        btnNagativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        // Looked up as a plain RecyclerView, because the dialog installs its own layout manager
        // and adapter later.
        target.horizontalPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'horizontalPicker'", RecyclerView.class);
        target.layCustomerRemark = Utils.findRequiredViewAsType(source, R.id.layCustomerRemark, "field 'layCustomerRemark'", LinearLayout.class);
        target.edtCustomerRemark = Utils.findRequiredViewAsType(source, R.id.edtCustomerRemark, "field 'edtCustomerRemark'", EditText.class);
    }

    @Override
    public void unbind() {
        ChooseServiceNumberDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleDialog = null;
        target.btnConfirmNumber = null;
        target.btnNagative = null;
        target.horizontalPicker = null;
        target.layCustomerRemark = null;
        target.edtCustomerRemark = null;

        btnNagativeView.setOnClickListener(null);
        btnNagativeView = null;
    }
}
