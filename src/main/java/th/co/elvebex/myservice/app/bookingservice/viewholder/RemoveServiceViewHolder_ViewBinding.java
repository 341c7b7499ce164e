/*
 * Connects RemoveServiceViewHolder's fields to views in its item layout by id and throws with the
 * field name if a view is missing or has the wrong type. unbind clears the fields. The remove ids
 * fill the delete fields, for example linear_remove_service fills linear_delete_service.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class RemoveServiceViewHolder_ViewBinding implements Unbinder {
  private RemoveServiceViewHolder target;

  public RemoveServiceViewHolder_ViewBinding(RemoveServiceViewHolder target, View source) {
    this.target = target;

    target.linear_delete_service = Utils.findRequiredViewAsType(source, R.id.linear_remove_service, "field 'linear_delete_service'", LinearLayout.class);
    target.linear_delete_confirm_service = Utils.findRequiredViewAsType(source, R.id.linear_remove_confirm_service, "field 'linear_delete_confirm_service'", LinearLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnRemove, "field 'btnDelete'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    RemoveServiceViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_delete_service = null;
    target.linear_delete_confirm_service = null;
    target.btnDelete = null;
    target.btnCancel = null;
  }
}
