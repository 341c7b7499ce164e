/*
 * Fills a list row holder's seven view fields by id lookup in the row's inflated view, and clears
 * them on unbind. Each lookup checks the view's type, so a row layout lacking one of these ids
 * fails as soon as the holder is built. Unbind nulls the holder reference first, so a second call
 * throws instead of clearing twice.
 */
package th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class JuristicNotifyListAdapter$NotifyViewHolder_ViewBinding implements Unbinder {
  private JuristicNotifyListAdapter.NotifyViewHolder target;

  public JuristicNotifyListAdapter$NotifyViewHolder_ViewBinding(
      JuristicNotifyListAdapter.NotifyViewHolder target, View source) {
    this.target = target;

    target.imvDisplay = Utils.findRequiredViewAsType(source, R.id.imv_juristic_notify_display, "field 'imvDisplay'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_time, "field 'tvTime'", TextView.class);
    target.tvSeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_see_detail, "field 'tvSeeDetail'", TextView.class);
    target.imvChat = Utils.findRequiredViewAsType(source, R.id.imv_juristic_notify_chat, "field 'imvChat'", ImageView.class);
    // The header above a row uses the date id; the adapter shows it only for items that start a
    // section.
    target.tvDateSection = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_date, "field 'tvDateSection'", TextView.class);
  }

  @Override
  public void unbind() {
    JuristicNotifyListAdapter.NotifyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references stops the holder from pinning the row's views once unbound.
    target.imvDisplay = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvTime = null;
    target.tvSeeDetail = null;
    target.imvChat = null;
    target.tvDateSection = null;
  }
}
