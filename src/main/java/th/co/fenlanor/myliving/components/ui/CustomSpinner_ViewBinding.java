/*
 * Connects a CustomSpinner to its four child views and its two input handlers. The spinner gets a
 * plain touch listener that forwards to onSpinnerTouched, and the wrapping layout gets a debounced
 * click listener that calls onLayoutSpinnerClicked. unbind clears the target's view fields and
 * both listeners, and it throws if run a second time.
 */
package th.co.fenlanor.myliving.components.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class CustomSpinner_ViewBinding implements Unbinder {
  private CustomSpinner target;

  private View view2131362904;

  private View view2131362554;

  public CustomSpinner_ViewBinding(CustomSpinner target) {
    this(target, target);
  }

  public CustomSpinner_ViewBinding(final CustomSpinner target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_spinner_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the spinner field and the touch handler; the description string names
    // both if the view is missing.
    view = Utils.findRequiredView(source, R.id.spinner_custom, "field 'spinner' and method 'onSpinnerTouched'");
    target.spinner = Utils.castView(view, R.id.spinner_custom, "field 'spinner'", Spinner.class);
    view2131362904 = view;
    // Not debounced: every touch event is forwarded, and the target's boolean decides whether the
    // spinner consumes it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onSpinnerTouched(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_custom_spinner, "field 'layoutSpinner' and method 'onLayoutSpinnerClicked'");
    target.layoutSpinner = Utils.castView(view, R.id.layout_custom_spinner, "field 'layoutSpinner'", LinearLayout.class);
    view2131362554 = view;
    // The layout's clicks are debounced, so a quick second tap is dropped before it can call
    // performClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutSpinnerClicked();
      }
    });
    target.ivCustomSpinnerDropdown = Utils.findRequiredViewAsType(source, R.id.ivCustomSpinnerDropdown, "field 'ivCustomSpinnerDropdown'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomSpinner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.spinner = null;
    target.layoutSpinner = null;
    target.ivCustomSpinnerDropdown = null;

    // Removing the listeners releases the anonymous classes that hold the target, so the views no
    // longer keep it reachable.
    view2131362904.setOnTouchListener(null);
    view2131362904 = null;
    view2131362554.setOnClickListener(null);
    view2131362554 = null;
  }
}
