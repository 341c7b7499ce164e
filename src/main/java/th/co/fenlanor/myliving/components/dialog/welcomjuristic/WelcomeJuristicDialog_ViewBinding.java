/*
 * Connects a WelcomeJuristicDialog to its views. The constructor looks up the title and both
 * buttons by id under source, writes them into the dialog's fields, and wires the two buttons to
 * the dialog's click handlers. unbind undoes this by clearing those fields and removing the click
 * listeners. unbind may run only once per binding.
 */
package th.co.fenlanor.myliving.components.dialog.welcomjuristic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class WelcomeJuristicDialog_ViewBinding implements Unbinder {
    private WelcomeJuristicDialog target;

    /**
     * These hold the two clickable views only so that unbind can remove the listeners installed on
     * them.
     */
    private View view2131363240;
    private View view2131363241;

    public WelcomeJuristicDialog_ViewBinding(WelcomeJuristicDialog target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing under source or has the wrong type. The
        // text argument names the field and method for that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dialog_negative, "field 'tvNegative' and method 'onNegativeClicked'");
        target.tvNegative = Utils.castView(view, R.id.tv_dialog_negative, "field 'tvNegative'", TextView.class);
        view2131363240 = view;
        // The debouncing listener filters rapid repeat taps before calling the dialog's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNegativeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_positive, "field 'tvPositive' and method 'onPositiveClicked'");
        target.tvPositive = Utils.castView(view, R.id.tv_dialog_positive, "field 'tvPositive'", TextView.class);
        view2131363241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPositiveClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WelcomeJuristicDialog target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNegative = null;
        target.tvPositive = null;

        // Removing the listeners breaks the link from each view back to the dialog.
        view2131363240.setOnClickListener(null);
        view2131363240 = null;
        view2131363241.setOnClickListener(null);
        view2131363241 = null;
    }
}
