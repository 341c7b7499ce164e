/*
 * Binds the two views of one emergency group row to the EmergencyViewHolder fields when the holder
 * is built, and clears them again on unbind.
 */
package th.co.fenlanor.myliving.app.emergency.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class EmergencyListAdapter$EmergencyViewHolder_ViewBinding implements Unbinder {
  private EmergencyListAdapter.EmergencyViewHolder target;

  public EmergencyListAdapter$EmergencyViewHolder_ViewBinding(EmergencyListAdapter.EmergencyViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout with matching view types, or binding throws as soon as
    // the holder is created.
    target.txtEmergencyName = Utils.findRequiredViewAsType(source, R.id.txtEmergencyName, "field 'txtEmergencyName'", TextView.class);
    target.rvTelephoneList = Utils.findRequiredViewAsType(source, R.id.rvTelephoneList, "field 'rvTelephoneList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmergencyListAdapter.EmergencyViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmergencyName = null;
    target.rvTelephoneList = null;
  }
}
