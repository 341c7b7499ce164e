/*
 * Looks up the nested RecyclerView in an event row and assigns it to the row holder; unbind clears
 * that field once and throws if called again.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class EventListAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private EventListAdapter.EventViewHolder target;

  public EventListAdapter$EventViewHolder_ViewBinding(EventListAdapter.EventViewHolder target, View source) {
    this.target = target;

    target.rvMainJuristicNotification = Utils.findRequiredViewAsType(source, R.id.rvMainJuristicNotification, "field 'rvMainJuristicNotification'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventListAdapter.EventViewHolder target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMainJuristicNotification = null;
  }
}
