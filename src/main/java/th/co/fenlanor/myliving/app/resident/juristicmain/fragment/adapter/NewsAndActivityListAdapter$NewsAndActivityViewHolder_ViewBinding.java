/*
 * Connects a NewsAndActivityListAdapter row holder to the seven views of its row layout, and
 * releases them again. The constructor, created through ButterKnife.bind, looks up each view by id
 * in the row and stores it in the holder field of the same name. unbind sets those fields back to
 * null and can run only once.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class NewsAndActivityListAdapter$NewsAndActivityViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, so a repeated unbind is caught.
   */
  private NewsAndActivityListAdapter.NewsAndActivityViewHolder target;

  public NewsAndActivityListAdapter$NewsAndActivityViewHolder_ViewBinding(NewsAndActivityListAdapter.NewsAndActivityViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field's name when the id is absent or the view is of another
    // class. A layout that drops or retypes one of these views fails when the row is created.
    target.ivNotificationBase = Utils.findRequiredViewAsType(source, R.id.ivNotificationBase, "field 'ivNotificationBase'", ImageView.class);
    target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tvNotificationTitle, "field 'tvNotificationTitle'", AppCompatTextView.class);
    target.tvNotificationSubTitle = Utils.findRequiredViewAsType(source, R.id.tvNotificationSubTitle, "field 'tvNotificationSubTitle'", AppCompatTextView.class);
    target.tvNotificationDate = Utils.findRequiredViewAsType(source, R.id.tvNotificationDate, "field 'tvNotificationDate'", AppCompatTextView.class);
    target.tvMoreDetail = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.tvMoreDetail, "field 'tvMoreDetail'", TextView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.layNewAndActivity = Utils.findRequiredViewAsType(source, th.co.fenlanor.myliving.app.R.id.layNewAndActivity, "field 'layNewAndActivity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsAndActivityListAdapter.NewsAndActivityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind is rejected by the check above.
    this.target = null;

    target.ivNotificationBase = null;
    target.tvNotificationTitle = null;
    target.tvNotificationSubTitle = null;
    target.tvNotificationDate = null;
    target.tvMoreDetail = null;
    target.imageView4 = null;
    target.layNewAndActivity = null;
  }
}
