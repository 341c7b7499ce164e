/*
 * Holds one menu item of a menu response as Gson reads it from JSON, with each field bound to the
 * key in its @SerializedName annotation. Every field is a String, so values such as the price and
 * the tax flag come back as text, and any parsing into numbers or booleans is left to the reader.
 * A key absent from the JSON leaves its field null.
 */
package th.co.elvebex.myservice.pojo.dao.locallifemenu;

import com.google.gson.annotations.SerializedName;

public class ListStoreMenu {

    @SerializedName("activeStatus")
    private String mActiveStatus;
    @SerializedName("includeTaxInPrice")
    private String mIncludeTaxInPrice;
    /**
     * Kept as text: Gson reads a JSON number into a String field as its literal text, so a price
     * of 120.50 arrives as "120.50" and no rounding happens here.
     */
    @SerializedName("price")
    private String mPrice;
    @SerializedName("stDetailId")
    private String mStDetailId;
    @SerializedName("stServiceId")
    private String mStServiceId;
    @SerializedName("stServiceImage")
    private String mStServiceImage;
    @SerializedName("stServiceName")
    private String mStServiceName;
    /**
     * Uses the same JSON key, svCategoryId, as ListCatagory does, and stDetailId is likewise
     * shared by both classes.
     */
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
