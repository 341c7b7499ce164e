/*
 * Holds the view bindings that ButterKnife.bind creates for ProblemDetailFragment. The constructor
 * looks up each annotated view by id in the inflated layout, assigns it to the fragment's field,
 * and wires the complete-job button's click to onBtnCompleteJobClicked. unbind reverses this by
 * clearing every field and the click listener, and it may run only once per binding.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class ProblemDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null marks the binding as cleared.
   */
  private ProblemDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View btnCompleteJobView;

  public ProblemDetailFragment_ViewBinding(final ProblemDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so the layout must contain all fourteen views.
    target.imvProblemSrc = Utils.findRequiredViewAsType(source, R.id.imvProblemSrc, "field 'imvProblemSrc'", ImageView.class);
    target.tvProblemTopic = Utils.findRequiredViewAsType(source, R.id.tvProblemTopic, "field 'tvProblemTopic'", TextView.class);
    target.tvProblemFlag = Utils.findRequiredViewAsType(source, R.id.tvProblemFlag, "field 'tvProblemFlag'", TextView.class);
    target.tvProblemDesc = Utils.findRequiredViewAsType(source, R.id.tvProblemDesc, "field 'tvProblemDesc'", TextView.class);
    target.tvProblemStatus = Utils.findRequiredViewAsType(source, R.id.tvProblemStatus, "field 'tvProblemStatus'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_juristic_notify_detail, "field 'actionBar'", MyActionBar.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.tvProblemRemark = Utils.findRequiredViewAsType(source, R.id.tvProblemRemark, "field 'tvProblemRemark'", TextView.class);
    target.rvListStaff = Utils.findRequiredViewAsType(source, R.id.rvListStaff, "field 'rvListStaff'", RecyclerView.class);
    // The button is looked up as a plain View first, so the same reference serves both the field
    // cast and the click listener.
    view = Utils.findRequiredView(source, R.id.btnCompleteJob, "field 'btnCompleteJob' and method 'onBtnCompleteJobClicked'");
    target.btnCompleteJob = Utils.castView(view, R.id.btnCompleteJob, "field 'btnCompleteJob'", LinearLayout.class);
    btnCompleteJobView = view;
    // Debouncing ignores a second click that comes in quick succession, so rapid taps open the
    // confirm dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCompleteJobClicked();
      }
    });
    // These two ids come from th.co.fenlanor.myspace.app.R, not from this module's R.
    target.viewPagerProblemImage = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.viewPagerProblemImage, "field 'viewPagerProblemImage'", ViewPager.class);
    target.pageIndicatorImage = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.pageIndicatorImage, "field 'pageIndicatorImage'", PageIndicatorView.class);
    target.tvProblemCreateDate = Utils.findRequiredViewAsType(source, R.id.tvProblemCreateDate, "field 'tvProblemCreateDate'", TextView.class);
    target.tvProblemId = Utils.findRequiredViewAsType(source, R.id.tvProblemId, "field 'tvProblemId'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemDetailFragment target = this.target;
    // A second unbind on this binding throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProblemSrc = null;
    target.tvProblemTopic = null;
    target.tvProblemFlag = null;
    target.tvProblemDesc = null;
    target.tvProblemStatus = null;
    target.actionBar = null;
    target.imageView2 = null;
    target.tvProblemRemark = null;
    target.rvListStaff = null;
    target.btnCompleteJob = null;
    target.viewPagerProblemImage = null;
    target.pageIndicatorImage = null;
    target.tvProblemCreateDate = null;
    target.tvProblemId = null;

    // Removing the listener stops clicks from reaching the fragment after its views are released.
    btnCompleteJobView.setOnClickListener(null);
    btnCompleteJobView = null;
  }
}
