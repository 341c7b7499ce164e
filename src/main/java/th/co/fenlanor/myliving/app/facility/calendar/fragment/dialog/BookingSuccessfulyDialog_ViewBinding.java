/*
 * Connects BookingSuccessfulyDialog's single close button to its field and its click handler
 * through a debouncing listener. unbind clears the field and the listener, and it throws if called
 * a second time.
 */
package th.co.fenlanor.myliving.app.facility.calendar.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class BookingSuccessfulyDialog_ViewBinding implements Unbinder {
  private BookingSuccessfulyDialog target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View btnCloseAllView;

  @UiThread
  public BookingSuccessfulyDialog_ViewBinding(BookingSuccessfulyDialog target, View source) {
    this.target = target;

    View view;
    // Throws if btnCloseAll is missing from the layout, naming the field and the method.
    view = Utils.findRequiredView(source, R.id.btnCloseAll, "field 'btnCloseAll' and method 'onViewClicked'");
    target.btnCloseAll = Utils.castView(view, R.id.btnCloseAll, "field 'btnCloseAll'", AppCompatImageView.class);
    btnCloseAllView = view;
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
    BookingSuccessfulyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCloseAll = null;

    btnCloseAllView.setOnClickListener(null);
    btnCloseAllView = null;
  }
}
