/*
 * Wires the fragment's layout views into its fields and the back button to onBackClicked, as
 * ButterKnife.bind expects. The constructor looks up each view by id and fails if one is missing
 * or of the wrong type. unbind clears those fields and the click listener and may be called only
 * once.
 */
package th.co.fenlanor.myliving.app.chat.bill.list.fragment.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;

public class BillListFragment_ViewBinding implements Unbinder {
  private BillListFragment target;

  private View backPageView;

  public BillListFragment_ViewBinding(final BillListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field name, if the id is absent or the view has
    // another type.
    target.rvUnpaidBill = Utils.findRequiredViewAsType(source, R.id.rv_unpaid_bill, "field 'rvUnpaidBill'", RecyclerView.class);
    target.rvPaidBill = Utils.findRequiredViewAsType(source, R.id.rv_paid_bill, "field 'rvPaidBill'", RecyclerView.class);
    target.imvDisplay = Utils.findRequiredViewAsType(source, R.id.imv_bill_list_header_display, "field 'imvDisplay'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.imv_back_page_bill_list, "method 'onBackClicked'");
    backPageView = view;
    // The debouncing listener turns rapid repeat taps into a single onBackClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BillListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail with the exception above.
    this.target = null;

    target.rvUnpaidBill = null;
    target.rvPaidBill = null;
    target.imvDisplay = null;

    backPageView.setOnClickListener(null);
    backPageView = null;
  }
}
