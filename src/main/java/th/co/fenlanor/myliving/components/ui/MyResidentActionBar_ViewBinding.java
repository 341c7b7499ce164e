/*
 * Connects MyResidentActionBar to its views: the constructor looks up each child by id in the
 * source view, stores views in the bar's fields and attaches click listeners that call the bar's
 * five click handlers. The QR, add-juristic and logout images are each both a field and a click
 * target, while the back and positive areas are click targets only. unbind clears every field and
 * listener and throws if it is called a second time.
 */
package th.co.fenlanor.myliving.components.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class MyResidentActionBar_ViewBinding implements Unbinder {
  private MyResidentActionBar target;

  /**
   * Click-target views kept only so unbind can detach their listeners.
   */
  private View viewAddJuristic;

  private View viewQr;

  private View viewLogout;

  private View viewBack;

  private View viewPositive;

  /**
   * Uses the bar itself as the root searched for child ids.
   */
  public MyResidentActionBar_ViewBinding(MyResidentActionBar target) {
    this(target, target);
  }

  public MyResidentActionBar_ViewBinding(final MyResidentActionBar target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type, with the quoted field
    // description in the message.
    target.tvHeaderMessage = Utils.findRequiredViewAsType(source, R.id.tv_layout_default_action_bar_header_message, "field 'tvHeaderMessage'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_my_action_bar, "field 'layoutRoot'", LinearLayout.class);
    target.imvPositive = Utils.findRequiredViewAsType(source, R.id.imv_action_bar_positive, "field 'imvPositive'", ImageView.class);
    target.imvNegative = Utils.findRequiredViewAsType(source, R.id.imv_action_bar_negative, "field 'imvNegative'", ImageView.class);
    target.layoutActionBarNotification = Utils.findRequiredView(source, R.id.layoutActionBarNotification, "field 'layoutActionBarNotification'");
    target.layoutImageLogo = Utils.findRequiredViewAsType(source, R.id.layoutImageLogo, "field 'layoutImageLogo'", ConstraintLayout.class);
    // A single lookup serves both the field and the click handler; castView then checks the
    // ImageView type, so the same instance is stored and listened on.
    view = Utils.findRequiredView(source, R.id.imv_action_bar_add_juristic, "field 'imvAddJuristic' and method 'onAddJuristicClicked'");
    target.imvAddJuristic = Utils.castView(view, R.id.imv_action_bar_add_juristic, "field 'imvAddJuristic'", ImageView.class);
    viewAddJuristic = view;
    // The debouncing listener ignores quick repeat taps, so one tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddJuristicClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_action_bar_qr, "field 'imvQR' and method 'onQRClicked'");
    target.imvQR = Utils.castView(view, R.id.imv_action_bar_qr, "field 'imvQR'", ImageView.class);
    viewQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQRClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_action_bar_logout, "field 'imvLogout' and method 'onLogoutClicked'");
    target.imvLogout = Utils.castView(view, R.id.imv_action_bar_logout, "field 'imvLogout'", ImageView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
    // The back area has no field on the bar; it is looked up only to attach onBackPressed.
    view = Utils.findRequiredView(source, R.id.layout_default_action_bar_back_area, "method 'onBackPressed'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_default_action_bar_positive_area, "method 'onPositiveClicked'");
    viewPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyResidentActionBar target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at once instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderMessage = null;
    target.layoutRoot = null;
    target.imvPositive = null;
    target.imvNegative = null;
    target.layoutActionBarNotification = null;
    target.layoutImageLogo = null;
    target.imvAddJuristic = null;
    target.imvQR = null;
    target.imvLogout = null;

    // Detaching the listeners drops the views' hold on the anonymous classes that capture the bar.
    viewAddJuristic.setOnClickListener(null);
    viewAddJuristic = null;
    viewQr.setOnClickListener(null);
    viewQr = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPositive.setOnClickListener(null);
    viewPositive = null;
  }
}
