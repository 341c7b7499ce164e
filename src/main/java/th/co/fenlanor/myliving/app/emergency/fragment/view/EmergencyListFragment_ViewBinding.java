/*
 * Looks up the three views the fragment uses in the inflated layout and stores them in its fields.
 * ButterKnife's findRequiredViewAsType throws if an id is missing or the view has another type.
 * unbind nulls the same fields and may run only once per binding.
 */
package th.co.fenlanor.myliving.app.emergency.fragment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class EmergencyListFragment_ViewBinding implements Unbinder {
  private EmergencyListFragment target;

  @UiThread
  public EmergencyListFragment_ViewBinding(EmergencyListFragment target, View source) {
    this.target = target;

    // The action bar id comes from a different R class than the other two ids, matching the
    // fragment's annotations.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", MyActionBar.class);
    target.rvEmergencyList = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.rvEmergencyList, "field 'rvEmergencyList'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.edt_search, "field 'edtSearch'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyListFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.rvEmergencyList = null;
    target.edtSearch = null;
  }
}
