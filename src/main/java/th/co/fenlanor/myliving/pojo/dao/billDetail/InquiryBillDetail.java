/*
 * Gson model of one bill inquiry result. Each field is read from the JSON key named in its
 * SerializedName, including the key spelled "billCrateDate". The getters and setters only read and
 * write those fields, without conversion.
 */
package th.co.fenlanor.myliving.pojo.dao.billDetail;

import com.google.gson.annotations.SerializedName;

public class InquiryBillDetail {

  /**
   * Date strings are kept exactly as received; any parsing or formatting is left to callers.
   */
  @SerializedName("billCrateDate")
  private String mBillCrateDate;
  @SerializedName("billDueDate")
  private String mBillDueDate;
  @SerializedName("billDueStatus")
  private String mBillDueStatus;
  @SerializedName("billId")
  private String mBillId;
  @SerializedName("billName")
  private String mBillName;
  /**
   * Declared as Object, so Gson fills it with whatever JSON type arrives: a String for text, a
   * Double for a number, a map or list for nested data, or null.
   */
  @SerializedName("billPaymentDate")
  private Object mBillPaymentDate;
  @SerializedName("billStatus")
  private String mBillStatus;
  @SerializedName("billStatusDesc")
  private String mBillStatusDesc;
  @SerializedName("budId")
  private String mBudId;
  @SerializedName("roomId")
  private String mRoomId;
  /**
   * getSuccess can return null when the key is absent; unboxing that null to boolean throws
   * NullPointerException.
   */
  @SerializedName("success")
  private Boolean mSuccess;

  public String getBillCrateDate() {
    return mBillCrateDate;
  }

  public void setBillCrateDate(String billCrateDate) {
    mBillCrateDate = billCrateDate;
  }

  public String getBillDueDate() {
    return mBillDueDate;
  }

  public void setBillDueDate(String billDueDate) {
    mBillDueDate = billDueDate;
  }

  public String getBillDueStatus() {
    return mBillDueStatus;
  }

  public void setBillDueStatus(String billDueStatus) {
    mBillDueStatus = billDueStatus;
  }

  public String getBillId() {
    return mBillId;
  }

  public void setBillId(String billId) {
    mBillId = billId;
  }

  public String getBillName() {
    return mBillName;
  }

  public void setBillName(String billName) {
    mBillName = billName;
  }

  public Object getBillPaymentDate() {
    return mBillPaymentDate;
  }

  public void setBillPaymentDate(Object billPaymentDate) {
    mBillPaymentDate = billPaymentDate;
  }

  public String getBillStatus() {
    return mBillStatus;
  }

  public void setBillStatus(String billStatus) {
    mBillStatus = billStatus;
  }

  public String getBillStatusDesc() {
    return mBillStatusDesc;
  }

  public void setBillStatusDesc(String billStatusDesc) {
    mBillStatusDesc = billStatusDesc;
  }

  public String getBudId() {
    return mBudId;
  }

  public void setBudId(String budId) {
    mBudId = budId;
  }

  public String getRoomId() {
    return mRoomId;
  }

  public void setRoomId(String roomId) {
    mRoomId = roomId;
  }

  public Boolean getSuccess() {
    return mSuccess;
  }

  public void setSuccess(Boolean success) {
    mSuccess = success;
  }

}
