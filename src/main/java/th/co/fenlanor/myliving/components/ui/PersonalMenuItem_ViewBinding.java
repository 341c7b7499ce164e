/*
 * Wires a PersonalMenuItem to its views: the constructor looks up the icon image, the text and the
 * icon container by id in a source view, stores them in the item's fields and sends clicks on the
 * container to the item's onIconClicked. unbind undoes this once by clearing those fields and
 * removing the click listener.
 */
package th.co.fenlanor.myliving.components.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class PersonalMenuItem_ViewBinding implements Unbinder {
  private PersonalMenuItem target;

  private View viewLayoutMenuIcon;

  public PersonalMenuItem_ViewBinding(PersonalMenuItem target) {
    // Searches the item's own view tree for the views.
    this(target, target);
  }

  public PersonalMenuItem_ViewBinding(final PersonalMenuItem target, View source) {
    this.target = target;

    View view;
    target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imv_personal_menu_icon, "field 'imvIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_personal_menu_text, "field 'tvText'", TextView.class);
    // Throws if the id is missing from source, using the quoted description in the message; the
    // view is kept so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.layout_personal_menu_icon, "field 'layoutMenuIcon' and method 'onIconClicked'");
    target.layoutMenuIcon = Utils.castView(view, R.id.layout_personal_menu_icon, "field 'layoutMenuIcon'", FrameLayout.class);
    viewLayoutMenuIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalMenuItem target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIcon = null;
    target.tvText = null;
    target.layoutMenuIcon = null;

    viewLayoutMenuIcon.setOnClickListener(null);
    viewLayoutMenuIcon = null;
  }
}
