/*
 * Butter Knife view binding for a person row. The constructor resolves nine views of the row by id
 * into the view holder's fields. unbind sets each of them and the stored holder back to null, so
 * the holder no longer keeps the row's views.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myspace.app.R;

public class JuristicRecordsPersonListAdapter$JuristicRecordsPersonViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads it and clears it first.
   */
  private JuristicRecordsPersonListAdapter.JuristicRecordsPersonViewHolder target;

  public JuristicRecordsPersonListAdapter$JuristicRecordsPersonViewHolder_ViewBinding(
      JuristicRecordsPersonListAdapter.JuristicRecordsPersonViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes this throw IllegalStateException with
    // the quoted field name. Layout and field types must therefore stay in step.
    target.tvJuristicRegisterHomeHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvJuristicRegisterHomeHeaderTitle, "field 'tvJuristicRegisterHomeHeaderTitle'", AppCompatTextView.class);
    target.layHeader = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.layHeader, "field 'layHeader'", LinearLayout.class);
    // The edit and delete targets are both bound as LinearLayout, so the row layout must use that
    // class or a subclass for them.
    target.btnJuristicRegisterHomeEditPerson = Utils.findRequiredViewAsType(source, R.id.btnJuristicRegisterHomeEditPerson, "field 'btnJuristicRegisterHomeEditPerson'", LinearLayout.class);
    target.btnJuristicRegisterHomeDeltePerson = Utils.findRequiredViewAsType(source, R.id.btnJuristicRegisterHomeDeltePerson, "field 'btnJuristicRegisterHomeDeltePerson'", LinearLayout.class);
    target.ivJuristicRegisterHomePerson = Utils.findRequiredViewAsType(source, R.id.ivJuristicRegisterHomePerson, "field 'ivJuristicRegisterHomePerson'", CircleImageView.class);
    target.tvJuristicRegisterHomePersonTitle = Utils.findRequiredViewAsType(source, R.id.tvJuristicRegisterHomePersonTitle, "field 'tvJuristicRegisterHomePersonTitle'", AppCompatTextView.class);
    target.tvJuristicRegisterHomePersonSubTitle = Utils.findRequiredViewAsType(source, R.id.tvJuristicRegisterHomePersonSubTitle, "field 'tvJuristicRegisterHomePersonSubTitle'", AppCompatTextView.class);
    target.ivJuristicRegisterHomePersonQRcode = Utils.findRequiredViewAsType(source, R.id.ivJuristicRegisterHomePersonQRcode, "field 'ivJuristicRegisterHomePersonQRcode'", ImageView.class);
    target.frameLayout3 = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.frameLayout3, "field 'frameLayout3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JuristicRecordsPersonListAdapter.JuristicRecordsPersonViewHolder target = this.target;
    // Calling unbind twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even if the holder outlives them.
    target.tvJuristicRegisterHomeHeaderTitle = null;
    target.layHeader = null;
    target.btnJuristicRegisterHomeEditPerson = null;
    target.btnJuristicRegisterHomeDeltePerson = null;
    target.ivJuristicRegisterHomePerson = null;
    target.tvJuristicRegisterHomePersonTitle = null;
    target.tvJuristicRegisterHomePersonSubTitle = null;
    target.ivJuristicRegisterHomePersonQRcode = null;
    target.frameLayout3 = null;
  }
}
