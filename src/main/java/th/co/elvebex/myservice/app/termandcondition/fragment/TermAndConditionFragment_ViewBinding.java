/*
 * Connects the terms screen's action bar, detail text and confirm button to a
 * TermAndConditionFragment, and forwards confirm taps to its confirmTerm method. unbind nulls
 * those three fields and removes the listener, and it may run only once after construction.
 */
package th.co.elvebex.myservice.app.termandcondition.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class TermAndConditionFragment_ViewBinding implements Unbinder {
    private TermAndConditionFragment target;

    /**
     * Held so unbind can detach the listener from the exact view that received it.
     */
    private View btnConfirmTermView;

    public TermAndConditionFragment_ViewBinding(final TermAndConditionFragment target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
        target.tvTermDetail = Utils.findRequiredViewAsType(source, R.id.tv_term_and_condition_detail, "field 'tvTermDetail'", TextView.class);
        // The button is looked up once as a plain view and then cast, so the same instance serves
        // both the field and the click wiring.
        view = Utils.findRequiredView(source, R.id.btnConfirmTerm, "field 'btnConfirmTerm' and method 'confirmTerm'");
        target.btnConfirmTerm = Utils.castView(view, R.id.btnConfirmTerm, "field 'btnConfirmTerm'", Button.class);
        btnConfirmTermView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmTerm();
            }
        });
    }

    @Override
    public void unbind() {
        TermAndConditionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTermDetail = null;
        target.btnConfirmTerm = null;

        btnConfirmTermView.setOnClickListener(null);
        btnConfirmTermView = null;
    }
}
