/*
 * Wires the news dialog's fields to its views and its two buttons to its click methods, looking
 * each view up by resource id in the dialog's content. The button views are kept so unbind can
 * later take their listeners off, after nulling the dialog's view fields. A second unbind throws.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import th.co.fenlanor.myliving.app.R;

public class NewsDetailPopupDialog_ViewBinding implements Unbinder {
  private NewsDetailPopupDialog target;

  /**
   * Kept only so unbind can remove the listener from this button; the same holds for the field
   * below.
   */
  private View view2131361977;

  private View view2131361927;

  public NewsDetailPopupDialog_ViewBinding(NewsDetailPopupDialog target, View source) {
    this.target = target;

    View view;
    target.tvJuristicNotifyTopic = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_topic, "field 'tvJuristicNotifyTopic'", TextView.class);
    target.tvJuristicNotifyDesc = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_desc, "field 'tvJuristicNotifyDesc'", TextView.class);
    target.tvJuristicNotifySeeMore = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_see_more, "field 'tvJuristicNotifySeeMore'", TextView.class);
    target.imvNotifySingle = Utils.findRequiredViewAsType(source, R.id.imv_notify_single, "field 'imvNotifySingle'", ImageView.class);
    target.imvJuristicNotifyImage = Utils.findRequiredViewAsType(source, R.id.imv_juristic_notify_image, "field 'imvJuristicNotifyImage'", ViewPager.class);
    target.pageIndicatorImage = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.pageIndicatorImage, "field 'pageIndicatorImage'", PageIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.btnShowLester, "method 'onBtnShowLesterClicked'");
    view2131361977 = view;
    // ButterKnife's debouncing listener drops a second click that arrives in quick succession, so
    // a fast double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnShowLesterClicked();
      }
    });
    view = Utils.findRequiredView(source, th.co.fenlanor.myspace.app.R.id.btnClose, "method 'onBtnCloserClicked'");
    view2131361927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCloserClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailPopupDialog target = this.target;
    // A cleared target marks a spent binding, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJuristicNotifyTopic = null;
    target.tvJuristicNotifyDesc = null;
    target.tvJuristicNotifySeeMore = null;
    target.imvNotifySingle = null;
    target.imvJuristicNotifyImage = null;
    target.pageIndicatorImage = null;

    // Removing the listeners stops the buttons from calling into the dialog after unbind.
    view2131361977.setOnClickListener(null);
    view2131361977 = null;
    view2131361927.setOnClickListener(null);
    view2131361927 = null;
  }
}
