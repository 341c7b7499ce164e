/*
 * Connects ConfirmProfileFragment's fields to views found by id in the inflated layout, and
 * installs click handlers that call onConfirmClicked, termClicked and onEditImageClicked. The
 * ButterKnife lookups throw if an id is missing or the view has the wrong type, so layout and
 * fields must match. The three clickable views are kept so unbind can detach their listeners.
 * unbind nulls every field and the target; a second call throws.
 */
package th.co.fenlanor.myliving.app.account.confirm.fragment.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class ConfirmProfileFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private ConfirmProfileFragment target;

  private View viewConfirm;

  private View viewTerm;

  private View viewEditImage;

  public ConfirmProfileFragment_ViewBinding(final ConfirmProfileFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_register, "field 'actionBar'", MyActionBar.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_register_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_register_last_name, "field 'edtLastName'", EditText.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_register_phone_number, "field 'edtPhoneNumber'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_register_email, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_register_password, "field 'edtPassword'", EditText.class);
    target.edtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.edt_register_password_confirm, "field 'edtPasswordConfirm'", EditText.class);
    // A single lookup supplies both the btnConfirm field and the confirm click handler.
    view = Utils.findRequiredView(source, R.id.btn_confirm_profile_confirm, "field 'btnConfirm' and method 'onConfirmClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm_profile_confirm, "field 'btnConfirm'", TextView.class);
    viewConfirm = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // reset runs, so a quick double tap does not start confirmation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClicked();
      }
    });
    target.edtRegisterUsername = Utils.findRequiredViewAsType(source, R.id.edt_register_username, "field 'edtRegisterUsername'", AppCompatEditText.class);
    target.tvErrorUsername = Utils.findRequiredViewAsType(source, R.id.tv_error_username, "field 'tvErrorUsername'", TextView.class);
    target.tvErrorPassword = Utils.findRequiredViewAsType(source, R.id.tv_error_password, "field 'tvErrorPassword'", TextView.class);
    target.imvProfileImage = Utils.findRequiredViewAsType(source, R.id.imv_personal_profile_image, "field 'imvProfileImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_term, "method 'termClicked'");
    viewTerm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.termClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layEditImage, "method 'onEditImageClicked'");
    viewEditImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtPhoneNumber = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.edtPasswordConfirm = null;
    target.btnConfirm = null;
    target.edtRegisterUsername = null;
    target.tvErrorUsername = null;
    target.tvErrorPassword = null;
    target.imvProfileImage = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewTerm.setOnClickListener(null);
    viewTerm = null;
    viewEditImage.setOnClickListener(null);
    viewEditImage = null;
  }
}
