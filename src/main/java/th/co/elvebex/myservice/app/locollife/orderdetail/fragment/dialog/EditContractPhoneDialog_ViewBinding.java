/*
 * Wires the phone dialog's confirm button and text field to its fields and sends button clicks to
 * onViewClicked. The button view is kept apart so unbind can detach its click listener after the
 * fields are cleared.
 */
package th.co.elvebex.myservice.app.locollife.orderdetail.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class EditContractPhoneDialog_ViewBinding implements Unbinder {
  private EditContractPhoneDialog target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view2131361930;

  public EditContractPhoneDialog_ViewBinding(final EditContractPhoneDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    view2131361930 = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the first,
    // so a quick double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtContractPhone = Utils.findRequiredViewAsType(source, R.id.edt_contract_phone, "field 'edtContractPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    EditContractPhoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.edtContractPhone = null;

    view2131361930.setOnClickListener(null);
    view2131361930 = null;
  }
}
