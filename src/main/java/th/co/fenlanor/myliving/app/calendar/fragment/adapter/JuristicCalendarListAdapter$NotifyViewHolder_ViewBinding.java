/*
 * Fills a NotifyViewHolder's image view and three text views from the row's item view, and sets
 * them back to null on unbind so the holder no longer references those views.
 */
package th.co.fenlanor.myliving.app.calendar.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class JuristicCalendarListAdapter$NotifyViewHolder_ViewBinding implements Unbinder {
  private JuristicCalendarListAdapter.NotifyViewHolder target;

  public JuristicCalendarListAdapter$NotifyViewHolder_ViewBinding(
      JuristicCalendarListAdapter.NotifyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not the requested class; the quoted
    // text names the field in that message.
    target.imvDisplay = Utils.findRequiredViewAsType(source, R.id.imv_juristic_notify_display, "field 'imvDisplay'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    JuristicCalendarListAdapter.NotifyViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvDisplay = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvTime = null;
  }
}
