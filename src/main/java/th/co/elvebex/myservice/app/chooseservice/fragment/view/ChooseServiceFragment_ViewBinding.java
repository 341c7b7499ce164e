/*
 * Copies ChooseServiceFragment's action bar, banner image, title and service list views from the
 * inflated layout into its fields. unbind sets these fields back to null. unbind may be called
 * only once for each binding. After that, the fragment must not touch the views.
 */
package th.co.elvebex.myservice.app.chooseservice.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class ChooseServiceFragment_ViewBinding implements Unbinder {

  private ChooseServiceFragment target;

  public ChooseServiceFragment_ViewBinding(ChooseServiceFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
    target.ivPackage = Utils.findRequiredViewAsType(source, R.id.imPackage, "field 'ivPackage'", ImageView.class);
    target.tvTitlePackage = Utils.findRequiredViewAsType(source, R.id.tvTitlePackage, "field 'tvTitlePackage'", TextView.class);
    // The field name rvTermAndPackage is bound to the id rvRecyclerViewPackage. This binding is
    // the link between the two names.
    target.rvTermAndPackage = Utils.findRequiredViewAsType(source, R.id.rvRecyclerViewPackage, "field 'rvTermAndPackage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseServiceFragment target = this.target;
    // The first unbind sets target to null, so any repeated call throws IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivPackage = null;
    target.tvTitlePackage = null;
    target.rvTermAndPackage = null;
  }
}
