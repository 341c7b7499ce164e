/*
 * Fills a ProfileMenuItem's label and icon fields by looking their ids up in a source view; each
 * lookup throws if the id is missing or the view has the wrong type. unbind clears both fields and
 * works only once per binding.
 */
package th.co.fenlanor.myliving.components.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class ProfileMenuItem_ViewBinding implements Unbinder {
  private ProfileMenuItem target;

  public ProfileMenuItem_ViewBinding(ProfileMenuItem target) {
    // Uses the item's own view tree as the source.
    this(target, target);
  }

  public ProfileMenuItem_ViewBinding(ProfileMenuItem target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_profile_menu_item, "field 'tvItem'", TextView.class);
    target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imv_profile_menu_item, "field 'imvIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileMenuItem target = this.target;
    // A repeated unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.imvIcon = null;
  }
}
