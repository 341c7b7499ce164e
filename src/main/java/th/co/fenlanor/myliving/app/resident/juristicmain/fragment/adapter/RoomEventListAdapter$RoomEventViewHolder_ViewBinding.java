/*
 * Connects a room row holder to its layout: the constructor looks up eleven views by resource id
 * inside the row's view and stores each one in the matching holder field, and unbind later clears
 * those fields. Each lookup fails with an exception naming the quoted field if the id is missing
 * from the layout or the view has a different type. The layout and the holder's field types must
 * therefore stay in step.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import com.rd.PageIndicatorView;

import th.co.fenlanor.myspace.app.R;

public class RoomEventListAdapter$RoomEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Unbind sets it to null, and that is how a second unbind is detected.
   */
  private RoomEventListAdapter.RoomEventViewHolder target;

  /**
   * Every lookup searches only inside source, the row's root view. Each found view is cast to the
   * declared class before it is stored.
   */
  public RoomEventListAdapter$RoomEventViewHolder_ViewBinding(
      RoomEventListAdapter.RoomEventViewHolder target, View source) {
    this.target = target;

    target.tvJuristicRoomViewPagerTitle = Utils.findRequiredViewAsType(source, R.id.tvJuristicRoomViewPagerTitle, "field 'tvJuristicRoomViewPagerTitle'", TextView.class);
    target.tvJuristicRoomViewPagerCount = Utils.findRequiredViewAsType(source, R.id.tvJuristicRoomViewPagerCount, "field 'tvJuristicRoomViewPagerCount'", TextView.class);
    target.pivJuristicRoom = Utils.findRequiredViewAsType(source, R.id.pivJuristicRoom, "field 'pivJuristicRoom'", RecyclerViewIndicator.class);
    target.btnJuristicRoomSeeAll = Utils.findRequiredViewAsType(source, R.id.btnJuristicRoomSeeAll, "field 'btnJuristicRoomSeeAll'", TextView.class);
    target.layoutJuristicRoomSection = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.layoutJuristicRoomSection, "field 'layoutJuristicRoomSection'", LinearLayout.class);
    target.rvJuristicRoom = Utils.findRequiredViewAsType(source, R.id.rvJuristicRoom, "field 'rvJuristicRoom'", RecyclerView.class);
    target.layoutJuristicRoom = Utils.findRequiredViewAsType(source, R.id.layoutJuristicRoom, "field 'layoutJuristicRoom'", LinearLayout.class);
    target.tvJuristicRoomViewPagerEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvJuristicRoomViewPagerEmptyTitle, "field 'tvJuristicRoomViewPagerEmptyTitle'", AppCompatTextView.class);
    target.pivJuristicRoomEmpty = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.pivJuristicRoomEmpty, "field 'pivJuristicRoomEmpty'", PageIndicatorView.class);
    target.tvJuristicRoomEmptyWarningTitle = Utils.findRequiredViewAsType(source, R.id.tvJuristicRoomEmptyWarningTitle, "field 'tvJuristicRoomEmptyWarningTitle'", AppCompatTextView.class);
    target.layoutJuristicRoomEmpty = Utils.findRequiredViewAsType(source, R.id.layoutJuristicRoomEmpty, "field 'layoutJuristicRoomEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a repeated unbind throw instead of nulling the
    // fields again, so the binding is spent after the first call.
    RoomEventListAdapter.RoomEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views. The holder's view
    // fields must not be used after this.
    target.tvJuristicRoomViewPagerTitle = null;
    target.tvJuristicRoomViewPagerCount = null;
    target.pivJuristicRoom = null;
    target.btnJuristicRoomSeeAll = null;
    target.layoutJuristicRoomSection = null;
    target.rvJuristicRoom = null;
    target.layoutJuristicRoom = null;
    target.tvJuristicRoomViewPagerEmptyTitle = null;
    target.pivJuristicRoomEmpty = null;
    target.tvJuristicRoomEmptyWarningTitle = null;
    target.layoutJuristicRoomEmpty = null;
  }
}
