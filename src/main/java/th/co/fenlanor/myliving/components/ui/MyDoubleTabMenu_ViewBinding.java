/*
 * Connects MyDoubleTabMenu to its views: the constructor finds each child by id in the source
 * view, stores it in the menu's package-private fields and attaches click listeners that call
 * onHotDealClicked and onNearbyClicked. unbind reverses this by clearing the fields and detaching
 * the listeners, and it can succeed only once.
 */
package th.co.fenlanor.myliving.components.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class MyDoubleTabMenu_ViewBinding implements Unbinder {
  private MyDoubleTabMenu target;

  private View viewTabMenuOne;

  private View viewTabMenuTwo;

  /**
   * Uses the menu itself as the root searched for child ids.
   */
  public MyDoubleTabMenu_ViewBinding(MyDoubleTabMenu target) {
    this(target, target);
  }

  public MyDoubleTabMenu_ViewBinding(final MyDoubleTabMenu target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type, naming the quoted field in the
    // message.
    target.tvFirstMenu = Utils.findRequiredViewAsType(source, R.id.tv_my_tab_menu_one, "field 'tvFirstMenu'", TextView.class);
    target.tvSecondMenu = Utils.findRequiredViewAsType(source, R.id.tv_my_tab_menu_two, "field 'tvSecondMenu'", TextView.class);
    target.imvFirstMenu = Utils.findRequiredViewAsType(source, R.id.imv_my_tab_menu_one, "field 'imvFirstMenu'", ImageView.class);
    target.imvSecondMenu = Utils.findRequiredViewAsType(source, R.id.imv_my_tab_menu_two, "field 'imvSecondMenu'", ImageView.class);
    target.layoutMyDoubleTabMenu = Utils.findRequiredViewAsType(source, R.id.layout_my_double_tab_menu, "field 'layoutMyDoubleTabMenu'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.layout_tab_menu_one, "method 'onHotDealClicked'");
    // Kept so unbind can remove the listener later.
    viewTabMenuOne = view;
    // The debouncing listener ignores quick repeat taps, so one tap triggers a single tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotDealClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tab_menu_two, "method 'onNearbyClicked'");
    viewTabMenuTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNearbyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyDoubleTabMenu target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstMenu = null;
    target.tvSecondMenu = null;
    target.imvFirstMenu = null;
    target.imvSecondMenu = null;
    target.layoutMyDoubleTabMenu = null;
    target.divider = null;

    // Detaching the listeners drops the views' hold on the anonymous classes that capture the
    // menu.
    viewTabMenuOne.setOnClickListener(null);
    viewTabMenuOne = null;
    viewTabMenuTwo.setOnClickListener(null);
    viewTabMenuTwo = null;
  }
}
