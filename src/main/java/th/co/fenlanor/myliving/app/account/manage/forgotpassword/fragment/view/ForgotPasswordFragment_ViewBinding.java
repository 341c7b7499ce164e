/*
 * Connects ForgotPasswordFragment's action bar, email field and confirm button to the inflated
 * layout, and sends the confirm button's debounced click to onConfirmClicked. unbind clears those
 * fields and the listener, and throws IllegalStateException if called a second time.
 */
package th.co.fenlanor.myliving.app.account.manage.forgotpassword.fragment.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View view2131363245;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_forgot_password, "field 'actionBar'", MyActionBar.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_forgot_password_email, "field 'edtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_password_confirm, "field 'tvConfirm' and method 'onConfirmClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_forgot_password_confirm, "field 'tvConfirm'", TextView.class);
    // Kept so that unbind can detach the click listener after the target's fields are cleared.
    view2131363245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.edtEmail = null;
    target.tvConfirm = null;

    // Removing the listener before dropping the reference stops a surviving view from calling into
    // the unbound fragment.
    view2131363245.setOnClickListener(null);
    view2131363245 = null;
  }
}
