/*
 * ButterKnife view binder for ChangeLanguageFragment. It looks up the action bar, both tick images
 * and both language rows by id, stores them in the fragment's fields, and wires each row's click
 * to the fragment's handler. unbind reverses all of this.
 */
package th.co.fenlanor.myliving.app.language.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class ChangeLanguageFragment_ViewBinding implements Unbinder {
  private ChangeLanguageFragment target;

  private View layLanguageTHView;

  private View layLanguageENView;

  /**
   * Each required lookup throws if its id is missing from source or has the wrong type; the
   * description string names the field in that error.
   */
  public ChangeLanguageFragment_ViewBinding(final ChangeLanguageFragment target, View source) {
    this.target = target;

    View view;
    // The action bar id is resolved through the imported myspace R class, while the other ids use
    // the myliving R class.
    target.layoutActionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'layoutActionBar'", MyActionBar.class);
    target.imvSelectTH = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.imvSelectTH, "field 'imvSelectTH'", ImageView.class);
    view = Utils.findRequiredView(source, th.co.fenlanor.myliving.app.R.id.layLanguageTH, "field 'layLanguageTH' and method 'onLayLanguageTHClicked'");
    target.layLanguageTH = Utils.castView(view, th.co.fenlanor.myliving.app.R.id.layLanguageTH, "field 'layLanguageTH'", LinearLayout.class);
    // The row views are kept so that unbind can remove their click listeners later.
    layLanguageTHView = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after the first, so a quick
    // double tap does not start two restarts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayLanguageTHClicked();
      }
    });
    target.imvSelectEN = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.imvSelectEN, "field 'imvSelectEN'", ImageView.class);
    view = Utils.findRequiredView(source, th.co.fenlanor.myliving.app.R.id.layLanguageEN, "field 'layLanguageEN' and method 'onLayLanguageENClicked'");
    target.layLanguageEN = Utils.castView(view, th.co.fenlanor.myliving.app.R.id.layLanguageEN, "field 'layLanguageEN'", LinearLayout.class);
    layLanguageENView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayLanguageENClicked();
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is set to null on the first call.
   */
  @Override
  public void unbind() {
    ChangeLanguageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutActionBar = null;
    target.imvSelectTH = null;
    target.layLanguageTH = null;
    target.imvSelectEN = null;
    target.layLanguageEN = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    layLanguageTHView.setOnClickListener(null);
    layLanguageTHView = null;
    layLanguageENView.setOnClickListener(null);
    layLanguageENView = null;
  }
}
