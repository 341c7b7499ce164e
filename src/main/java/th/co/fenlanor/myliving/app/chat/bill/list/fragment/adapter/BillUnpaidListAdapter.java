/*
 * Lists unpaid bills, one row each, and hands a bill back to the caller when its payment area is
 * tapped. Each bind parses the due and create dates, sums the detail amounts for the total, loads
 * the shared image into the avatar, and fills a nested list with the bill's detail entries. On a
 * tap it converts the row's list data into a BillData with its own BillDetail entries and passes
 * it to the listener given at construction. Rows come from setUnpaidBills, stored by reference; a
 * null list yields no rows.
 */
package th.co.fenlanor.myliving.app.chat.bill.list.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillDetail;
import th.co.fenlanor.myliving.pojo.dao.listbill.ListBillDetail;
import th.co.fenlanor.myliving.pojo.dao.listbill.ListData;
import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myliving.utilities.NumberFormat;

public class BillUnpaidListAdapter extends RecyclerView.Adapter<BillUnpaidListAdapter.BillUnpaidViewHolder> {
    private List<ListData> unpaidBills;
    /**
     * Called on every payment tap; it is never checked for null.
     */
    private BillUnpaidListAdapter.BillUnpaidListener listener;
    /**
     * One image source for every row; with the one-argument constructor it stays null and Glide is
     * given null.
     */
    private String image;
    public BillUnpaidListAdapter(BillUnpaidListAdapter.BillUnpaidListener listener){
        this.listener = listener;
    }
    public BillUnpaidListAdapter(BillUnpaidListAdapter.BillUnpaidListener listener, String image){
        this.listener = listener;
        this.image = image;
    }

    @NonNull
    @Override
    public BillUnpaidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillUnpaidViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_unpaid_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BillUnpaidViewHolder holder, int position) {
        ListData unpaidListData = unpaidBills.get(position);
        // A new inner adapter is made on each bind, so the nested list never keeps state from the
        // row last shown in this holder.
        BillDetailListAdapter adapter = new BillDetailListAdapter();

        Date due = DateFormat.format("yyyy-MM-dd", unpaidListData.getBillDueDate());
        Date billPaymentDate = DateFormat.format("yyyy-MM-dd", unpaidListData.getBillPaymentDate());
        Date billCreateDate = DateFormat.format("yyyy-MM-dd", unpaidListData.getBillCreateDate());
        // The total is recomputed on each bind, e.g. 300.00 and 45.25 give 345.25. The detail list
        // must not be null.
        double totalAmount = 0D;
        for(ListBillDetail billDetail : unpaidListData.getListBillDetail()){
            totalAmount += billDetail.getBillAmount();
        }

        // The placeholder icon shows while the image loads and stays when the image source is
        // null.
        Glide.with(holder.itemView.getContext())
                .load(image)
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar))
                .into(holder.imvDisplay);


        holder.tvTitle.setText(unpaidListData.getBillName());
        holder.tvTotalAmount.setText(String.format(holder.itemView.getContext().getString(R.string.string_format_bath),
                NumberFormat.numberFormat("#,##0.00", totalAmount)));
        // The due line is filled only when the due date parsed to a non-null Date, and cleared otherwise.
        if(due != null){
            // The due date is rendered as day, short month and year inside the pay-before format
            // string.
            holder.tvDueDate.setText(String.format(holder.itemView.getContext().getString(R.string.string_format_please_pay_before),
                    DateFormat.getDateInThaiLanguageWithoutBuddhistEra("dd MMM yyyy", due)));
        } else {
            holder.tvDueDate.setText("");
        }
        // The payment date view holds the billing month taken from the create date; it is cleared
        // when that date does not parse, so a recycled row shows nothing stale.
        if(billCreateDate != null){
            holder.tvPaymentDate.setText(String.format(holder.itemView.getContext().getResources().getString(R.string.string_format_monthly_of),
                    DateFormat.getDateInThaiLanguageWithoutBuddhistEra("MMMM yyyy", billCreateDate)));
        } else {
            holder.tvPaymentDate.setText("");
        }
        adapter.setBillDetails(unpaidListData.getListBillDetail());
        // A fresh vertical layout manager goes with each new inner adapter, since both are
        // replaced on every bind.
        holder.rvBillDetail.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        holder.rvBillDetail.setAdapter(adapter);
        holder.tvRoomId.setText(String.format(holder.itemView.getContext().getString(R.string.string_format_room_id),
                unpaidListData.getRoomId()));
        // The listener is replaced on each bind and captures this row's data, so a recycled holder
        // reports the bill it was last bound to.
        holder.layoutBillPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                L.e("before : onBillPaymentClicked ");
                BillData billData = new BillData();
                billData.setBillName(unpaidListData.getBillName());
                // The status string must be a decimal integer; any other text, or null, makes
                // parseInt throw inside the click handler.
                billData.setBillStatus(Integer.parseInt(unpaidListData.getBillStatus()));
                billData.setBillDueDate(unpaidListData.getBillDueDate());
                billData.setRoomId(unpaidListData.getRoomId());
                billData.setBillId(unpaidListData.getBillId());
                // Each detail entry is copied into a new BillDetail with only its amount and
                // description, so the receiver gets objects separate from the list data.
                List<BillDetail> billDetails = new ArrayList<>();
                for(ListBillDetail listBillDetail : unpaidListData.getListBillDetail()){
                    BillDetail billDetail = new BillDetail();
                    billDetail.setBillAmount(listBillDetail.getBillAmount());
                    billDetail.setBillDetail(listBillDetail.getBillDetail());
                    billDetails.add(billDetail);
                }
                billData.setListBillDatail(billDetails);
                listener.onBillPaymentClicked(billData);
            }
        });
    }

    /**
     * Stores the reference only; the adapter sends no change notice.
     */
    public void setUnpaidBills(List<ListData> unpaidBills){
        this.unpaidBills = unpaidBills;
    }

    @Override
    public int getItemCount() {
        return unpaidBills == null ? 0 : unpaidBills.size();
    }

    /**
     * Implemented by the caller to receive the BillData built when a row's payment area is tapped.
     */
    public interface BillUnpaidListener {
        void onBillPaymentClicked(BillData billData);
    }

    class BillUnpaidViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_unpaid_bill_item_title) TextView tvTitle;
        @BindView(R.id.rv_bill_detail) RecyclerView rvBillDetail;
        @BindView(R.id.tv_unpaid_bill_item_total_amount) TextView tvTotalAmount;
        @BindView(R.id.tv_unpaid_bill_item_due_date) TextView tvDueDate;
        @BindView(R.id.tv_unpaid_bill_item_payment_date) TextView tvPaymentDate;
        @BindView(R.id.tv_room_id) TextView tvRoomId;
        @BindView(R.id.imv_unpaid_bill_display) ImageView imvDisplay;
        @BindView(R.id.layout_chat_bill_payment) LinearLayout layoutBillPayment;
        BillUnpaidViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the eight annotated fields through the generated binding class, which throws
            // if any view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
