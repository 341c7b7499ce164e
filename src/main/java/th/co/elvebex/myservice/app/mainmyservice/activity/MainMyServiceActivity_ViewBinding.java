/*
 * Connects a MainMyServiceActivity to its inflated layout. The constructor looks up each required
 * view by resource id, stores it in the activity's fields and attaches debounced click listeners
 * that forward to the activity's handler methods. The one-argument form searches the window's
 * decor view, so the activity's content must already be set before it runs. Each clickable view is
 * also kept in a private field so that unbind can later detach its listener. unbind clears both
 * the activity's view fields and those listeners, and may be called only once per binding.
 */
package th.co.elvebex.myservice.app.mainmyservice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import th.co.fenlanor.myspace.app.R;

public class MainMyServiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MainMyServiceActivity target;

  /**
   * These click-target fields are kept only so unbind can remove the listeners. Each is assigned
   * in the constructor just before its listener is set.
   */
  private View creditCardClickTarget;

  private View allServiceLocallifeClickTarget;

  private View gotoMyLivingClickTarget;

  private View allServiceClickTarget;

  private View actionBarMenuClickTarget;

  private View actionBarPositiveClickTarget;

  public MainMyServiceActivity_ViewBinding(MainMyServiceActivity target) {
    // Searches the whole window's decor view, so every id below must exist somewhere in the
    // activity's content. A required lookup that fails throws, and its message carries the quoted
    // field or method description.
    this(target, target.getWindow().getDecorView());
  }

  public MainMyServiceActivity_ViewBinding(final MainMyServiceActivity target, View source) {
    this.target = target;

    // Reused as a scratch slot for each view that is both looked up and given a click listener.
    View view;
    target.slideViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_service, "field 'slideViewPager'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator_main_service_view, "field 'indicatorView'", PageIndicatorView.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.rv_main_service, "field 'recyclerViewRecommend'", RecyclerView.class);
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'recyclerViewService'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_main_my_service, "field 'toolbar'", Toolbar.class);
    // One view serves both as the ivCreditCard field and as the trigger for toCalendar. It is
    // found once, cast to ImageView for the field, then wired to its handler.
    view = Utils.findRequiredView(source, R.id.imv_action_bar_positive_calendar, "field 'ivCreditCard' and method 'toCalendar'");
    target.ivCreditCard = Utils.castView(view, R.id.imv_action_bar_positive_calendar, "field 'ivCreditCard'", ImageView.class);
    creditCardClickTarget = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run the
    // handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCalendar();
      }
    });
    target.layoutDefaultActionBarPositiveArea = Utils.findRequiredViewAsType(source, R.id.layout_default_action_bar_positive_area, "field 'layoutDefaultActionBarPositiveArea'", LinearLayout.class);
    target.tvCountNotificationMyServiceChat = Utils.findRequiredViewAsType(source, R.id.tvCountNotificationMyServiceChat, "field 'tvCountNotificationMyServiceChat'", AppCompatTextView.class);
    target.tvCountNotificationJuristicPerson = Utils.findRequiredViewAsType(source, R.id.tvCountNotificationJuristicPerson, "field 'tvCountNotificationJuristicPerson'", AppCompatTextView.class);
    target.rvMainServiceLocallife = Utils.findRequiredViewAsType(source, R.id.rv_main_service_locallife, "field 'rvMainServiceLocallife'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_all_service_locallife, "field 'btnAllServiceLocallife' and method 'onViewClicked'");
    target.btnAllServiceLocallife = Utils.castView(view, R.id.btn_all_service_locallife, "field 'btnAllServiceLocallife'", AppCompatButton.class);
    allServiceLocallifeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // btnGotoMyLiving, btn_all_service, imv_action_bar_menu and imv_action_bar_positive have no
    // field in the activity. They are looked up only to attach their handlers.
    view = Utils.findRequiredView(source, R.id.btnGotoMyLiving, "method 'toMyLiving'");
    gotoMyLivingClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyLiving();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_service, "method 'showModuleService'");
    allServiceClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showModuleService();
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_action_bar_menu, "method 'toMenu'");
    actionBarMenuClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_action_bar_positive, "method 'toLocation'");
    actionBarPositiveClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLocation();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is nulled first. A second call then fails
    // fast with IllegalStateException instead of touching views that were already cleared.
    MainMyServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view references lets the views be released even if the activity
    // object outlives its layout.
    target.slideViewPager = null;
    target.indicatorView = null;
    target.recyclerViewRecommend = null;
    target.recyclerViewService = null;
    target.toolbar = null;
    target.ivCreditCard = null;
    target.layoutDefaultActionBarPositiveArea = null;
    target.tvCountNotificationMyServiceChat = null;
    target.tvCountNotificationJuristicPerson = null;
    target.rvMainServiceLocallife = null;
    target.btnAllServiceLocallife = null;

    // Each listener is removed before its view is dropped, so the views no longer hold the
    // anonymous listeners that reference the activity.
    creditCardClickTarget.setOnClickListener(null);
    creditCardClickTarget = null;
    allServiceLocallifeClickTarget.setOnClickListener(null);
    allServiceLocallifeClickTarget = null;
    gotoMyLivingClickTarget.setOnClickListener(null);
    gotoMyLivingClickTarget = null;
    allServiceClickTarget.setOnClickListener(null);
    allServiceClickTarget = null;
    actionBarMenuClickTarget.setOnClickListener(null);
    actionBarMenuClickTarget = null;
    actionBarPositiveClickTarget.setOnClickListener(null);
    actionBarPositiveClickTarget = null;
  }
}
