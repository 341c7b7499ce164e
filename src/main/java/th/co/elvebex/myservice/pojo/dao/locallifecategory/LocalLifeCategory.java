/*
 * Gson fills this holder from the top-level local-life category response: module-level text
 * fields, a success flag, and the listData array, whose elements each become a
 * ListLocalLifeCategory. It only carries data. Every getter returns its field directly, and any
 * field whose key is absent from the JSON stays null. The keys in @SerializedName must match the
 * payload exactly, spelling included, because Gson matches fields by those names and not by the
 * Java field names.
 */
package th.co.elvebex.myservice.pojo.dao.locallifecategory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocalLifeCategory {

    @SerializedName("idModule")
    private String mIdModule;
    @SerializedName("imageBannerService")
    private String mImageBannerService;
    @SerializedName("imageModule")
    private String mImageModule;
    @SerializedName("imageUpcoming")
    private String mImageUpcoming;
    /**
     * Each element of the JSON listData array is deserialised into a ListLocalLifeCategory. If the
     * key is absent or null, this field is null rather than an empty list, so callers should check
     * before iterating.
     */
    @SerializedName("listData")
    private List<ListLocalLifeCategory> mListData;
    /**
     * The key is matched exactly as spelled here, so renaming it to correct the spelling would
     * stop Gson from filling the field unless the server's key changes too.
     */
    @SerializedName("moduleCharector")
    private String mModuleCharector;
    @SerializedName("moduleRecommend")
    private String mModuleRecommend;
    @SerializedName("moduleRecommendStatus")
    private String mModuleRecommendStatus;
    @SerializedName("moduleStatus")
    private String mModuleStatus;
    @SerializedName("orderNumberText")
    private String mOrderNumberText;
    @SerializedName("sellStatus")
    private String mSellStatus;
    /**
     * Boxed Boolean, so a response without a success key leaves this null, and unboxing it
     * directly into a boolean would throw a NullPointerException.
     */
    @SerializedName("success")
    private Boolean mSuccess;
    @SerializedName("titleModule")
    private String mTitleModule;

    public String getIdModule() {
        return mIdModule;
    }

    public void setIdModule(String idModule) {
        mIdModule = idModule;
    }

    public String getImageBannerService() {
        return mImageBannerService;
    }

    public void setImageBannerService(String imageBannerService) {
        mImageBannerService = imageBannerService;
    }

    public String getImageModule() {
        return mImageModule;
    }

    public void setImageModule(String imageModule) {
        mImageModule = imageModule;
    }

    public String getImageUpcoming() {
        return mImageUpcoming;
    }

    public void setImageUpcoming(String imageUpcoming) {
        mImageUpcoming = imageUpcoming;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this object.
     */
    public List<ListLocalLifeCategory> getListData() {
        return mListData;
    }

    public void setListData(List<ListLocalLifeCategory> listData) {
        mListData = listData;
    }

    public String getModuleCharector() {
        return mModuleCharector;
    }

    public void setModuleCharector(String moduleCharector) {
        mModuleCharector = moduleCharector;
    }

    public String getModuleRecommend() {
        return mModuleRecommend;
    }

    public void setModuleRecommend(String moduleRecommend) {
        mModuleRecommend = moduleRecommend;
    }

    public String getModuleRecommendStatus() {
        return mModuleRecommendStatus;
    }

    public void setModuleRecommendStatus(String moduleRecommendStatus) {
        mModuleRecommendStatus = moduleRecommendStatus;
    }

    public String getModuleStatus() {
        return mModuleStatus;
    }

    public void setModuleStatus(String moduleStatus) {
        mModuleStatus = moduleStatus;
    }

    public String getOrderNumberText() {
        return mOrderNumberText;
    }

    public void setOrderNumberText(String orderNumberText) {
        mOrderNumberText = orderNumberText;
    }

    public String getSellStatus() {
        return mSellStatus;
    }

    public void setSellStatus(String sellStatus) {
        mSellStatus = sellStatus;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

    public String getTitleModule() {
        return mTitleModule;
    }

    public void setTitleModule(String titleModule) {
        mTitleModule = titleModule;
    }

}
