/*
 * Connects ChatMainActivity's annotated fields and handlers to the views in its layout, and undoes
 * that in unbind. The constructor looks up each required view in source and assigns the fields. It
 * attaches a page-change listener that forwards only page selections to onPageChanged, and gives
 * each of the four bottom-menu layouts a click listener that calls onBottomMenuClicked. The views
 * and the listener are kept in fields so unbind can detach exactly what was attached.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.activity.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.components.ui.NonSwipeableViewPager;

public class ChatMainActivity_ViewBinding implements Unbinder {
  private ChatMainActivity target;

  private View view2131363375;

  private ViewPager.OnPageChangeListener view2131363375PageChangeListener;

  private View view2131362534;

  private View view2131362532;

  private View view2131362533;

  private View view2131362535;

  @UiThread
  public ChatMainActivity_ViewBinding(ChatMainActivity target) {
    // Using the window's decor view as the root lets lookups cover the whole activity layout, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatMainActivity_ViewBinding(final ChatMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.view_pager_chat, "field 'viewPagerChat' and method 'onPageChanged'");
    target.viewPagerChat = Utils.castView(view, R.id.view_pager_chat, "field 'viewPagerChat'", NonSwipeableViewPager.class);
    view2131363375 = view;
    // onPageScrolled and onPageScrollStateChanged are left empty, so the activity hears only about
    // each newly selected page, whether the user picked it or setCurrentItem did.
    view2131363375PageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageChanged(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(view2131363375PageChangeListener);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_chat, "field 'actionBar'", MyActionBar.class);
    target.layoutBottomNavigation = Utils.findRequiredViewAsType(source, R.id.layout_chat_bottom_navigation, "field 'layoutBottomNavigation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_chat_menu_friends, "method 'onBottomMenuClicked'");
    view2131362534 = view;
    // DebouncingOnClickListener drops rapid repeat taps. The clicked view is cast to FrameLayout
    // to match onBottomMenuClicked's parameter, so each menu id must be a FrameLayout in the
    // layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomMenuClicked(Utils.castParam(p0, "doClick", 0, "onBottomMenuClicked", 0, FrameLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chat_menu_chat, "method 'onBottomMenuClicked'");
    view2131362532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomMenuClicked(Utils.castParam(p0, "doClick", 0, "onBottomMenuClicked", 0, FrameLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chat_menu_discover, "method 'onBottomMenuClicked'");
    view2131362533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomMenuClicked(Utils.castParam(p0, "doClick", 0, "onBottomMenuClicked", 0, FrameLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chat_menu_qr_code, "method 'onBottomMenuClicked'");
    view2131362535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomMenuClicked(Utils.castParam(p0, "doClick", 0, "onBottomMenuClicked", 0, FrameLayout.class));
      }
    });
    // The list order is friends, chat, discover, QR code. listFilteringNull drops null entries,
    // although findRequiredViewAsType already fails on a missing view.
    target.radioButtonList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rb_chat_menu_friends, "field 'radioButtonList'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_chat_menu_chat, "field 'radioButtonList'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_chat_menu_discover, "field 'radioButtonList'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_chat_menu_qr_code, "field 'radioButtonList'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMainActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled and then the listeners are detached from the stored
    // views, so after unbind neither side keeps a reference to the other.
    target.viewPagerChat = null;
    target.actionBar = null;
    target.layoutBottomNavigation = null;
    target.radioButtonList = null;

    ((ViewPager) view2131363375).removeOnPageChangeListener(view2131363375PageChangeListener);
    view2131363375PageChangeListener = null;
    view2131363375 = null;
    // Each stored menu view drops its click listener, so it no longer calls into the activity.
    view2131362534.setOnClickListener(null);
    view2131362534 = null;
    view2131362532.setOnClickListener(null);
    view2131362532 = null;
    view2131362533.setOnClickListener(null);
    view2131362533 = null;
    view2131362535.setOnClickListener(null);
    view2131362535 = null;
  }
}
