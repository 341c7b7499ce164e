/*
 * Wires UpdateOneIdDialog's bound fields and click handlers to the views under a given root, and
 * clears them again in unbind. The constructor finds each required view by id, casts it to the
 * field's declared type, and installs debouncing click listeners that forward to the dialog's
 * handler methods. The three clickable views are kept in fields so that unbind can remove their
 * listeners. unbind also nulls every bound field and may run only once.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class UpdateOneIdDialog_ViewBinding implements Unbinder {
    private UpdateOneIdDialog target;

    /**
     * Views that received click listeners, kept so unbind can detach them; the forgot-password
     * view has no matching field on the dialog.
     */
    private View btnCloseAllView;
    private View tvConfirmView;
    private View tvLoginClickHereView;

    public UpdateOneIdDialog_ViewBinding(final UpdateOneIdDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the root, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btnCloseAll, "field 'btnCloseAll' and method 'onViewClicked'");
        target.btnCloseAll = Utils.castView(view, R.id.btnCloseAll, "field 'btnCloseAll'", AppCompatImageView.class);
        btnCloseAllView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so one burst of taps reaches
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_reset_password_old_password, "field 'edtOldPassword'", EditText.class);
        target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_reset_password_new_password, "field 'edtNewPassword'", EditText.class);
        target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_reset_password_confirm_password, "field 'edtConfirmPassword'", EditText.class);
        target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_register_username, "field 'edtUsername'", AppCompatEditText.class);
        target.tvErrorUsername = Utils.findRequiredViewAsType(source, R.id.tv_error_username, "field 'tvErrorUsername'", TextView.class);
        target.tvErrorPassword = Utils.findRequiredViewAsType(source, R.id.tv_error_password, "field 'tvErrorPassword'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_update_user, "field 'tvConfirm' and method 'onConfirmUpdateUserClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm_update_user, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmUpdateUserClicked();
            }
        });
        // Only a click handler is bound here, with no field assignment on the dialog.
        view = Utils.findRequiredView(source, R.id.tv_fragment_login_click_here, "method 'onForgotPasswordClicked'");
        tvLoginClickHereView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotPasswordClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateOneIdDialog target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCloseAll = null;
        target.edtOldPassword = null;
        target.edtNewPassword = null;
        target.edtConfirmPassword = null;
        target.edtUsername = null;
        target.tvErrorUsername = null;
        target.tvErrorPassword = null;
        target.tvConfirm = null;

        // Removing the listeners drops the views' references to the dialog through the anonymous
        // click classes.
        btnCloseAllView.setOnClickListener(null);
        btnCloseAllView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvLoginClickHereView.setOnClickListener(null);
        tvLoginClickHereView = null;
    }
}
