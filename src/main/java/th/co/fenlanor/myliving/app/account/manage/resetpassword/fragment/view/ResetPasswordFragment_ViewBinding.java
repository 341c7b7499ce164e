/*
 * Fills the fragment's annotated fields with views found by id in the inflated layout and routes
 * confirm clicks to onConfirmClicked. unbind reverses all of this.
 */
package th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  private View tvConfirmView;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    // Each lookup fails with its field description if the id is missing or the view has the wrong
    // type.
    target.layOldPassword = Utils.findRequiredViewAsType(source, R.id.lay_reset_password_old_password, "field 'layOldPassword'", LinearLayout.class);
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_reset_password_old_password, "field 'edtOldPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_reset_password_new_password, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_reset_password_confirm_password, "field 'edtConfirmPassword'", EditText.class);
    // The confirm view is fetched untyped so it can be cast into tvConfirm and also kept for
    // removing its listener later.
    View view = Utils.findRequiredView(source, R.id.tv_confirm_reset_password, "field 'tvConfirm' and method 'onConfirmClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm_reset_password, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClicked();
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_reset_password, "field 'actionBar'", MyActionBar.class);
    target.tvErrorPassword = Utils.findRequiredViewAsType(source, R.id.tv_error_password, "field 'tvErrorPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even partial failures leave the binding marked
    // as used.
    this.target = null;

    target.layOldPassword = null;
    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;
    target.tvConfirm = null;
    target.actionBar = null;
    target.tvErrorPassword = null;

    // Removing the listener stops the view from holding the fragment through the anonymous click
    // handler.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
