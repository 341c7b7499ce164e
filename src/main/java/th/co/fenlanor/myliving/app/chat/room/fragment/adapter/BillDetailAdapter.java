/*
 * RecyclerView adapter that shows one row per bill item, with the item's description and its
 * amount formatted as currency. The caller supplies the list through setBillDetails. The adapter
 * keeps that reference and sends no change notification itself, so refreshing is up to the caller.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillDetail;
import th.co.fenlanor.myliving.utilities.NumberFormat;

public class BillDetailAdapter extends RecyclerView.Adapter<BillDetailAdapter.BillDetailViewHolder> {

    private List<BillDetail> billDetails;

    @Override
    public BillDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bill_detail, parent, false);
        return new BillDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BillDetailViewHolder holder, int position) {

        BillDetail billDetail = billDetails.get(position);
        holder.tvDescription.setText(billDetail.getBillDetail());
        // The pattern #,##0.00 asks for digit grouping and two decimals, so 1234.5 reads as
        // 1,234.50. That text is then inserted into the string_format_bath template.
        holder.tvAmount.setText(String.format(holder.itemView.getContext().getString(R.string.string_format_bath), NumberFormat.numberFormat("#,##0.00", billDetail.getBillAmount())));
    }

    @Override
    public int getItemCount() {

        // A list that has not been set yet counts as zero rows, so no row is bound before data
        // arrives.
        return billDetails == null ? 0 : billDetails.size();
    }

    public void setBillDetails(List<BillDetail> billDetails) {

        this.billDetails = billDetails;
    }

    class BillDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bill_detail_description)
        TextView tvDescription;

        @BindView(R.id.tv_bill_detail_amount)
        TextView tvAmount;

        BillDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
