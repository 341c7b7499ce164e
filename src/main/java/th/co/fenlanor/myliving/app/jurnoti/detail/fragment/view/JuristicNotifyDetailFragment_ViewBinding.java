/*
 * Binds the notification detail fragment's view fields to views in its inflated layout, wires the
 * join button's click, and clears it all again on unbind. The constructor looks up each view by id
 * in the source view, checks its type, and stores it on the target fragment, so a missing or
 * mistyped view fails at lookup and not at first use. The join layout is also kept in a field of
 * its own so unbind can detach the click listener it was given. Unbind is allowed once per
 * binding; a second call throws.
 */
package th.co.fenlanor.myliving.app.jurnoti.detail.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class JuristicNotifyDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; it is set to null on unbind, which marks this binding as
   * cleared.
   */
  private JuristicNotifyDetailFragment target;

  /**
   * Keeps the join layout so unbind can remove its click listener after the fragment's own field
   * has already been nulled.
   */
  private View layoutBtnJoinView;

  public JuristicNotifyDetailFragment_ViewBinding(final JuristicNotifyDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.imvNotifyImage = Utils.findRequiredViewAsType(source, R.id.imv_juristic_notify_image, "field 'imvNotifyImage'", ViewPager.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_topic, "field 'tvTopic'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_location, "field 'tvLocation'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_date, "field 'tvDate'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_desc, "field 'tvDesc'", TextView.class);
    target.layoutJoin = Utils.findRequiredViewAsType(source, R.id.layout_juristic_notify_join, "field 'layoutJoin'", LinearLayout.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_join, "field 'tvJoin'", TextView.class);
    target.imvBtnIcon = Utils.findRequiredViewAsType(source, R.id.imv_btn_juristic_notify, "field 'imvBtnIcon'", ImageView.class);
    target.tvBtnText = Utils.findRequiredViewAsType(source, R.id.tv_btn_juristic_notify_text, "field 'tvBtnText'", TextView.class);
    target.layoutTimer = Utils.findRequiredViewAsType(source, R.id.layout_juristic_notify_timer, "field 'layoutTimer'", LinearLayout.class);
    // The join layout needs both a field and a click method, so it is fetched untyped first and
    // then cast, letting the same view also receive the listener.
    view = Utils.findRequiredView(source, R.id.layout_juristic_notify_btn_join, "field 'layoutBtnJoin' and method 'onJoinClicked'");
    target.layoutBtnJoin = Utils.castView(view, R.id.layout_juristic_notify_btn_join, "field 'layoutBtnJoin'", LinearLayout.class);
    layoutBtnJoinView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not call
    // onJoinClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onJoinClicked();
      }
    });
    target.imvFirstPeople = Utils.findRequiredViewAsType(source, R.id.imv_juristic_notify_join_first_people, "field 'imvFirstPeople'", CircleImageView.class);
    target.imvSecondPeople = Utils.findRequiredViewAsType(source, R.id.imv_juristic_notify_join_second_people, "field 'imvSecondPeople'", CircleImageView.class);
    target.imvThirdPeople = Utils.findRequiredViewAsType(source, R.id.imv_juristic_notify_join_third_people, "field 'imvThirdPeople'", CircleImageView.class);
    target.tvMorePeople = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_join_more_people, "field 'tvMorePeople'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_view_count, "field 'tvView'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_juristic_notify_detail, "field 'actionBar'", MyActionBar.class);
    target.tvCountdownTitle = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_countdown_title, "field 'tvCountdownTitle'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_juristic_notify_countdown, "field 'tvCountdown'", TextView.class);
    target.pageIndicatorImage = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.pageIndicatorImage, "field 'pageIndicatorImage'", PageIndicatorView.class);
    target.imvNotifySingle = Utils.findRequiredViewAsType(source, R.id.imv_notify_single, "field 'imvNotifySingle'", ImageView.class);
  }

  @Override
  public void unbind() {
    JuristicNotifyDetailFragment target = this.target;
    // Reading target into a local first means the check and every nulling below act on the same
    // reference; a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the fragment outlive its view hierarchy without holding on to
    // it.
    target.imvNotifyImage = null;
    target.tvTopic = null;
    target.tvLocation = null;
    target.tvDate = null;
    target.tvDesc = null;
    target.layoutJoin = null;
    target.tvJoin = null;
    target.imvBtnIcon = null;
    target.tvBtnText = null;
    target.layoutTimer = null;
    target.layoutBtnJoin = null;
    target.imvFirstPeople = null;
    target.imvSecondPeople = null;
    target.imvThirdPeople = null;
    target.tvMorePeople = null;
    target.tvView = null;
    target.actionBar = null;
    target.tvCountdownTitle = null;
    target.tvCountdown = null;
    target.pageIndicatorImage = null;
    target.imvNotifySingle = null;

    // Detaches the listener, whose anonymous class holds the fragment, so the view no longer
    // refers to it.
    layoutBtnJoinView.setOnClickListener(null);
    layoutBtnJoinView = null;
  }
}
