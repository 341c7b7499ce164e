/*
 * Wires SubMenuJurisiticDialog's annotated members to views in the given source: it assigns the
 * RecyclerView field and attaches a click handler that calls onClickLayoutBackgroundDialog. The
 * required-view lookups throw if an id is absent from the source view. The
 * DebouncingOnClickListener drops repeat clicks that arrive too quickly. unbind clears the field
 * and the click listener and may run only once; a second call throws IllegalStateException.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class SubMenuJurisiticDialog_ViewBinding implements Unbinder {
  private SubMenuJurisiticDialog target;

  private View viewLayoutBackgroundDialog;

  public SubMenuJurisiticDialog_ViewBinding(SubMenuJurisiticDialog target, View source) {
    this.target = target;

    View view;
    target.rvSubMenuJuristic = Utils.findRequiredViewAsType(source, R.id.rvSubMenuJuristic, "field 'rvSubMenuJuristic'", RecyclerView.class);
    view = Utils.findRequiredView(source, th.co.fenlanor.myspace.app.R.id.layoutBackgroundDialog, "method 'onClickLayoutBackgroundDialog'");
    viewLayoutBackgroundDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLayoutBackgroundDialog();
      }
    });
  }

  @Override
  public void unbind() {
    SubMenuJurisiticDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubMenuJuristic = null;

    viewLayoutBackgroundDialog.setOnClickListener(null);
    viewLayoutBackgroundDialog = null;
  }
}
