/*
 * Connects PersonalFragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each required view by id and stores it in the fragment's package-visible
 * fields. It also sets click listeners that call the fragment's handler methods. It keeps its own
 * references to the clickable views so unbind can detach them later. unbind reverses all of this
 * and can run only once.
 */
package th.co.fenlanor.myliving.app.profile.personal.fragment.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the binding as already released.
   */
  private PersonalFragment target;

  /**
   * Held only so unbind can remove the listeners. layChangePassword, layForgetPassword and layBack
   * have no matching fragment field, so this is the only reference to them.
   */
  private View editingStateView;
  private View saveStateView;
  private View editImageView;
  private View changePasswordView;
  private View forgotPasswordView;
  private View backView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // a missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.view_editing_state, "field 'viewEditingState' and method 'onViewEditingClicked'");
    target.viewEditingState = view;
    editingStateView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewEditingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_save_state, "field 'viewSaveState' and method 'onViewSaveClicked'");
    target.viewSaveState = view;
    saveStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSaveClicked();
      }
    });
    // Also casts the view, and throws if it is not of the given class.
    target.imvProfileImage = Utils.findRequiredViewAsType(source, R.id.imv_personal_profile_image, "field 'imvProfileImage'", ImageView.class);
    target.edtPersonalFirstName = Utils.findRequiredViewAsType(source, R.id.edtPersonalFirstName, "field 'edtPersonalFirstName'", AppCompatEditText.class);
    target.edtPersonalLastName = Utils.findRequiredViewAsType(source, R.id.edtPersonalLastName, "field 'edtPersonalLastName'", AppCompatEditText.class);
    target.edtPersonalEmail = Utils.findRequiredViewAsType(source, R.id.edtPersonalEmail, "field 'edtPersonalEmail'", AppCompatEditText.class);
    target.edtPersonalTelephone = Utils.findRequiredViewAsType(source, R.id.edtPersonalTelephone, "field 'edtPersonalTelephone'", AppCompatEditText.class);
    // layEditImage is both a typed field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.layEditImage, "field 'layEditImage' and method 'onEditImageClicked'");
    target.layEditImage = Utils.castView(view, R.id.layEditImage, "field 'layEditImage'", FrameLayout.class);
    editImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditImageClicked();
      }
    });
    target.edtPersonalIdentityNo = Utils.findRequiredViewAsType(source, R.id.edtPersonalIdentityNo, "field 'edtPersonalIdentityNo'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.layChangePassword, "method 'onChangePasswordClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layForgetPassword, "method 'onForgotPasswordClicked'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected after onDestroyView.
    target.viewEditingState = null;
    target.viewSaveState = null;
    target.imvProfileImage = null;
    target.edtPersonalFirstName = null;
    target.edtPersonalLastName = null;
    target.edtPersonalEmail = null;
    target.edtPersonalTelephone = null;
    target.layEditImage = null;
    target.edtPersonalIdentityNo = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // fragment.
    editingStateView.setOnClickListener(null);
    editingStateView = null;
    saveStateView.setOnClickListener(null);
    saveStateView = null;
    editImageView.setOnClickListener(null);
    editImageView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
