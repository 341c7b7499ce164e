/*
 * Binds the number text and the call button of one telephone row to the holder's fields, and
 * clears them on unbind.
 */
package th.co.fenlanor.myliving.app.emergency.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class TelephoneEmergencyListAdapter$EmergencyViewHolder_ViewBinding implements Unbinder {
  private TelephoneEmergencyListAdapter.EmergencyViewHolder target;

  public TelephoneEmergencyListAdapter$EmergencyViewHolder_ViewBinding(
      TelephoneEmergencyListAdapter.EmergencyViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks either id or holds a different view type for it.
    target.txtTelephone = Utils.findRequiredViewAsType(source, R.id.txtTelephone, "field 'txtTelephone'", TextView.class);
    target.btnTelephone = Utils.findRequiredViewAsType(source, R.id.btnTelephone, "field 'btnTelephone'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    TelephoneEmergencyListAdapter.EmergencyViewHolder target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTelephone = null;
    target.btnTelephone = null;
  }
}
