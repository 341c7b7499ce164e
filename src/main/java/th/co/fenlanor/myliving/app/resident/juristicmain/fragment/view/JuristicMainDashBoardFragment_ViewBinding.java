/*
 * Finds each dashboard view in the inflated layout, stores it in the matching fragment field and
 * attaches a click listener to the service button. Later it clears those fields. Construction must
 * follow inflation, because every lookup is required and throws when its id is absent. Unbind must
 * be called once when the view goes away, so the fragment stops holding views; a second call
 * throws.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.ViewPagerHeightWrapContent;

public class JuristicMainDashBoardFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here marks the binding as already
   * released.
   */
  private JuristicMainDashBoardFragment target;

  /**
   * Each findRequiredViewAsType call finds the view under source by id and casts it to the given
   * class. A missing id or a view of another type throws, and the quoted field name is what the
   * error message reports. Lookups run top to bottom and stop at the first failure, so fields
   * after a failing one stay unset.
   */
  public JuristicMainDashBoardFragment_ViewBinding(JuristicMainDashBoardFragment target,
      View source) {
    this.target = target;

    target.ivJuristicDashboardMainBackdrop = Utils.findRequiredViewAsType(source, R.id.ivJuristicDashboardMainBackdrop, "field 'ivJuristicDashboardMainBackdrop'", ImageView.class);
    // This id comes from th.co.fenlanor.myspace.app.R, not the local R; the same holds for
    // ivProject, rvJuristicRoom, tvJuristicRoomEmptyWarningTitle and tvCountNotification.
    target.imgUserProfile = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.imgUserProfile, "field 'imgUserProfile'", CircleImageView.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivProject = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.ivProject, "field 'ivProject'", CircleImageView.class);
    target.tvShowProjectTitle = Utils.findRequiredViewAsType(source, R.id.tvShowProjectTitle, "field 'tvShowProjectTitle'", AppCompatTextView.class);
    target.layProject = Utils.findRequiredViewAsType(source, R.id.layProject, "field 'layProject'", LinearLayout.class);
    target.rvJuristicRoom = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.rvJuristicRoom, "field 'rvJuristicRoom'", RecyclerView.class);
    // The juristic section's views follow: pager title and count, page indicator, see-all button,
    // section frame, pager and outer layout. The two news-and-activity groups below are bound the
    // same way, each also with a RecyclerView.
    target.tvJuristicDashboardJuristicViewPagerTitle = Utils.findRequiredViewAsType(source, R.id.tvJuristicDashboardJuristicViewPagerTitle, "field 'tvJuristicDashboardJuristicViewPagerTitle'", TextView.class);
    target.tvJuristicDashboardJuristicViewPagerCount = Utils.findRequiredViewAsType(source, R.id.tvJuristicDashboardJuristicViewPagerCount, "field 'tvJuristicDashboardJuristicViewPagerCount'", TextView.class);
    target.pivJuristicDashboardJuristic = Utils.findRequiredViewAsType(source, R.id.pivJuristicDashboardJuristic, "field 'pivJuristicDashboardJuristic'", PageIndicatorView.class);
    target.btnJuristicDashboardJuristicSeeAll = Utils.findRequiredViewAsType(source, R.id.btnJuristicDashboardJuristicSeeAll, "field 'btnJuristicDashboardJuristicSeeAll'", TextView.class);
    target.layoutJuristicDashboardJuristicSection = Utils.findRequiredViewAsType(source, R.id.layoutJuristicDashboardJuristicSection, "field 'layoutJuristicDashboardJuristicSection'", FrameLayout.class);
    // ViewPagerHeightWrapContent is a custom pager class, so the layout must declare that exact
    // class at this id or the cast throws.
    target.viewPagerJuristicDashboardJuristic = Utils.findRequiredViewAsType(source, R.id.viewPagerJuristicDashboardJuristic, "field 'viewPagerJuristicDashboardJuristic'", ViewPagerHeightWrapContent.class);
    target.layoutJuristicDashboardJuristic = Utils.findRequiredViewAsType(source, R.id.layoutJuristicDashboardJuristic, "field 'layoutJuristicDashboardJuristic'", LinearLayout.class);
    target.tvJuristicRoomEmptyWarningTitle = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.tvJuristicRoomEmptyWarningTitle, "field 'tvJuristicRoomEmptyWarningTitle'", AppCompatTextView.class);
    target.layoutJuristicDashboardNewsAndActivityEmpty = Utils.findRequiredViewAsType(source, R.id.layoutJuristicDashboardNewsAndActivityEmpty, "field 'layoutJuristicDashboardNewsAndActivityEmpty'", LinearLayout.class);
    target.btnJuristicDashboardNewsAndActivitySeeAll = Utils.findRequiredViewAsType(source, R.id.btnJuristicDashboardNewsAndActivitySeeAll, "field 'btnJuristicDashboardNewsAndActivitySeeAll'", TextView.class);
    target.layoutJuristicDashboardNewsAndActivitySection = Utils.findRequiredViewAsType(source, R.id.layoutJuristicDashboardNewsAndActivitySection, "field 'layoutJuristicDashboardNewsAndActivitySection'", FrameLayout.class);
    target.viewPagerJuristicDashboardNewsAndActivity = Utils.findRequiredViewAsType(source, R.id.viewPagerJuristicDashboardNewsAndActivity, "field 'viewPagerJuristicDashboardNewsAndActivity'", ViewPagerHeightWrapContent.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutJuristicDashboardNewsAndActivity = Utils.findRequiredViewAsType(source, R.id.layoutJuristicDashboardNewsAndActivity, "field 'layoutJuristicDashboardNewsAndActivity'", LinearLayout.class);
    target.pivMyLivingDashboardNewsAndActivity = Utils.findRequiredViewAsType(source, R.id.pivMyLivingDashboardNewsAndActivity, "field 'pivMyLivingDashboardNewsAndActivity'", PageIndicatorView.class);
    target.btnMyLivingDashboardNewsAndActivitySeeAll = Utils.findRequiredViewAsType(source, R.id.btnMyLivingDashboardNewsAndActivitySeeAll, "field 'btnMyLivingDashboardNewsAndActivitySeeAll'", TextView.class);
    target.layoutMyLivingDashboardNewsAndActivitySection = Utils.findRequiredViewAsType(source, R.id.layoutMyLivingDashboardNewsAndActivitySection, "field 'layoutMyLivingDashboardNewsAndActivitySection'", FrameLayout.class);
    target.viewPagerMyLivingDashboardNewsAndActivity = Utils.findRequiredViewAsType(source, R.id.viewPagerMyLivingDashboardNewsAndActivity, "field 'viewPagerMyLivingDashboardNewsAndActivity'", ViewPagerHeightWrapContent.class);
    target.rvMyLivingView = Utils.findRequiredViewAsType(source, R.id.rvMyLivingView, "field 'rvMyLivingView'", RecyclerView.class);
    target.layoutMyLivingDashboardNewsAndActivity = Utils.findRequiredViewAsType(source, R.id.layoutMyLivingDashboardNewsAndActivity, "field 'layoutMyLivingDashboardNewsAndActivity'", LinearLayout.class);
    target.tvCountNotification = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.tvCountNotification, "field 'tvCountNotification'", AppCompatTextView.class);
    target.btnGotoMyService = Utils.findRequiredViewAsType(source, R.id.btnGotoMyService, "field 'btnGotoMyService'", FrameLayout.class);
    // btnGotoMyService has to be assigned before this line; a tap on it calls the fragment's
    // onBtnAllServiceClicked. This is the only listener the binding attaches, so the see-all
    // buttons get none here.
    target.btnGotoMyService.setOnClickListener(new AllServiceClickListener(this, target));
    target.swJuristicDashboard = Utils.findRequiredViewAsType(source, R.id.swJuristicDashboard, "field 'swJuristicDashboard'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any view is cleared makes a second
    // unbind throw, instead of running again on a released fragment.
    JuristicMainDashBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the fragment no longer holds the old view tree once its
    // view is gone; any fragment code that runs after unbind must expect these fields to be null.
    target.ivJuristicDashboardMainBackdrop = null;
    target.imgUserProfile = null;
    target.tvWelcome = null;
    target.tvName = null;
    target.ivProject = null;
    target.tvShowProjectTitle = null;
    target.layProject = null;
    target.rvJuristicRoom = null;
    target.tvJuristicDashboardJuristicViewPagerTitle = null;
    target.tvJuristicDashboardJuristicViewPagerCount = null;
    target.pivJuristicDashboardJuristic = null;
    target.btnJuristicDashboardJuristicSeeAll = null;
    target.layoutJuristicDashboardJuristicSection = null;
    target.viewPagerJuristicDashboardJuristic = null;
    target.layoutJuristicDashboardJuristic = null;
    target.tvJuristicRoomEmptyWarningTitle = null;
    target.layoutJuristicDashboardNewsAndActivityEmpty = null;
    target.btnJuristicDashboardNewsAndActivitySeeAll = null;
    target.layoutJuristicDashboardNewsAndActivitySection = null;
    target.viewPagerJuristicDashboardNewsAndActivity = null;
    target.recyclerView = null;
    target.layoutJuristicDashboardNewsAndActivity = null;
    target.pivMyLivingDashboardNewsAndActivity = null;
    target.btnMyLivingDashboardNewsAndActivitySeeAll = null;
    target.layoutMyLivingDashboardNewsAndActivitySection = null;
    target.viewPagerMyLivingDashboardNewsAndActivity = null;
    target.rvMyLivingView = null;
    target.layoutMyLivingDashboardNewsAndActivity = null;
    target.tvCountNotification = null;
    target.btnGotoMyService = null;
    target.swJuristicDashboard = null;
  }
}
