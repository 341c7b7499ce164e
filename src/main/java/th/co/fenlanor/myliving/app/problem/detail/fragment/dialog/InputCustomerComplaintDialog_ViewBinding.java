/*
 * Connects InputCustomerComplaintDialog to its layout through the ButterKnife Unbinder contract.
 * The constructor fills all five view fields. Only the close and save views get click routing to
 * onViewClicked. The two toggle images and the remark field are only looked up, since the dialog
 * attaches their listeners itself. unbind clears the fields and the two click listeners exactly
 * once.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class InputCustomerComplaintDialog_ViewBinding implements Unbinder {
  private InputCustomerComplaintDialog target;

  /**
   * These two views are the only ones whose click listeners this class sets, so they are the only
   * ones it must detach.
   */
  private View view7f0900c0;

  private View view7f090125;

  @UiThread
  public InputCustomerComplaintDialog_ViewBinding(InputCustomerComplaintDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnCloseAll, "field 'btnCloseAll' and method 'onViewClicked'");
    target.btnCloseAll = Utils.castView(view, R.id.btnCloseAll, "field 'btnCloseAll'", AppCompatImageView.class);
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A lookup without a click listener: the dialog installs its own toggle listeners on these
    // images after binding.
    target.imgCleaning = Utils.findRequiredViewAsType(source, R.id.imgCleaning, "field 'imgCleaning'", ImageView.class);
    target.imgTools = Utils.findRequiredViewAsType(source, R.id.imgTools, "field 'imgTools'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSaveCustomerComplaint, "field 'btnSaveCustomerComplaint' and method 'onViewClicked'");
    target.btnSaveCustomerComplaint = Utils.castView(view, R.id.btnSaveCustomerComplaint, "field 'btnSaveCustomerComplaint'", TextView.class);
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by type only; the dialog itself adds the text watcher that drives the save button.
    target.edtCustomerRemark = Utils.findRequiredViewAsType(source, R.id.edtCustomerRemark, "field 'edtCustomerRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCustomerComplaintDialog target = this.target;
    // Once target is null, a second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCloseAll = null;
    target.imgCleaning = null;
    target.imgTools = null;
    target.btnSaveCustomerComplaint = null;
    target.edtCustomerRemark = null;

    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
  }
}
