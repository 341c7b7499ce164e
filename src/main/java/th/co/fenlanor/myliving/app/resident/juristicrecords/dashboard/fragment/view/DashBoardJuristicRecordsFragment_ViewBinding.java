/*
 * Connects the fragment's annotated view fields to views in an inflated layout and later releases
 * them. The constructor looks up each id in source and assigns the typed view, failing if a view
 * is missing or of another class; unbind clears every field and the stored target and may run only
 * once.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.components.ui.MyDoubleTabMenu;
import th.co.fenlanor.myspace.app.R;

public class DashBoardJuristicRecordsFragment_ViewBinding implements Unbinder {
  private DashBoardJuristicRecordsFragment target;

  public DashBoardJuristicRecordsFragment_ViewBinding(DashBoardJuristicRecordsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class, using
    // the field description in the message, so a layout without these ids fails at binding time.
    target.ivProject = Utils.findRequiredViewAsType(source, R.id.ivProject, "field 'ivProject'", CircleImageView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tvProjectTitle, "field 'tvProjectTitle'", AppCompatTextView.class);
    // This id is resolved through the myliving R class while the other ids use the myspace R
    // class, matching the field's annotation in the fragment.
    target.ivProjectDropdown = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.ivProjectDropdown, "field 'ivProjectDropdown'", AppCompatImageView.class);
    target.layoutSelectJuristic = Utils.findRequiredViewAsType(source, R.id.layoutSelectJuristic, "field 'layoutSelectJuristic'", LinearLayout.class);
    target.tabMenuJuristicRegisterHome = Utils.findRequiredViewAsType(source, R.id.tabMenuJuristicRegisterHome, "field 'tabMenuJuristicRegisterHome'", MyDoubleTabMenu.class);
    target.rvJuristicRegisterHomePerson = Utils.findRequiredViewAsType(source, R.id.rvJuristicRegisterHomePerson, "field 'rvJuristicRegisterHomePerson'", RecyclerView.class);
    target.rvJuristicRegisterHomeDocument = Utils.findRequiredViewAsType(source, R.id.rvJuristicRegisterHomeDocument, "field 'rvJuristicRegisterHomeDocument'", RecyclerView.class);
    target.btnJuristicRegisterHomeAddDocument = Utils.findRequiredViewAsType(source, R.id.btnJuristicRegisterHomeAddDocument, "field 'btnJuristicRegisterHomeAddDocument'", LinearLayout.class);
    target.btnJuristicRegisterHomeAddPerson = Utils.findRequiredViewAsType(source, R.id.btnJuristicRegisterHomeAddPerson, "field 'btnJuristicRegisterHomeAddPerson'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DashBoardJuristicRecordsFragment target = this.target;
    // The first call nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the layout's views; the fragment must
    // not use them after this point.
    target.ivProject = null;
    target.tvProjectTitle = null;
    target.ivProjectDropdown = null;
    target.layoutSelectJuristic = null;
    target.tabMenuJuristicRegisterHome = null;
    target.rvJuristicRegisterHomePerson = null;
    target.rvJuristicRegisterHomeDocument = null;
    target.btnJuristicRegisterHomeAddDocument = null;
    target.btnJuristicRegisterHomeAddPerson = null;
  }
}
