/*
 * Attaches the rename dialog's text field and its positive and negative labels to views in its
 * layout, and sends taps on the two labels to onClickedPositive and onClickedNegative. Each label
 * is both stored on the dialog and kept in a field here, so unbind can detach its listener. unbind
 * clears the target first and throws if it is called again.
 */
package th.co.fenlanor.myliving.components.dialog.editcontact;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class EditContactDialog_ViewBinding implements Unbinder {
  private EditContactDialog target;

  private View view2131363279;

  private View view2131363280;

  public EditContactDialog_ViewBinding(EditContactDialog target, View source) {
    this.target = target;

    View view;
    target.edtContactName = Utils.findRequiredViewAsType(source, R.id.edt_contact_name, "field 'edtContactName'", EditText.class);
    // One required lookup serves both the field and the click handler. castView then checks that
    // the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_my_living_dialog_positive, "field 'tvButlerPositive' and method 'onClickedPositive'");
    target.tvButlerPositive = Utils.castView(view, R.id.tv_my_living_dialog_positive, "field 'tvButlerPositive'", TextView.class);
    view2131363280 = view;
    // Debouncing drops repeat taps until the next frame, so a double tap sends the rename once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedPositive();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_living_dialog_negative, "field 'tvButlerNegative' and method 'onClickedNegative'");
    target.tvButlerNegative = Utils.castView(view, R.id.tv_my_living_dialog_negative, "field 'tvButlerNegative'", TextView.class);
    view2131363279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNegative();
      }
    });
  }

  @Override
  public void unbind() {
    EditContactDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContactName = null;
    target.tvButlerPositive = null;
    target.tvButlerNegative = null;

    // Detaching the listeners releases the labels' references to the dialog.
    view2131363280.setOnClickListener(null);
    view2131363280 = null;
    view2131363279.setOnClickListener(null);
    view2131363279 = null;
  }
}
