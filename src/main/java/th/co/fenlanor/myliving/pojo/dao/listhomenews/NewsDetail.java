/*
 * Gson binding for one entry of a ListHomeNews "listData" array. Each JSON key named in a
 * @SerializedName annotation is copied into its private field, and the nested "listImage" elements
 * become ListImage objects. Values stay exactly as the server sent them. No method parses,
 * validates or derives anything, so dates and types reach callers as raw strings and absent keys
 * as null.
 */
package th.co.fenlanor.myliving.pojo.dao.listhomenews;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsDetail {

    @SerializedName("createDate")
    private String mCreateDate;
    /**
     * Declared as Object so any JSON shape is accepted: Gson stores a string as String, a number
     * as Double, an object as a map, and null or an absent key as null.
     */
    @SerializedName("createIp")
    private Object mCreateIp;
    @SerializedName("createUser")
    private String mCreateUser;
    /**
     * Raw string. Nothing here compares it with startShow, so checking a show window means parsing
     * both strings first.
     */
    @SerializedName("endShow")
    private String mEndShow;
    @SerializedName("idPromotion")
    private String mIdPromotion;
    @SerializedName("imagePromotion")
    private String mImagePromotion;
    @SerializedName("linkPromotion")
    private String mLinkPromotion;
    /**
     * Null when the key is missing, but an empty list for an empty JSON array, so code that
     * iterates it has to handle the null case separately.
     */
    @SerializedName("listImage")
    private List<ListImage> mListImage;
    @SerializedName("promotionType")
    private String mPromotionType;
    @SerializedName("startShow")
    private String mStartShow;
    @SerializedName("subTitle")
    private String mSubTitle;
    @SerializedName("titlePromotion")
    private String mTitlePromotion;
    @SerializedName("updateDate")
    private String mUpdateDate;
    /**
     * Typed as Object like createIp, with the same mapping from JSON shapes to Java types.
     */
    @SerializedName("updateIp")
    private Object mUpdateIp;
    @SerializedName("updateUser")
    private String mUpdateUser;
    @SerializedName("notifyUser")
    private String mNotifyUser;

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String createDate) {
        mCreateDate = createDate;
    }

    public Object getCreateIp() {
        return mCreateIp;
    }

    public void setCreateIp(Object createIp) {
        mCreateIp = createIp;
    }

    public String getCreateUser() {
        return mCreateUser;
    }

    public void setCreateUser(String createUser) {
        mCreateUser = createUser;
    }

    public String getEndShow() {
        return mEndShow;
    }

    public void setEndShow(String endShow) {
        mEndShow = endShow;
    }

    public String getIdPromotion() {
        return mIdPromotion;
    }

    public void setIdPromotion(String idPromotion) {
        mIdPromotion = idPromotion;
    }

    public String getImagePromotion() {
        return mImagePromotion;
    }

    public void setImagePromotion(String imagePromotion) {
        mImagePromotion = imagePromotion;
    }

    public String getLinkPromotion() {
        return mLinkPromotion;
    }

    public void setLinkPromotion(String linkPromotion) {
        mLinkPromotion = linkPromotion;
    }

    /**
     * Returns the stored list itself, not a copy, so a change a caller makes to it is seen by
     * every other holder of this object.
     */
    public List<ListImage> getListImage() {
        return mListImage;
    }

    public void setListImage(List<ListImage> listImage) {
        mListImage = listImage;
    }

    public String getPromotionType() {
        return mPromotionType;
    }

    public void setPromotionType(String promotionType) {
        mPromotionType = promotionType;
    }

    public String getStartShow() {
        return mStartShow;
    }

    public void setStartShow(String startShow) {
        mStartShow = startShow;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public String getTitlePromotion() {
        return mTitlePromotion;
    }

    public void setTitlePromotion(String titlePromotion) {
        mTitlePromotion = titlePromotion;
    }

    public String getUpdateDate() {
        return mUpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        mUpdateDate = updateDate;
    }

    public Object getUpdateIp() {
        return mUpdateIp;
    }

    public void setUpdateIp(Object updateIp) {
        mUpdateIp = updateIp;
    }

    public String getUpdateUser() {
        return mUpdateUser;
    }

    public void setUpdateUser(String updateUser) {
        mUpdateUser = updateUser;
    }

    public String getNotifyUser() {
        return mNotifyUser;
    }

    public void setNotifyUser(String notifyUser) {
        mNotifyUser = notifyUser;
    }
}
