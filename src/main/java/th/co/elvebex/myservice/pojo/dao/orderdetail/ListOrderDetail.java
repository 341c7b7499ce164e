/*
 * Holds one line of an order as Gson reads it from JSON. Each private field is bound to a JSON key
 * by @SerializedName, and the getters and setters only read and write that field, with no checks
 * or conversion. Every value, including price, quantity and status, is kept as a String exactly as
 * received, so callers must parse numbers themselves. Any key missing from the JSON leaves its
 * field null.
 */
package th.co.elvebex.myservice.pojo.dao.orderdetail;

import com.google.gson.annotations.SerializedName;

public class ListOrderDetail {

    @SerializedName("activeStatus")
    private String mActiveStatus;
    @SerializedName("includeTaxInPrice")
    private String mIncludeTaxInPrice;
    /**
     * Price stays a String: if "120.50" arrives, it is returned unchanged, so arithmetic needs an
     * explicit parse, and that parse fails on a null or non-numeric value.
     */
    @SerializedName("price")
    private String mPrice;
    @SerializedName("stDetailId")
    private String mStDetailId;
    /**
     * The JSON key serviceQty fills mStServiceAmount, so getStServiceAmount returns the quantity
     * sent under serviceQty. The field can be renamed only while the annotation keeps that key.
     */
    @SerializedName("serviceQty")
    private String mStServiceAmount;
    @SerializedName("stServiceId")
    private String mStServiceId;
    @SerializedName("stServiceImage")
    private String mStServiceImage;
    @SerializedName("stServiceName")
    private String mStServiceName;
    /**
     * Bound to the JSON key stOrderRemark, not stServiceRemark, so getStServiceRemark returns
     * whatever the JSON carries under stOrderRemark.
     */
    @SerializedName("stOrderRemark")
    private String mStServiceRemark;
    @SerializedName("svCategoryId")
    private String mSvCategoryId;
    @SerializedName("svCategoryName")
    private String mSvCategoryName;
    @SerializedName("taxCode")
    private String mTaxCode;

    public String getActiveStatus() {
        return mActiveStatus;
    }

    public void setActiveStatus(String activeStatus) {
        mActiveStatus = activeStatus;
    }

    public String getIncludeTaxInPrice() {
        return mIncludeTaxInPrice;
    }

    public void setIncludeTaxInPrice(String includeTaxInPrice) {
        mIncludeTaxInPrice = includeTaxInPrice;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public String getStDetailId() {
        return mStDetailId;
    }

    public void setStDetailId(String stDetailId) {
        mStDetailId = stDetailId;
    }

    public String getStServiceAmount() {
        return mStServiceAmount;
    }

    public void setStServiceAmount(String stServiceAmount) {
        mStServiceAmount = stServiceAmount;
    }

    public String getStServiceId() {
        return mStServiceId;
    }

    public void setStServiceId(String stServiceId) {
        mStServiceId = stServiceId;
    }

    public String getStServiceImage() {
        return mStServiceImage;
    }

    public void setStServiceImage(String stServiceImage) {
        mStServiceImage = stServiceImage;
    }

    public String getStServiceName() {
        return mStServiceName;
    }

    public void setStServiceName(String stServiceName) {
        mStServiceName = stServiceName;
    }

    public String getStServiceRemark() {
        return mStServiceRemark;
    }

    public void setStServiceRemark(String stServiceRemark) {
        mStServiceRemark = stServiceRemark;
    }

    public String getSvCategoryId() {
        return mSvCategoryId;
    }

    public void setSvCategoryId(String svCategoryId) {
        mSvCategoryId = svCategoryId;
    }

    public String getSvCategoryName() {
        return mSvCategoryName;
    }

    public void setSvCategoryName(String svCategoryName) {
        mSvCategoryName = svCategoryName;
    }

    public String getTaxCode() {
        return mTaxCode;
    }

    public void setTaxCode(String taxCode) {
        mTaxCode = taxCode;
    }

}
