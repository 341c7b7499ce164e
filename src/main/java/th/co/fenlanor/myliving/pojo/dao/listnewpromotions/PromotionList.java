/*
 * Holds one promotion entry decoded from JSON, with snake_case keys mapped to camelCase fields
 * through @SerializedName. Dates and links stay as raw Strings and the id and user fields as boxed
 * Long, and the accessors pass them through without parsing or checks.
 */
package th.co.fenlanor.myliving.pojo.dao.listnewpromotions;

import com.google.gson.annotations.SerializedName;

public class PromotionList {

    /**
     * Date values such as create_date, start_show and end_show are kept as raw text; nothing here
     * parses them, so their format is whatever the payload sent.
     */
    @SerializedName("create_date")
    private String mCreateDate;
    /**
     * Boxed Long so a missing or JSON null value stays null; unboxing such a null into a long
     * throws NullPointerException. A JSON number with a fraction, such as 5.5, makes Gson fail the
     * parse.
     */
    @SerializedName("create_user")
    private Long mCreateUser;
    @SerializedName("end_show")
    private String mEndShow;
    /**
     * id_promotion is numeric, unlike the String ids in the member classes, so compare ids with
     * equals; == compares references and can fail for Long values outside the cached range -128 to
     * 127.
     */
    @SerializedName("id_promotion")
    private Long mIdPromotion;
    @SerializedName("image_promotion")
    private String mImagePromotion;
    @SerializedName("link_promotion")
    private String mLinkPromotion;
    @SerializedName("promotion_type")
    private String mPromotionType;
    @SerializedName("start_show")
    private String mStartShow;
    @SerializedName("sub_title")
    private String mSubTitle;
    @SerializedName("title_promotion")
    private String mTitlePromotion;
    @SerializedName("update_date")
    private String mUpdateDate;
    @SerializedName("update_user")
    private Long mUpdateUser;

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String createDate) {
        mCreateDate = createDate;
    }

    public Long getCreateUser() {
        return mCreateUser;
    }

    public void setCreateUser(Long createUser) {
        mCreateUser = createUser;
    }

    public String getEndShow() {
        return mEndShow;
    }

    public void setEndShow(String endShow) {
        mEndShow = endShow;
    }

    public Long getIdPromotion() {
        return mIdPromotion;
    }

    public void setIdPromotion(Long idPromotion) {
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

    public Long getUpdateUser() {
        return mUpdateUser;
    }

    public void setUpdateUser(Long updateUser) {
        mUpdateUser = updateUser;
    }
}
