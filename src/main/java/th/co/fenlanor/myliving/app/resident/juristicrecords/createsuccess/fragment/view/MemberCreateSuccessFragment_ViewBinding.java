/*
 * Binds the six views of the member success screen to the @BindView fields of
 * MemberCreateSuccessFragment and nulls them on unbind. ButterKnife.bind in that fragment creates
 * it, so the lookups run right after the layout is inflated.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.createsuccess.fragment.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myspace.app.R;

public class MemberCreateSuccessFragment_ViewBinding implements Unbinder {
  private MemberCreateSuccessFragment target;

  /**
   * Each lookup throws IllegalStateException when the id is missing or the view has another class,
   * so a layout without one of these ids fails at bind time.
   */
  public MemberCreateSuccessFragment_ViewBinding(MemberCreateSuccessFragment target,
      View source) {
    this.target = target;

    target.ivJuristic = Utils.findRequiredViewAsType(source, R.id.ivJuristic, "field 'ivJuristic'", AppCompatImageView.class);
    target.tvJuristicName = Utils.findRequiredViewAsType(source, R.id.tvJuristicName, "field 'tvJuristicName'", AppCompatTextView.class);
    target.ivMemberInRoomSuccess = Utils.findRequiredViewAsType(source, R.id.ivMemberInRoomSuccess, "field 'ivMemberInRoomSuccess'", CircleImageView.class);
    target.tvMemberInRoomType = Utils.findRequiredViewAsType(source, R.id.tvMemberInRoomType, "field 'tvMemberInRoomType'", TextView.class);
    target.tvMemberInRoomName = Utils.findRequiredViewAsType(source, R.id.tvMemberInRoomName, "field 'tvMemberInRoomName'", TextView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btnAccept, "field 'btnAccept'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so calling unbind a second time throws rather than
    // running again.
    MemberCreateSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivJuristic = null;
    target.tvJuristicName = null;
    target.ivMemberInRoomSuccess = null;
    target.tvMemberInRoomType = null;
    target.tvMemberInRoomName = null;
    target.btnAccept = null;
  }
}
