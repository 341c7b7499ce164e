/*
 * Assigns the fragment's action bar and recycler view from its inflated layout and nulls them on
 * unbind, failing if either id is missing or has another view type.
 */
package th.co.fenlanor.myliving.app.facility.list.fragment.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class ListFacilityFragment_ViewBinding implements Unbinder {
  private ListFacilityFragment target;

  public ListFacilityFragment_ViewBinding(ListFacilityFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_juristic_notify_detail, "field 'actionBar'", MyActionBar.class);
    target.rvListItemReserve = Utils.findRequiredViewAsType(source, R.id.rvListItemReserve, "field 'rvListItemReserve'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListFacilityFragment target = this.target;
    // unbind works once; target is cleared so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rvListItemReserve = null;
  }
}
