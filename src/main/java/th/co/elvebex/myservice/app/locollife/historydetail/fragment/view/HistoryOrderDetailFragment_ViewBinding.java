/*
 * Wires the fragment's @BindView fields and its click handler to the inflated layout. The
 * constructor looks up each view by id, assigns it to the matching field and attaches a click
 * listener that calls onBtnCallSupportServiceClicked. unbind reverses this by nulling the same
 * fields and removing the listener, and it may run only once. ButterKnife.bind in the fragment
 * creates this object, so the ids, field names and types here must stay in step with the
 * annotations there.
 */
package th.co.elvebex.myservice.app.locollife.historydetail.fragment.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;

public class HistoryOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the bindings as already released.
   */
  private HistoryOrderDetailFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View btnCallSupportServiceView;

  public HistoryOrderDetailFragment_ViewBinding(HistoryOrderDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name is put into that exception's message to show which
    // binding failed.
    target.layoutActionBar = Utils.findRequiredViewAsType(source, R.id.layout_action_bar, "field 'layoutActionBar'", MyActionBar.class);
    target.stProjectName = Utils.findRequiredViewAsType(source, R.id.stProjectName, "field 'stProjectName'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.stOrderNumber = Utils.findRequiredViewAsType(source, R.id.stOrderNumber, "field 'stOrderNumber'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.imgItem2 = Utils.findRequiredViewAsType(source, R.id.imgItem2, "field 'imgItem2'", AppCompatImageView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", TextView.class);
    target.stDetailName = Utils.findRequiredViewAsType(source, R.id.stDetailName, "field 'stDetailName'", TextView.class);
    target.stDetailImage = Utils.findRequiredViewAsType(source, R.id.stDetailImage, "field 'stDetailImage'", CircleImageView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.rvOrderDetailList = Utils.findRequiredViewAsType(source, R.id.rvOrderDetailList, "field 'rvOrderDetailList'", RecyclerView.class);
    target.stDetailTel = Utils.findRequiredViewAsType(source, R.id.stDetailTel, "field 'stDetailTel'", TextView.class);
    target.layAddMoreOrder = Utils.findRequiredViewAsType(source, R.id.layAddMoreOrder, "field 'layAddMoreOrder'", LinearLayout.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.stDeliverTime = Utils.findRequiredViewAsType(source, R.id.stDeliverTime, "field 'stDeliverTime'", TextView.class);
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.stServiceNetPrice = Utils.findRequiredViewAsType(source, R.id.stServiceNetPrice, "field 'stServiceNetPrice'", TextView.class);
    // Only the button's listener is needed, so the view is looked up as a plain View and is not
    // stored on the fragment.
    View view = Utils.findRequiredView(source, R.id.btn_call_support_service, "method 'onBtnCallSupportServiceClicked'");
    btnCallSupportServiceView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap starts only one call flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCallSupportServiceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryOrderDetailFragment target = this.target;
    // A second call to unbind fails fast instead of nulling the fields again without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any repeated call.
    this.target = null;

    target.layoutActionBar = null;
    target.stProjectName = null;
    target.textView12 = null;
    target.stOrderNumber = null;
    target.textView11 = null;
    target.contactName = null;
    target.textView2 = null;
    target.imgItem2 = null;
    target.contactPhone = null;
    target.stDetailName = null;
    target.stDetailImage = null;
    target.textView10 = null;
    target.rvOrderDetailList = null;
    target.stDetailTel = null;
    target.layAddMoreOrder = null;
    target.textView13 = null;
    target.stDeliverTime = null;
    target.textView23 = null;
    target.stServiceNetPrice = null;

    // Removing the listener stops a late click from reaching the fragment after its fields have
    // been nulled.
    btnCallSupportServiceView.setOnClickListener(null);
    btnCallSupportServiceView = null;
  }
}
