/*
 * Binds a FriendViewHolder's avatar, topic, description, remark and job status fields to their ids
 * in one list row. The constructor looks each view up in the row and fails if an id is missing or
 * has another type. unbind nulls the same five fields and refuses a second call.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.adepter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;

public class StaffResolveListItemAdapter$FriendViewHolder_ViewBinding implements Unbinder {
  private StaffResolveListItemAdapter.FriendViewHolder target;

  @UiThread
  public StaffResolveListItemAdapter$FriendViewHolder_ViewBinding(
      StaffResolveListItemAdapter.FriendViewHolder target, View source) {
    this.target = target;

    // imgSrc is cast to CircleImageView, so the row layout must use that class for this id.
    target.imgSrc = Utils.findRequiredViewAsType(source, R.id.imgSrc, "field 'imgSrc'", CircleImageView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.jobStatus = Utils.findRequiredViewAsType(source, R.id.jobStatus, "field 'jobStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffResolveListItemAdapter.FriendViewHolder target = this.target;
    // Throws IllegalStateException when the bindings were already cleared, since target was set to
    // null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSrc = null;
    target.tvTopic = null;
    target.tvDesc = null;
    target.tvRemark = null;
    target.jobStatus = null;
  }
}
