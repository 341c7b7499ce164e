/*
 * Binds a MyActionBar's six views to its fields and attaches debounced click listeners to the back
 * area and the positive area. unbind clears all six fields and both listeners, and a second call
 * throws.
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

public class MyActionBar_ViewBinding implements Unbinder {
  private MyActionBar target;

  /**
   * Holds the back area so unbind can remove its listener; the next field does the same for the
   * positive area.
   */
  private View view2131362555;

  private View view2131362556;

  public MyActionBar_ViewBinding(MyActionBar target) {
    this(target, target);
  }

  public MyActionBar_ViewBinding(final MyActionBar target, View source) {
    this.target = target;

    View view;
    target.tvHeaderMessage = Utils.findRequiredViewAsType(source, R.id.tv_layout_default_action_bar_header_message, "field 'tvHeaderMessage'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_my_action_bar, "field 'layoutRoot'", LinearLayout.class);
    target.imvPositive = Utils.findRequiredViewAsType(source, R.id.imv_action_bar_positive, "field 'imvPositive'", ImageView.class);
    target.imvNegative = Utils.findRequiredViewAsType(source, R.id.imv_action_bar_negative, "field 'imvNegative'", ImageView.class);
    // Found as a plain View with no cast, since the bar only changes its visibility.
    target.layoutActionBarNotification = Utils.findRequiredView(source, R.id.layoutActionBarNotification, "field 'layoutActionBarNotification'");
    target.layoutImageLogo = Utils.findRequiredViewAsType(source, R.id.layoutImageLogo, "field 'layoutImageLogo'", ConstraintLayout.class);
    // The back and positive areas are not fields of the bar, so the description names only the
    // method; that text is reported if the view is missing.
    view = Utils.findRequiredView(source, R.id.layout_default_action_bar_back_area, "method 'onBackPressed'");
    view2131362555 = view;
    // Debouncing keeps a fast double tap from calling onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_default_action_bar_positive_area, "method 'onPositiveClicked'");
    view2131362556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyActionBar target = this.target;
    // A repeated unbind fails here at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderMessage = null;
    target.layoutRoot = null;
    target.imvPositive = null;
    target.imvNegative = null;
    target.layoutActionBarNotification = null;
    target.layoutImageLogo = null;

    view2131362555.setOnClickListener(null);
    view2131362555 = null;
    view2131362556.setOnClickListener(null);
    view2131362556 = null;
  }
}
