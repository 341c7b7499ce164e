/*
 * Looks up each view of the register layout by id, assigns it to RegisterFragment's
 * package-private field, and attaches debounced click listeners that call the fragment's handlers.
 * The three clickable views are kept so that unbind can detach their listeners. unbind also nulls
 * every bound field and throws on a second call. A lookup throws when a required id is missing or
 * has the wrong type, and the message names the field or method concerned.
 */
package th.co.fenlanor.myliving.app.account.create.fragment.view;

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

/**
 * Wires RegisterFragment's fields and click handlers to its layout; unbind undoes this once.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind call is detected.
   */
  private RegisterFragment target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View viewConfirm;

  private View viewTerm;

  private View viewEditImage;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class; the quoted text names the
    // field in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_register, "field 'actionBar'", MyActionBar.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_register_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_register_last_name, "field 'edtLastName'", EditText.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_register_phone_number, "field 'edtPhoneNumber'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_register_email, "field 'edtEmail'", EditText.class);
    target.edtIdentityNo = Utils.findRequiredViewAsType(source, R.id.edt_register_identity_no, "field 'edtIdentityNo'", EditText.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_register_username, "field 'edtUsername'", AppCompatEditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_register_password, "field 'edtPassword'", EditText.class);
    target.edtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.edt_register_password_confirm, "field 'edtPasswordConfirm'", EditText.class);
    target.tvErrorUsername = Utils.findRequiredViewAsType(source, R.id.tv_error_username, "field 'tvErrorUsername'", TextView.class);
    target.tvErrorPassword = Utils.findRequiredViewAsType(source, R.id.tv_error_password, "field 'tvErrorPassword'", TextView.class);
    target.imvProfileImage = Utils.findRequiredViewAsType(source, R.id.imv_personal_profile_image, "field 'imvProfileImage'", ImageView.class);
    // The confirm view is both a field and a click target, so it is found once and then cast. The
    // description names both, for the error message.
    view = Utils.findRequiredView(source, R.id.btn_register_confirm, "field 'btnConfirm' and method 'onConfirmClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_register_confirm, "field 'btnConfirm'", TextView.class);
    viewConfirm = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap calls onConfirmClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClicked();
      }
    });
    // The terms view has a handler but no field, so it is kept only for unbind.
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
    RegisterFragment target = this.target;
    // A second unbind fails here, before touching any cleared reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound from this point on.
    this.target = null;

    // Nulling the fragment's fields drops its references to views of the destroyed layout.
    target.actionBar = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtPhoneNumber = null;
    target.edtEmail = null;
    target.edtIdentityNo = null;
    target.edtUsername = null;
    target.edtPassword = null;
    target.edtPasswordConfirm = null;
    target.tvErrorUsername = null;
    target.tvErrorPassword = null;
    target.imvProfileImage = null;
    target.btnConfirm = null;

    // Removing the listeners stops the views from reaching the fragment through the anonymous
    // listener classes.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewTerm.setOnClickListener(null);
    viewTerm = null;
    viewEditImage.setOnClickListener(null);
    viewEditImage = null;
  }
}
