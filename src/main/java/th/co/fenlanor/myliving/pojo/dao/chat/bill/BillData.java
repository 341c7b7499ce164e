/*
 * Carries one bill as mapped by Gson, with its line items in listBillDatail as BillDetail objects;
 * status and id are stored as received text but exposed through conversions.
 */
package th.co.fenlanor.myliving.pojo.dao.chat.bill;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillData {

    @SerializedName("bill_due_date")
    private String billDueDate;
    @SerializedName("bill_id")
    private String billId;
    @SerializedName("bill_name")
    private String billName;
    @SerializedName("bill_status")
    private String billStatus;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("listBillDatail")
    private List<BillDetail> listBillDatail = null;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public String getBillDueDate() {
        return billDueDate;
    }

    public void setBillDueDate(String billDueDate) {
        this.billDueDate = billDueDate;
    }

    public List<BillDetail> getListBillDatail() {
        return listBillDatail;
    }

    public void setListBillDatail(List<BillDetail> listBillDatail) {
        this.listBillDatail = listBillDatail;
    }

    public int getBillStatus() {
        // Parses the stored text, so "2" gives 2; null or non-numeric text makes Integer.valueOf
        // throw NumberFormatException.
        return Integer.valueOf(billStatus);
    }

    public void setBillStatus(int status) {
        // Stores the number back as text, so 2 becomes "2", keeping the field in the form that
        // JSON delivers.
        this.billStatus = String.valueOf(status);
    }

    public String getBillId() {
        // A missing bill_id is reported as "0" rather than null, while the field itself stays
        // null.
        return billId==null?"0":billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

}
