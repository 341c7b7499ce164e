/*
 * Connects ConfirmJobIsCompleteDialog to its layout through the ButterKnife Unbinder contract. The
 * constructor looks up the three views in the given root, stores them in the dialog's fields and
 * routes their clicks to onViewClicked. unbind reverses all of this once: it nulls the dialog's
 * fields and detaches the click listeners.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class ConfirmJobIsCompleteDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ConfirmJobIsCompleteDialog target;

  /**
   * The clickable views are kept here so unbind can remove their click listeners even after the
   * dialog's own fields are cleared.
   */
  private View view7f0900c0;

  private View view7f090241;

  private View view7f090240;

  @UiThread
  public ConfirmJobIsCompleteDialog_ViewBinding(ConfirmJobIsCompleteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the layout lacks
    // the id, so a renamed id fails here rather than later.
    view = Utils.findRequiredView(source, R.id.btnCloseAll, "field 'btnCloseAll' and method 'onViewClicked'");
    target.btnCloseAll = Utils.castView(view, R.id.btnCloseAll, "field 'btnCloseAll'", AppCompatImageView.class);
    view7f0900c0 = view;
    // The debouncing listener ignores a second click delivered before the first has been handled,
    // so a double tap cannot dismiss twice or fire the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDialogPositive, "field 'tvDialogPositive' and method 'onViewClicked'");
    target.tvDialogPositive = Utils.castView(view, R.id.tvDialogPositive, "field 'tvDialogPositive'", LinearLayout.class);
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDialogNegative, "field 'tvDialogNegative' and method 'onViewClicked'");
    target.tvDialogNegative = Utils.castView(view, R.id.tvDialogNegative, "field 'tvDialogNegative'", LinearLayout.class);
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmJobIsCompleteDialog target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCloseAll = null;
    target.tvDialogPositive = null;
    target.tvDialogNegative = null;

    // Removing the listeners stops a late click from reaching a dialog whose fields are already
    // null.
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
  }
}
