/*
 * Fills each of the fragment's eight ButterKnife fields with the view of matching id and type from
 * its inflated layout, and nulls all eight again on unbind. Utils.findRequiredViewAsType throws an
 * exception naming the field if an id is missing or the view has another type. Layout changes must
 * therefore keep these ids and types in step with the fragment's field declarations.
 */
package th.co.elvebex.myservice.app.locollife.menu.fragment.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class LocalLifeMenuFragment_ViewBinding implements Unbinder {
  private LocalLifeMenuFragment target;

  /**
   * Views are looked up under source, the root passed to ButterKnife.bind in initInstances, so
   * views outside that hierarchy are not found.
   */
  public LocalLifeMenuFragment_ViewBinding(LocalLifeMenuFragment target, View source) {
    this.target = target;

    target.headNearbyLocation = Utils.findRequiredViewAsType(source, R.id.head_nearby_location, "field 'headNearbyLocation'", AppCompatTextView.class);
    target.headLocation = Utils.findRequiredViewAsType(source, R.id.head_location, "field 'headLocation'", AppCompatTextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
    target.btnConfirmType = Utils.findRequiredViewAsType(source, R.id.btn_confirm_choose_type_service, "field 'btnConfirmType'", Button.class);
    target.rvTypeService = Utils.findRequiredViewAsType(source, R.id.rv_choose_type_service, "field 'rvTypeService'", RecyclerView.class);
    target.rvPreRequest = Utils.findRequiredViewAsType(source, R.id.rvPreRequest, "field 'rvPreRequest'", RecyclerView.class);
    target.linearLayoutChooseType = Utils.findRequiredViewAsType(source, R.id.linear_choose_type, "field 'linearLayoutChooseType'", LinearLayout.class);
    target.linearLayoutPreRequest = Utils.findRequiredViewAsType(source, R.id.linear_pre_request, "field 'linearLayoutPreRequest'", LinearLayout.class);
  }

  /**
   * Clearing target first makes a second unbind throw IllegalStateException. After unbind, every
   * one of these fragment fields reads null.
   */
  @Override
  public void unbind() {
    LocalLifeMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headNearbyLocation = null;
    target.headLocation = null;
    target.actionBar = null;
    target.btnConfirmType = null;
    target.rvTypeService = null;
    target.rvPreRequest = null;
    target.linearLayoutChooseType = null;
    target.linearLayoutPreRequest = null;
  }
}
