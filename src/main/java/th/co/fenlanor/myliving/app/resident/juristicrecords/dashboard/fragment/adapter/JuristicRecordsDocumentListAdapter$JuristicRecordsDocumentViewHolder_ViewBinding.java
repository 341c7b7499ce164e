/*
 * Butter Knife view binding for a document row. The constructor looks up five views in the row by
 * id and stores them in the view holder's fields. unbind nulls those fields and the holder
 * reference, so the row's views can be released.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.components.ui.SquareImageView;
import th.co.fenlanor.myspace.app.R;

public class JuristicRecordsDocumentListAdapter$JuristicRecordsDocumentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound view holder until unbind; null afterwards marks the binding as cleared.
   */
  private JuristicRecordsDocumentListAdapter.JuristicRecordsDocumentViewHolder target;

  public JuristicRecordsDocumentListAdapter$JuristicRecordsDocumentViewHolder_ViewBinding(
      JuristicRecordsDocumentListAdapter.JuristicRecordsDocumentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // the row or the view is of another type. A layout change therefore fails at binding time
    // rather than on first use.
    target.tvJuristicRegisterHomeHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvJuristicRegisterHomeHeaderTitle, "field 'tvJuristicRegisterHomeHeaderTitle'", AppCompatTextView.class);
    target.layHeader = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.layHeader, "field 'layHeader'", LinearLayout.class);
    target.ivJuristicRegisterHomeDocument = Utils.findRequiredViewAsType(source, R.id.ivJuristicRegisterHomeDocument, "field 'ivJuristicRegisterHomeDocument'", SquareImageView.class);
    target.btnJuristicRegisterHomeDocumentDeleteImage = Utils.findRequiredViewAsType(source, R.id.btnJuristicRegisterHomeDocumentDeleteImage, "field 'btnJuristicRegisterHomeDocumentDeleteImage'", AppCompatImageView.class);
    target.frameLayout3 = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.frameLayout3, "field 'frameLayout3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JuristicRecordsDocumentListAdapter.JuristicRecordsDocumentViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJuristicRegisterHomeHeaderTitle = null;
    target.layHeader = null;
    target.ivJuristicRegisterHomeDocument = null;
    target.btnJuristicRegisterHomeDocumentDeleteImage = null;
    target.frameLayout3 = null;
  }
}
