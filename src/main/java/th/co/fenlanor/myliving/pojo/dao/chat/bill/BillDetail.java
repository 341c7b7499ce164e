/*
 * Holds one bill line: a description and an amount kept as text. getBillAmount converts the text
 * to a double, and setBillAmount formats a double back with pattern "#,##0.00", so both utility
 * calls must agree on that text form.
 */
package th.co.fenlanor.myliving.pojo.dao.chat.bill;

import com.google.gson.annotations.SerializedName;

import th.co.fenlanor.myliving.utilities.NumberFormat;

public class BillDetail {

    @SerializedName("bill_amount")
    private String billAmount;
    @SerializedName("bill_detail")
    private String billDetail;

    public String getBillDetail() {
        return billDetail;
    }

    public void setBillDetail(String billDetail) {
        this.billDetail = billDetail;
    }

    public double getBillAmount() {
        return NumberFormat.convertStingToDouble(billAmount);
    }

    public void setBillAmount(double amount) {
        billAmount = NumberFormat.numberFormat("#,##0.00",amount);
    }

}
