/*
 * Wires a MyAlertDialog to its inflated views. The constructor fills the dialog's view fields by
 * id and sets click listeners on both buttons that forward to the dialog's handlers. unbind clears
 * those fields and listeners and may run only once.
 */
package th.co.fenlanor.myliving.components.dialog.alert;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class MyAlertDialog_ViewBinding implements Unbinder {
  private MyAlertDialog target;

  /**
   * Button views kept only so unbind can remove their listeners.
   */
  private View view2131363279;

  private View view2131363280;

  public MyAlertDialog_ViewBinding(final MyAlertDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_living_dialog_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_my_living_dialog_content, "field 'tvContent'", TextView.class);
    // The negative button is both a field and a click target, so one lookup serves the cast and
    // the listener; a missing or mistyped view throws.
    view = Utils.findRequiredView(source, R.id.tv_my_living_dialog_negative, "field 'tvNegative' and method 'onNegativeClicked'");
    target.tvNegative = Utils.castView(view, R.id.tv_my_living_dialog_negative, "field 'tvNegative'", TextView.class);
    view2131363279 = view;
    // Debouncing drops further clicks until this one is handled, so one tap cannot fire the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_living_dialog_positive, "field 'tvPositive' and method 'onPositiveClicked'");
    target.tvPositive = Utils.castView(view, R.id.tv_my_living_dialog_positive, "field 'tvPositive'", TextView.class);
    view2131363280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClicked();
      }
    });
    target.viewDivider = Utils.findRequiredView(source, R.id.view_button_divider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    MyAlertDialog target = this.target;
    // target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvNegative = null;
    target.tvPositive = null;
    target.viewDivider = null;

    // Removing the listeners keeps the buttons from calling into the dialog after teardown.
    view2131363279.setOnClickListener(null);
    view2131363279 = null;
    view2131363280.setOnClickListener(null);
    view2131363280 = null;
  }
}
