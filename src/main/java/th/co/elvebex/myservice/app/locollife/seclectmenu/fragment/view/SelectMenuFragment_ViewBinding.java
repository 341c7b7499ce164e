/*
 * Looks up each view the select-menu fragment needs in its inflated layout, assigns it to the
 * fragment's fields, and wires taps on the cart row to the fragment's onViewClicked. The
 * constructor does every lookup in one pass. unbind reverses it: it nulls the fields and removes
 * the click listener, and it may run only once per binding.
 */
package th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class SelectMenuFragment_ViewBinding implements Unbinder {
  private SelectMenuFragment target;

  /**
   * Kept only so unbind can remove the cart row's click listener, because the fragment's layCart
   * field is nulled before the listener is removed.
   */
  private View viewLayCart;

  public SelectMenuFragment_ViewBinding(final SelectMenuFragment target, View source) {
    this.target = target;

    View view;
    target.tabCategoryMenu = Utils.findRequiredViewAsType(source, R.id.tabCategoryMenu, "field 'tabCategoryMenu'", TabLayout.class);
    target.rvChooseServiceMenu = Utils.findRequiredViewAsType(source, R.id.rv_choose_service_menu, "field 'rvChooseServiceMenu'", RecyclerView.class);
    target.tvCartAmountItem = Utils.findRequiredViewAsType(source, R.id.tvCartAmountItem, "field 'tvCartAmountItem'", AppCompatTextView.class);
    target.tvCartNetPrice = Utils.findRequiredViewAsType(source, R.id.tvCartNetPrice, "field 'tvCartNetPrice'", AppCompatTextView.class);
    // The cart row is looked up as a plain View because it serves both the layCart field and the
    // click handler, so a lookup failure message names both uses.
    view = Utils.findRequiredView(source, R.id.layCart, "field 'layCart' and method 'onViewClicked'");
    target.layCart = Utils.castView(view, R.id.layCart, "field 'layCart'", LinearLayout.class);
    viewLayCart = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so rapid
    // taps on the cart run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.LayTabCategory = Utils.findRequiredViewAsType(source, R.id.LayTabCategory, "field 'LayTabCategory'", LinearLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
  }

  @Override
  public void unbind() {
    SelectMenuFragment target = this.target;
    // The target reference doubles as the bound flag: it is cleared right after this check, so a
    // second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCategoryMenu = null;
    target.rvChooseServiceMenu = null;
    target.tvCartAmountItem = null;
    target.tvCartNetPrice = null;
    target.layCart = null;
    target.LayTabCategory = null;
    target.actionBar = null;

    viewLayCart.setOnClickListener(null);
    viewLayCart = null;
  }
}
