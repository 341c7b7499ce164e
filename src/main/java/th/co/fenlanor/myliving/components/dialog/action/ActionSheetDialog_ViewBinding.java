/*
 * Connects an ActionSheetDialog to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the dialog's fields and attaches click listeners that forward
 * to the dialog's handlers. Each clickable view is also kept in a field so unbind can detach its
 * listener later. unbind is the matching teardown and may be called only once.
 */
package th.co.fenlanor.myliving.components.dialog.action;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class ActionSheetDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as cleared.
   */
  private ActionSheetDialog target;

  /**
   * Views holding click listeners, kept only so unbind can remove them.
   */
  private View view2131362511;

  private View view2131362510;

  private View view2131362509;

  private View view2131363203;

  public ActionSheetDialog_ViewBinding(final ActionSheetDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field or method in that error.
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_action_sheet_positive, "field 'tvPositive'", TextView.class);
    target.tvNegative = Utils.findRequiredViewAsType(source, R.id.tv_action_sheet_negative, "field 'tvNegative'", TextView.class);
    target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tv_action_sheet_general, "field 'tvGeneral'", TextView.class);
    // The general row is both a field and a click target, so one lookup feeds both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.layout_action_sheet_general, "field 'layoutGeneral' and method 'onGeneralClicked'");
    target.layoutGeneral = Utils.castView(view, R.id.layout_action_sheet_general, "field 'layoutGeneral'", LinearLayout.class);
    view2131362509 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGeneralClicked();
      }
    });
    target.viewDivideGeneral = Utils.findRequiredView(source, R.id.view_divider_general, "field 'viewDivideGeneral'");
    view = Utils.findRequiredView(source, R.id.tv_action_sheet_cancel, "method 'onCancelClicked'");
    view2131363203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_action_sheet_positive, "method 'onPositiveClicked'");
    view2131362511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_action_sheet_negative, "method 'onNegativeClicked'");
    view2131362510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActionSheetDialog target = this.target;
    // A second call throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPositive = null;
    target.tvNegative = null;
    target.tvGeneral = null;
    target.layoutGeneral = null;
    target.viewDivideGeneral = null;

    // Detaching the listeners stops these views from calling back into the dialog after teardown.
    view2131362509.setOnClickListener(null);
    view2131362509 = null;
    view2131363203.setOnClickListener(null);
    view2131363203 = null;
    view2131362511.setOnClickListener(null);
    view2131362511 = null;
    view2131362510.setOnClickListener(null);
    view2131362510 = null;
  }
}
