/*
 * Binds the login layout's views to the fields and click handlers of a LoginDialogFragment, and
 * undoes that binding. The constructor looks up each view by id, throwing when a required view is
 * missing, and stores the four text views on the target. It also attaches debounced click
 * listeners to five views, each calling one of the target's handlers. It keeps its own references
 * to those five views so that unbind can remove their listeners after nulling the target's fields;
 * unbind may run only once.
 */
package th.co.fenlanor.myliving.app.account.login.fragment.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class LoginDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses it as the marker that the bindings are still live.
     */
    private LoginDialogFragment target;

    private View registerNowView;
    private View forgotPasswordView;
    private View signInView;
    private View facebookLoginView;
    private View closeAllView;

    public LoginDialogFragment_ViewBinding(final LoginDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_fragment_login_register_now, "field 'tvRegisterNow' and method 'onRegisterClicked'");
        target.tvRegisterNow = Utils.castView(view, R.id.tv_fragment_login_register_now, "field 'tvRegisterNow'", TextView.class);
        registerNowView = view;
        // DebouncingOnClickListener ignores a click that follows too closely on one already taken,
        // so a double tap does not start two activities or two sign-ins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRegisterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fragment_login_click_here, "field 'tvForgotPassword' and method 'onForgotPasswordClicked'");
        target.tvForgotPassword = Utils.castView(view, R.id.tv_fragment_login_click_here, "field 'tvForgotPassword'", TextView.class);
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onForgotPasswordClicked();
            }
        });
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_login_email, "field 'edtEmail'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtPassword'", EditText.class);
        // The sign-in, Facebook and close buttons have no field on the target, so only the view is
        // kept here, for removing its listener later.
        view = Utils.findRequiredView(source, R.id.btn_fragment_login_sign_in, "method 'onSignInClicked'");
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSignInClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_facebook_login, "method 'onFacebookLoginClicked'");
        facebookLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFacebookLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCloseAll, "method 'onViewClicked'");
        closeAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginDialogFragment target = this.target;
        // A second call throws instead of passing silently, because the target's view fields were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRegisterNow = null;
        target.tvForgotPassword = null;
        target.edtEmail = null;
        target.edtPassword = null;

        // Listeners are removed so these views no longer hold the fragment through the anonymous
        // listener classes.
        registerNowView.setOnClickListener(null);
        registerNowView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        signInView.setOnClickListener(null);
        signInView = null;
        facebookLoginView.setOnClickListener(null);
        facebookLoginView = null;
        closeAllView.setOnClickListener(null);
        closeAllView = null;
    }
}
