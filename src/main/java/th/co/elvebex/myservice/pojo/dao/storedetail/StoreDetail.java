/*
 * Carries one store's details as Gson reads them from JSON, including several name, detail and
 * term fields that each come in a base form and an En form, several image fields, contact fields,
 * position fields and status. Every field is bound to its JSON key by @SerializedName and is
 * exposed through a plain getter and setter pair that neither validates nor converts. All values
 * except the success flag are Strings, and any key absent from the JSON leaves its field null.
 */
package th.co.elvebex.myservice.pojo.dao.storedetail;

import com.google.gson.annotations.SerializedName;

public class StoreDetail {
    /**
     * activeStatus is text here, while PackageList reads its own active_status as an int. Compare
     * this value with String.equals, not ==, since two equal strings parsed separately need not be
     * the same object.
     */
    @SerializedName("activeStatus")
    private String mActiveStatus;
    @SerializedName("categoryId")
    private String mCategoryId;
    @SerializedName("moduleId")
    private String mModuleId;
    @SerializedName("stDetailFd")
    private String mStDetailFd;
    @SerializedName("stDetailId")
    private String mStDetailId;
    @SerializedName("stDetailImage")
    private String mStDetailImage;
    @SerializedName("stDetailImageInactive")
    private String mStDetailImageInactive;
    @SerializedName("stDetailImgCal")
    private String mStDetailImgCal;
    /**
     * stDetailLat and stDetailLong are Strings, so a value such as "13.75" must be parsed before
     * numeric use. Double.parseDouble throws NullPointerException on a null value and
     * NumberFormatException on a malformed one.
     */
    @SerializedName("stDetailLat")
    private String mStDetailLat;
    @SerializedName("stDetailLine")
    private String mStDetailLine;
    @SerializedName("stDetailLink")
    private String mStDetailLink;
    @SerializedName("stDetailLong")
    private String mStDetailLong;
    @SerializedName("stDetailName")
    private String mStDetailName;
    /**
     * Each En field pairs with the field of the same name without the suffix, as in stDetailName
     * and stDetailNameEn, and likewise for NameOwn, StoreDetail and termHtml. Each comes from its
     * own JSON key, and neither falls back to the other when it is null.
     */
    @SerializedName("stDetailNameEn")
    private String mStDetailNameEn;
    @SerializedName("stDetailNameOwn")
    private String mStDetailNameOwn;
    @SerializedName("stDetailNameOwnEn")
    private String mStDetailNameOwnEn;
    @SerializedName("stDetailStoreDetail")
    private String mStDetailStoreDetail;
    @SerializedName("stDetailStoreDetailEn")
    private String mStDetailStoreDetailEn;
    @SerializedName("stDetailTel")
    private String mStDetailTel;
    @SerializedName("stDetailThankyouImage")
    private String mStDetailThankyouImage;
    /**
     * Bound to the JSON key stLanght exactly as spelled. Changing the spelling in the annotation
     * would stop Gson from filling this field.
     */
    @SerializedName("stLanght")
    private String mStLanght;
    /**
     * Boxed Boolean rather than boolean, so it stays null when the JSON has no success key.
     * Unboxing it, as in if (getSuccess()), then throws NullPointerException, whereas
     * Boolean.TRUE.equals(getSuccess()) yields false.
     */
    @SerializedName("success")
    private Boolean mSuccess;
    @SerializedName("termHtml")
    private String mTermHtml;
    @SerializedName("termHtmlEn")
    private String mTermHtmlEn;
    @SerializedName("termImage")
    private String mTermImage;
    /**
     * Declared last but still bound by key, so the order of fields in the class has no effect on
     * how Gson matches them to the JSON.
     */
    @SerializedName("stDetailIg")
    private String mStDetailIg;

    public String getActiveStatus() {
        return mActiveStatus;
    }

    public void setActiveStatus(String activeStatus) {
        mActiveStatus = activeStatus;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public void setModuleId(String moduleId) {
        mModuleId = moduleId;
    }

    public String getStDetailFd() {
        return mStDetailFd;
    }

    public void setStDetailFd(String stDetailFd) {
        mStDetailFd = stDetailFd;
    }

    public String getStDetailId() {
        return mStDetailId;
    }

    public void setStDetailId(String stDetailId) {
        mStDetailId = stDetailId;
    }

    public String getStDetailImage() {
        return mStDetailImage;
    }

    public void setStDetailImage(String stDetailImage) {
        mStDetailImage = stDetailImage;
    }

    public String getStDetailImageInactive() {
        return mStDetailImageInactive;
    }

    public void setStDetailImageInactive(String stDetailImageInactive) {
        mStDetailImageInactive = stDetailImageInactive;
    }

    public String getStDetailImgCal() {
        return mStDetailImgCal;
    }

    public void setStDetailImgCal(String stDetailImgCal) {
        mStDetailImgCal = stDetailImgCal;
    }

    public String getStDetailLat() {
        return mStDetailLat;
    }

    public void setStDetailLat(String stDetailLat) {
        mStDetailLat = stDetailLat;
    }

    public String getStDetailLine() {
        return mStDetailLine;
    }

    public void setStDetailLine(String stDetailLine) {
        mStDetailLine = stDetailLine;
    }

    public String getStDetailLink() {
        return mStDetailLink;
    }

    public void setStDetailLink(String stDetailLink) {
        mStDetailLink = stDetailLink;
    }

    public String getStDetailLong() {
        return mStDetailLong;
    }

    public void setStDetailLong(String stDetailLong) {
        mStDetailLong = stDetailLong;
    }

    public String getStDetailName() {
        return mStDetailName;
    }

    public void setStDetailName(String stDetailName) {
        mStDetailName = stDetailName;
    }

    public String getStDetailNameEn() {
        return mStDetailNameEn;
    }

    public void setStDetailNameEn(String stDetailNameEn) {
        mStDetailNameEn = stDetailNameEn;
    }

    public String getStDetailNameOwn() {
        return mStDetailNameOwn;
    }

    public void setStDetailNameOwn(String stDetailNameOwn) {
        mStDetailNameOwn = stDetailNameOwn;
    }

    public String getStDetailNameOwnEn() {
        return mStDetailNameOwnEn;
    }

    public void setStDetailNameOwnEn(String stDetailNameOwnEn) {
        mStDetailNameOwnEn = stDetailNameOwnEn;
    }

    public String getStDetailStoreDetail() {
        return mStDetailStoreDetail;
    }

    public void setStDetailStoreDetail(String stDetailStoreDetail) {
        mStDetailStoreDetail = stDetailStoreDetail;
    }

    public String getStDetailStoreDetailEn() {
        return mStDetailStoreDetailEn;
    }

    public void setStDetailStoreDetailEn(String stDetailStoreDetailEn) {
        mStDetailStoreDetailEn = stDetailStoreDetailEn;
    }

    public String getStDetailTel() {
        return mStDetailTel;
    }

    public void setStDetailTel(String stDetailTel) {
        mStDetailTel = stDetailTel;
    }

    public String getStDetailThankyouImage() {
        return mStDetailThankyouImage;
    }

    public void setStDetailThankyouImage(String stDetailThankyouImage) {
        mStDetailThankyouImage = stDetailThankyouImage;
    }

    public String getStLanght() {
        return mStLanght;
    }

    public void setStLanght(String stLanght) {
        mStLanght = stLanght;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

    public String getTermHtml() {
        return mTermHtml;
    }

    public void setTermHtml(String termHtml) {
        mTermHtml = termHtml;
    }

    public String getTermHtmlEn() {
        return mTermHtmlEn;
    }

    public void setTermHtmlEn(String termHtmlEn) {
        mTermHtmlEn = termHtmlEn;
    }

    public String getTermImage() {
        return mTermImage;
    }

    public void setTermImage(String termImage) {
        mTermImage = termImage;
    }

    public String getStDetailIg() {
        return mStDetailIg;
    }

    public void setStDetailIg(String stDetailIg) {
        mStDetailIg = stDetailIg;
    }
}
