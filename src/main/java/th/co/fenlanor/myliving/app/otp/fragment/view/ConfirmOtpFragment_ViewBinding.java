/*
 * Binds ConfirmOtpFragment's four view fields to their layout ids and wires clicks on the confirm
 * view to onConfirmOtpClicked. The constructor looks each view up in the given root and fails if
 * an id is missing or has the wrong type. unbind clears the fields and the click listener so the
 * fragment no longer holds the views.
 */
package th.co.fenlanor.myliving.app.otp.fragment.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class ConfirmOtpFragment_ViewBinding implements Unbinder {
  private ConfirmOtpFragment target;

  private View tvConfirmView;

  @UiThread
  public ConfirmOtpFragment_ViewBinding(final ConfirmOtpFragment target, View source) {
    this.target = target;

    View view;
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edtOtp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_otp, "field 'tvConfirm' and method 'onConfirmOtpClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm_otp, "field 'tvConfirm'", TextView.class);
    // Kept so unbind can remove the click listener set next.
    tvConfirmView = view;
    // The debouncing listener ignores extra taps until the current one is handled, so one tap
    // sends one verification request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmOtpClicked();
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_confirm_otp_email, "field 'tvEmail'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_confirm_otp, "field 'actionBar'", MyActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOtpFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOtp = null;
    target.tvConfirm = null;
    target.tvEmail = null;
    target.actionBar = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
