/*
 * Looks up six views by id in the inflated layout, casts each to its expected type and assigns it
 * to the fragment's package-visible fields. unbind clears those fields and the stored target so
 * the views can be released. ButterKnife.bind in the fragment sets this up.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;

public class MainJuristicMenuFragment_ViewBinding implements Unbinder {
  private MainJuristicMenuFragment target;

  public MainJuristicMenuFragment_ViewBinding(MainJuristicMenuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, using the quoted field name in the message.
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", TextView.class);
    target.ivProject = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.ivProject, "field 'ivProject'", CircleImageView.class);
    target.tvchatAndHelpShowProjectTitle = Utils.findRequiredViewAsType(source, R.id.tvchatAndHelpShowProjectTitle, "field 'tvchatAndHelpShowProjectTitle'", AppCompatTextView.class);
    target.layChatAndHelpProject = Utils.findRequiredViewAsType(source, R.id.layChatAndHelpProject, "field 'layChatAndHelpProject'", LinearLayout.class);
    target.imgJuristicMoreMenu = Utils.findRequiredViewAsType(source, R.id.imgJuristicMoreMenu, "field 'imgJuristicMoreMenu'", ImageView.class);
    target.rvJuristicMainMenu = Utils.findRequiredViewAsType(source, R.id.rvJuristicMainMenu, "field 'rvJuristicMainMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainJuristicMenuFragment target = this.target;
    // Clearing target makes a second unbind call fail instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcome = null;
    target.ivProject = null;
    target.tvchatAndHelpShowProjectTitle = null;
    target.layChatAndHelpProject = null;
    target.imgJuristicMoreMenu = null;
    target.rvJuristicMainMenu = null;
  }
}
