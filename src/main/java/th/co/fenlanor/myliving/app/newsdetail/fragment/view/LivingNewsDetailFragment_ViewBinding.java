/*
 * Fills the news detail fragment's view fields by id and clears them again. ButterKnife.bind in
 * the fragment reaches this class by its name. The constructor looks each view up in the inflated
 * layout, and unbind sets the target and the fields back to null so the views are no longer held.
 */
package th.co.fenlanor.myliving.app.newsdetail.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class LivingNewsDetailFragment_ViewBinding implements Unbinder {
  private LivingNewsDetailFragment target;

  public LivingNewsDetailFragment_ViewBinding(LivingNewsDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change surfaces at bind time.
    target.tvJuristicNotifyTopic = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_topic, "field 'tvJuristicNotifyTopic'", TextView.class);
    target.tvJuristicNotifyDesc = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_desc, "field 'tvJuristicNotifyDesc'", TextView.class);
    target.tvJuristicNotifySeeMore = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_see_more, "field 'tvJuristicNotifySeeMore'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_juristic_notify_detail, "field 'actionBar'", MyActionBar.class);
    target.imvNotifySingle = Utils.findRequiredViewAsType(source, R.id.imv_notify_single, "field 'imvNotifySingle'", ImageView.class);
    target.imvJuristicNotifyImage = Utils.findRequiredViewAsType(source, R.id.imv_juristic_notify_image, "field 'imvJuristicNotifyImage'", ViewPager.class);
    target.pageIndicatorImage = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.pageIndicatorImage, "field 'pageIndicatorImage'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    LivingNewsDetailFragment target = this.target;
    // Clearing target before the fields makes any second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJuristicNotifyTopic = null;
    target.tvJuristicNotifyDesc = null;
    target.tvJuristicNotifySeeMore = null;
    target.actionBar = null;
    target.imvNotifySingle = null;
    target.imvJuristicNotifyImage = null;
    target.pageIndicatorImage = null;
  }
}
