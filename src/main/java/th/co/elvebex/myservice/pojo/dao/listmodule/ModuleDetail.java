/*
 * Gson model for one entry of ListModule's module_list. Beyond the keys it shares with
 * chooseservice.ModuleDetail, it carries image_upcoming and sell_status. Its fields are private
 * with an m prefix; Gson fills them by reflection, so the prefix has no effect on the JSON.
 */
package th.co.elvebex.myservice.pojo.dao.listmodule;

import com.google.gson.annotations.SerializedName;

public class ModuleDetail {
    @SerializedName("id_module")
    private int mIdModule;
    @SerializedName("image_banner_service")
    private String mImageBannerService;
    @SerializedName("image_module")
    private String mImageModule;
    @SerializedName("image_upcoming")
    private String mImageUpcoming;
    /**
     * Unlike the int id, sell_status is a boxed Long, so a missing key leaves it null. Unboxing
     * that into a long, as in getSellStatus() == 1 compared as a primitive, throws
     * NullPointerException.
     */
    @SerializedName("sell_status")
    private Long mSellStatus;
    @SerializedName("title_module")
    private String mTitleModule;

    public int getIdModule() {
        return mIdModule;
    }

    /**
     * Each setter parameter repeats the m-prefixed field name, so this.mIdModule is required here.
     * Without this., the assignment would write the parameter back to itself.
     */
    public void setIdModule(int mIdModule) {
        this.mIdModule = mIdModule;
    }

    public String getImageBannerService() {
        return mImageBannerService;
    }

    public void setImageBannerService(String mImageBannerService) {
        this.mImageBannerService = mImageBannerService;
    }

    public String getImageModule() {
        return mImageModule;
    }

    public void setImageModule(String mImageModule) {
        this.mImageModule = mImageModule;
    }

    public String getImageUpcoming() {
        return mImageUpcoming;
    }

    public void setImageUpcoming(String mImageUpcoming) {
        this.mImageUpcoming = mImageUpcoming;
    }

    public Long getSellStatus() {
        return mSellStatus;
    }

    public void setSellStatus(Long mSellStatus) {
        this.mSellStatus = mSellStatus;
    }

    public String getTitleModule() {
        return mTitleModule;
    }

    public void setTitleModule(String mTitleModule) {
        this.mTitleModule = mTitleModule;
    }
}
