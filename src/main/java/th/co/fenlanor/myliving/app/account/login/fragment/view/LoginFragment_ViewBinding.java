/*
 * Connects a LoginFragment to its inflated layout and later undoes that connection. The
 * constructor looks up each required view in source and assigns the register, forgot-password and
 * two text-field views onto the target. It also attaches debounced click listeners, plus one
 * long-click listener, that forward to the fragment's handler methods. The four views carrying
 * listeners are kept in fields so that unbind can detach them. unbind may run only once after
 * construction: it clears the target's view fields and every listener, and a second call throws
 * IllegalStateException.
 */
package th.co.fenlanor.myliving.app.account.login.fragment.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it doubles as the marker that the bindings have already been
   * cleared.
   */
  private LoginFragment target;

  private View view2131363247;

  private View view2131363246;

  private View view2131361993;

  private View view2131361994;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not found under source, so a
    // layout missing this id stops binding here.
    view = Utils.findRequiredView(source, R.id.tv_fragment_login_register_now, "field 'tvRegisterNow' and method 'onRegisterClicked'");
    target.tvRegisterNow = Utils.castView(view, R.id.tv_fragment_login_register_now, "field 'tvRegisterNow'", TextView.class);
    view2131363247 = view;
    // Debounced, so a burst of rapid taps does not call onRegisterClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_login_click_here, "field 'tvForgotPassword' and method 'onForgotPasswordClicked'");
    target.tvForgotPassword = Utils.castView(view, R.id.tv_fragment_login_click_here, "field 'tvForgotPassword'", TextView.class);
    view2131363246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_login_email, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtPassword'", EditText.class);
    // The sign-in button gets listeners only; no field on the target holds it, so the local
    // reference kept below is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_fragment_login_sign_in, "method 'onSignInClicked' and method 'onSignInLongClicked'");
    view2131361993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClicked();
      }
    });
    // The boolean from onSignInLongClicked decides whether the long press is consumed; returning
    // true stops Android from also delivering a click when the finger lifts.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onSignInLongClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_facebook_login, "method 'onFacebookLoginClicked'");
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Guards against a second unbind, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegisterNow = null;
    target.tvForgotPassword = null;
    target.edtEmail = null;
    target.edtPassword = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // no longer call into the fragment.
    view2131363247.setOnClickListener(null);
    view2131363247 = null;
    view2131363246.setOnClickListener(null);
    view2131363246 = null;
    // This view is the only one with both a click and a long-click listener, so both are cleared.
    view2131361993.setOnClickListener(null);
    view2131361993.setOnLongClickListener(null);
    view2131361993 = null;
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
  }
}
