/*
 * Binds JobSuccessfulyDialog's close button to its field and routes debounced clicks to
 * onViewClicked. unbind clears the field and the click listener, and throws if called again.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class JobSuccessfulyDialog_ViewBinding implements Unbinder {
  private JobSuccessfulyDialog target;

  /**
   * Held so unbind can detach the click listener it installed.
   */
  private View view7f0900c0;

  @UiThread
  public JobSuccessfulyDialog_ViewBinding(JobSuccessfulyDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout has no close button id.
    view = Utils.findRequiredView(source, R.id.btnCloseAll, "field 'btnCloseAll' and method 'onViewClicked'");
    target.btnCloseAll = Utils.castView(view, R.id.btnCloseAll, "field 'btnCloseAll'", AppCompatImageView.class);
    view7f0900c0 = view;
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
    JobSuccessfulyDialog target = this.target;
    // The nulled target marks the bindings as cleared; a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCloseAll = null;

    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
  }
}
