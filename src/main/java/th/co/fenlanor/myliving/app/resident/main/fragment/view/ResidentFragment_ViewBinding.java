/*
 * Finds ResidentFragment's four annotated views by id and assigns them to its fields, then clears
 * those fields again on unbind.
 */
package th.co.fenlanor.myliving.app.resident.main.fragment.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyResidentActionBar;
import th.co.fenlanor.myliving.components.ui.ResidentBottomMenu;

public class ResidentFragment_ViewBinding implements Unbinder {
  private ResidentFragment target;

  public ResidentFragment_ViewBinding(ResidentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // requested class, so a mismatched layout fails at binding time.
    target.actionbarResident = Utils.findRequiredViewAsType(source, R.id.actionbarResident, "field 'actionbarResident'", MyResidentActionBar.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", FrameLayout.class);
    target.residentBottomMenu = Utils.findRequiredViewAsType(source, R.id.residentBottomMenu, "field 'residentBottomMenu'", ResidentBottomMenu.class);
    target.resident = Utils.findRequiredViewAsType(source, R.id.resident, "field 'resident'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResidentFragment target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarResident = null;
    target.contentContainer = null;
    target.residentBottomMenu = null;
    target.resident = null;
  }
}
