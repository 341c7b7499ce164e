/*
 * One bill line with a description and an amount that is stored as a string between reads and
 * writes.
 */
package th.co.fenlanor.myliving.pojo.dao.listbill;

import com.google.gson.annotations.SerializedName;

import th.co.fenlanor.myliving.utilities.NumberFormat;

public class ListBillDetail {

    @SerializedName("billDetail")
    private String billDetail;

    public String getBillDetail() {
        return billDetail;
    }

    public void setBillDetail(String billDetail) {
        this.billDetail = billDetail;
    }

    /**
     * Parses the stored text into a double through the project's helper, whether that text is the
     * raw JSON value or one written by the setter.
     */
    public double getBillAmount() {
        return NumberFormat.convertStingToDouble(billAmount);
    }

    /**
     * Stores the number as text through the #,##0.00 pattern, so reading it back relies on the
     * helper parsing that same form.
     */
    public void setBillAmount(double billAmount) {
        this.billAmount = NumberFormat.numberFormat("#,##0.00",billAmount);
    }

    @SerializedName("billAmount")
    private String billAmount;

}
