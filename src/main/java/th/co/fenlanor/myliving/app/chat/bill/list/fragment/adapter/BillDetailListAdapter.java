/*
 * Shows one row per bill detail entry, with its description and its amount. setBillDetails only
 * stores the list reference and raises no change notice. onBindViewHolder reads the stored list at
 * the bound position each time a row is shown. The view holder gets its two text views through the
 * ButterKnife binding class for this holder.
 */
package th.co.fenlanor.myliving.app.chat.bill.list.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.listbill.ListBillDetail;
import th.co.fenlanor.myliving.utilities.NumberFormat;

public class BillDetailListAdapter extends RecyclerView.Adapter<BillDetailListAdapter.BillDetailViewHolder> {
    /**
     * Kept by reference, not copied, so later changes to the caller's list show on the next bind;
     * null means no rows.
     */
    private List<ListBillDetail> billDetails;
    public BillDetailListAdapter(){

    }

    @NonNull
    @Override
    public BillDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillDetailViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_bill_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BillDetailViewHolder holder, int position) {
        ListBillDetail billDetail = billDetails.get(position);
        holder.tvDescription.setText(billDetail.getBillDetail());
        // The amount is formatted with grouping and two decimals, e.g. 1234.5 becomes 1,234.50,
        // then placed into the currency format string.
        holder.tvAmount.setText(String.format(holder.itemView.getContext().getString(R.string.string_format_bath),
                NumberFormat.numberFormat("#,##0.00", billDetail.getBillAmount())));
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list lets the adapter be attached before setBillDetails is
        // called.
        return billDetails == null ? 0 : billDetails.size();
    }

    public void setBillDetails(List<ListBillDetail> billDetails){
        this.billDetails = billDetails;
    }

    class BillDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bill_detail_description) TextView tvDescription;
        @BindView(R.id.tv_bill_detail_amount) TextView tvAmount;
        BillDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from the row view, failing if a required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
