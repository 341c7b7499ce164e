/*
 * Fills TermFragment's text view and action bar by looking them up by id in the inflated view, and
 * clears both fields again on unbind.
 */
package th.co.fenlanor.myliving.app.profile.term.persenter.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class TermFragment_ViewBinding implements Unbinder {
  private TermFragment target;

  public TermFragment_ViewBinding(TermFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
  }

  @Override
  public void unbind() {
    TermFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTerm = null;
    target.actionBar = null;
  }
}
