/*
 * Looks up each bound view in the inflated layout by id and assigns it to the fragment's matching
 * field, then clears those fields on unbind.
 */
package th.co.elvebex.myservice.app.locollife.mylists.fragment.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class MyListFragment_ViewBinding implements Unbinder {
  private MyListFragment target;

  public MyListFragment_ViewBinding(MyListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.appCompatImageView3 = Utils.findRequiredViewAsType(source, R.id.appCompatImageView3, "field 'appCompatImageView3'", AppCompatImageView.class);
    target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", MyActionBar.class);
    target.tabCategoryMenu = Utils.findRequiredViewAsType(source, R.id.tabCategoryMenu, "field 'tabCategoryMenu'", TabLayout.class);
    target.rvMyOrderToday = Utils.findRequiredViewAsType(source, R.id.rvMyOrderToday, "field 'rvMyOrderToday'", RecyclerView.class);
    target.rvMyOrderHistory = Utils.findRequiredViewAsType(source, R.id.rvMyOrderHistory, "field 'rvMyOrderHistory'", RecyclerView.class);
    target.layOrderEmptry = Utils.findRequiredViewAsType(source, R.id.layOrderEmptry, "field 'layOrderEmptry'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyListFragment target = this.target;
    // The target is nulled before the fields, so a second unbind call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views.
    target.appCompatImageView3 = null;
    target.myActionBar = null;
    target.tabCategoryMenu = null;
    target.rvMyOrderToday = null;
    target.rvMyOrderHistory = null;
    target.layOrderEmptry = null;
  }
}
