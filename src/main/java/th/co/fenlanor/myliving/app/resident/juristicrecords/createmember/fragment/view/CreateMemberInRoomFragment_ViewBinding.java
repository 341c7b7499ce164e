/*
 * Wires the create-member fragment's form controls to its fields and later clears them, in the
 * form ButterKnife's Unbinder expects. The constructor looks up each of the seventeen views in the
 * inflated source view and assigns it to the matching field of the fragment, and unbind nulls the
 * same fields. Construction has to happen after the layout is inflated. Unbind may run only once
 * per binder, because the target reference is dropped on the first call.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.components.ui.CustomSpinner;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class CreateMemberInRoomFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private CreateMemberInRoomFragment target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws IllegalStateException when the id
   * is absent from source or the view is not of the given class. The quoted field text is what
   * appears in that message. A layout missing any of these ids therefore fails here, when the
   * fragment's view is bound, rather than later with a null field.
   */
  public CreateMemberInRoomFragment_ViewBinding(CreateMemberInRoomFragment target, View source) {
    this.target = target;

    target.actionbarCreateMemberInRoom = Utils.findRequiredViewAsType(source, R.id.actionbarCreateMemberInRoom, "field 'actionbarCreateMemberInRoom'", MyActionBar.class);
    target.ivJuristicCreateMemberInRoom = Utils.findRequiredViewAsType(source, R.id.ivJuristicCreateMemberInRoom, "field 'ivJuristicCreateMemberInRoom'", AppCompatImageView.class);
    // This id, and the date picker container id below, are taken from the myliving app R class,
    // while the other ids use the imported R.
    target.lblJuristicCreateMemberInRoomName = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.lblJuristicCreateMemberInRoomName, "field 'lblJuristicCreateMemberInRoomName'", AppCompatTextView.class);
    target.edtJuristicCreateMemberInRoomName = Utils.findRequiredViewAsType(source, R.id.edtJuristicCreateMemberInRoomName, "field 'edtJuristicCreateMemberInRoomName'", AppCompatEditText.class);
    target.spinnerJuristicCreateMemberInRoomSex = Utils.findRequiredViewAsType(source, R.id.spinnerJuristicCreateMemberInRoomSex, "field 'spinnerJuristicCreateMemberInRoomSex'", CustomSpinner.class);
    target.edtJuristicCreateMemberInRoomBirth = Utils.findRequiredViewAsType(source, R.id.edtJuristicCreateMemberInRoomBirth, "field 'edtJuristicCreateMemberInRoomBirth'", AppCompatEditText.class);
    target.layoutJuristicCreateMemberInRoomShowDatePicker = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.layoutJuristicCreateMemberInRoomShowDatePicker, "field 'layoutJuristicCreateMemberInRoomShowDatePicker'", FrameLayout.class);
    target.spinnerJuristicCreateMemberInRoomBuilding = Utils.findRequiredViewAsType(source, R.id.spinnerJuristicCreateMemberInRoomBuilding, "field 'spinnerJuristicCreateMemberInRoomBuilding'", CustomSpinner.class);
    target.spinnerJuristicCreateMemberInRoomMemberType = Utils.findRequiredViewAsType(source, R.id.spinnerJuristicCreateMemberInRoomMemberType, "field 'spinnerJuristicCreateMemberInRoomMemberType'", CustomSpinner.class);
    target.spinnerJuristicCreateMemberInRoomMaritalStatus = Utils.findRequiredViewAsType(source, R.id.spinnerJuristicCreateMemberInRoomMaritalStatus, "field 'spinnerJuristicCreateMemberInRoomMaritalStatus'", CustomSpinner.class);
    target.edtJuristicCreateMemberInRoomTel = Utils.findRequiredViewAsType(source, R.id.edtJuristicCreateMemberInRoomTel, "field 'edtJuristicCreateMemberInRoomTel'", AppCompatEditText.class);
    target.edtJuristicCreateMemberInRoomEmail = Utils.findRequiredViewAsType(source, R.id.edtJuristicCreateMemberInRoomEmail, "field 'edtJuristicCreateMemberInRoomEmail'", AppCompatEditText.class);
    target.edtJuristicCreateMemberInRoomIdCard = Utils.findRequiredViewAsType(source, R.id.edtJuristicCreateMemberInRoomIdCard, "field 'edtJuristicCreateMemberInRoomIdCard'", AppCompatEditText.class);
    target.edtJuristicCreateMemberInRoomCarNo = Utils.findRequiredViewAsType(source, R.id.edtJuristicCreateMemberInRoomCarNo, "field 'edtJuristicCreateMemberInRoomCarNo'", AppCompatEditText.class);
    target.spinnerJuristicCreateMemberInRoomCarBrand = Utils.findRequiredViewAsType(source, R.id.spinnerJuristicCreateMemberInRoomCarBrand, "field 'spinnerJuristicCreateMemberInRoomCarBrand'", CustomSpinner.class);
    target.edtJuristicCreateMemberInRoomRemark = Utils.findRequiredViewAsType(source, R.id.edtJuristicCreateMemberInRoomRemark, "field 'edtJuristicCreateMemberInRoomRemark'", AppCompatEditText.class);
    target.btnJuristicCreateMemberInRoom = Utils.findRequiredViewAsType(source, R.id.btnJuristicCreateMemberInRoom, "field 'btnJuristicCreateMemberInRoom'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second call sees null and throws instead of repeating the work.
    CreateMemberInRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, so those views can
    // be collected after the view is destroyed while the fragment object lives on.
    target.actionbarCreateMemberInRoom = null;
    target.ivJuristicCreateMemberInRoom = null;
    target.lblJuristicCreateMemberInRoomName = null;
    target.edtJuristicCreateMemberInRoomName = null;
    target.spinnerJuristicCreateMemberInRoomSex = null;
    target.edtJuristicCreateMemberInRoomBirth = null;
    target.layoutJuristicCreateMemberInRoomShowDatePicker = null;
    target.spinnerJuristicCreateMemberInRoomBuilding = null;
    target.spinnerJuristicCreateMemberInRoomMemberType = null;
    target.spinnerJuristicCreateMemberInRoomMaritalStatus = null;
    target.edtJuristicCreateMemberInRoomTel = null;
    target.edtJuristicCreateMemberInRoomEmail = null;
    target.edtJuristicCreateMemberInRoomIdCard = null;
    target.edtJuristicCreateMemberInRoomCarNo = null;
    target.spinnerJuristicCreateMemberInRoomCarBrand = null;
    target.edtJuristicCreateMemberInRoomRemark = null;
    target.btnJuristicCreateMemberInRoom = null;
  }
}
