/*
 * Lists paid bills, one row each, showing the bill name, the billing month, the total amount and
 * the room id. For each bound row it parses the date strings with a year-month-day pattern and
 * sums the amounts of the bill's detail entries. The list comes from setPaidBills as a bare
 * reference, and a null list yields no rows.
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

import java.util.Date;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.listbill.ListBillDetail;
import th.co.fenlanor.myliving.pojo.dao.listbill.ListData;
import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.fenlanor.myliving.utilities.NumberFormat;

public class BillPaidListAdapter extends RecyclerView.Adapter<BillPaidListAdapter.BillPaidViewHolder> {
    private List<ListData> paidBills;

    public BillPaidListAdapter(){

    }

    @NonNull
    @Override
    public BillPaidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillPaidViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_paid_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BillPaidViewHolder holder, int position) {
        ListData paidBillsListData = paidBills.get(position);
        Date billPaymentDate = DateFormat.format("yyyy-MM-dd", paidBillsListData.getBillPaymentDate());
        Date billCreateDate = DateFormat.format("yyyy-MM-dd", paidBillsListData.getBillCreateDate());
        // The total is summed here on each bind, not stored, e.g. details of 500.00 and 120.50
        // give 620.50. The detail list must not be null, because the loop iterates it directly.
        double totalAmount = 0D;
        for(ListBillDetail billDetail : paidBillsListData.getListBillDetail()){
            totalAmount += billDetail.getBillAmount();
        }

        // The month line is filled only when the create date parsed to a non-null Date, else cleared.
        if(billCreateDate != null){
            // The parsed create date is rendered as full month name and year, then placed into the
            // monthly format string.
            holder.tvPaidMonth.setText(String.format(holder.itemView.getContext().getResources().getString(R.string.string_format_monthly_of),
                    DateFormat.getDateInThaiLanguageWithoutBuddhistEra("MMMM yyyy", billCreateDate)));
        } else {
            // Clearing matters because holders are recycled; without it a row with no parsable
            // date would keep the previous row's month.
            holder.tvPaidMonth.setText("");
        }
        holder.tvPaidAmount.setText(String.format(holder.itemView.getContext().getString(R.string.string_format_bath),
                NumberFormat.numberFormat("#,##0.00", totalAmount)));
        holder.tvPaidBillName.setText(paidBillsListData.getBillName());
        // The room id is inserted as is into the room format string.
        holder.tvRoomId.setText(String.format(holder.itemView.getContext().getString(R.string.string_format_room_id),
                paidBillsListData.getRoomId()));

    }

    /**
     * Stores the reference only; no change notice is sent to the view.
     */
    public void setPaidBills(List<ListData> paidBills){
        this.paidBills = paidBills;
    }

    @Override
    public int getItemCount() {
        return paidBills == null ? 0 : paidBills.size();
    }

    class BillPaidViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_paid_bill_month) TextView tvPaidMonth;
        @BindView(R.id.tv_paid_bill_name) TextView tvPaidBillName;
        @BindView(R.id.tv_paid_amount) TextView tvPaidAmount;
        @BindView(R.id.tv_room_id) TextView tvRoomId;
        BillPaidViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
