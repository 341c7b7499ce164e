/*
 * One bill as delivered in JSON, with ids, name, statuses and three dates all kept as strings,
 * plus a nested list of ListBillDetail lines. Gson fills each field from its annotated key, so the
 * Java names can differ from the keys.
 */
package th.co.fenlanor.myliving.pojo.dao.listbill;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListData {


    @SerializedName("billId")
    private String billId;

    public String getBillId() {
        return this.billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    @SerializedName("budId")
    private String budId;

    public String getBudId() {
        return this.budId;
    }

    public void setBudId(String budId) {
        this.budId = budId;
    }

    @SerializedName("roomId")
    private String roomId;

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @SerializedName("billName")
    private String billName;

    public String getBillName() {
        return this.billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    /**
     * Both status fields are free strings; nothing here limits them to a set of values, so callers
     * must handle any text or null.
     */
    @SerializedName("billStatus")
    private String billStatus;

    public String getBillStatus() {
        return this.billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    @SerializedName("billDueStatus")
    private String billDueStatus;

    public String getBillDueStatus() {
        return this.billDueStatus;
    }

    public void setBillDueStatus(String billDueStatus) {
        this.billDueStatus = billDueStatus;
    }

    /**
     * The JSON key is spelled billCrateDate and must match the server exactly; changing the
     * annotation would leave billCreateDate null.
     */
    @SerializedName("billCrateDate")
    private String billCreateDate;

    public String getBillCreateDate() {
        return this.billCreateDate;
    }

    public void setBillCreateDate(String billCreateDate) {
        this.billCreateDate = billCreateDate;
    }

    @SerializedName("billDueDate")
    private String billDueDate;

    public String getBillDueDate() {
        return this.billDueDate;
    }

    public void setBillDueDate(String billDueDate) {
        this.billDueDate = billDueDate;
    }

    /**
     * Like the other dates this is unparsed text, and an absent key leaves it null.
     */
    @SerializedName("billPaymentDate")
    private String billPaymentDate;

    public String getBillPaymentDate() {
        return this.billPaymentDate;
    }

    public void setBillPaymentDate(String billPaymentDate) {
        this.billPaymentDate = billPaymentDate;
    }

    /**
     * Mapped from the key listBillDatail; the null initializer matches what Gson leaves for an
     * absent key, so a bill without the key keeps a null list rather than an empty one.
     */
    @SerializedName("listBillDatail")
    private List<ListBillDetail> listBillDetail = null;

    public List<ListBillDetail> getListBillDetail() {
        return this.listBillDetail;
    }

    public void setListBillDetail(List<ListBillDetail> listBillDetail) {
        this.listBillDetail = listBillDetail;
    }
}
