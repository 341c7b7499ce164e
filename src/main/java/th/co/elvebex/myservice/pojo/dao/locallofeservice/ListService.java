/*
 * Holds one service listing of a service response as Gson reads it, with each field bound to the
 * JSON key in its @SerializedName annotation. The listOpen array is turned into ListOpen objects
 * because Gson takes the element type from the field's generic declaration. All scalar values are
 * strings, and any key missing from the JSON leaves its field null.
 */
package th.co.elvebex.myservice.pojo.dao.locallofeservice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListService {

    @SerializedName("categoryId")
    private String mCategoryId;
    /**
     * Null when the JSON has no listOpen key, while an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("listOpen")
    private List<ListOpen> mListOpen;
    @SerializedName("moduleId")
    private String mModuleId;
    @SerializedName("stDetailId")
    private String mStDetailId;
    @SerializedName("stDetailImage")
    private String mStDetailImage;
    @SerializedName("stDetailName")
    private String mStDetailName;
    @SerializedName("stLanght")
    private String mStLanght;
    @SerializedName("stPromotionBaht")
    private String mStPromotionBaht;
    @SerializedName("stPromotionPercent")
    private String mStPromotionPercent;

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public List<ListOpen> getListOpen() {
        return mListOpen;
    }

    public void setListOpen(List<ListOpen> listOpen) {
        mListOpen = listOpen;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public void setModuleId(String moduleId) {
        mModuleId = moduleId;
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

    public String getStDetailName() {
        return mStDetailName;
    }

    public void setStDetailName(String stDetailName) {
        mStDetailName = stDetailName;
    }

    public String getStLanght() {
        return mStLanght;
    }

    public void setStLanght(String stLanght) {
        mStLanght = stLanght;
    }

    /**
     * Returns the stored String typed as Object, so callers must cast it or call toString to use
     * it as text; the percent getter below works the same way.
     */
    public Object getStPromotionBaht() {
        return mStPromotionBaht;
    }

    public void setStPromotionBaht(String stPromotionBaht) {
        mStPromotionBaht = stPromotionBaht;
    }

    public Object getStPromotionPercent() {
        return mStPromotionPercent;
    }

    public void setStPromotionPercent(String stPromotionPercent) {
        mStPromotionPercent = stPromotionPercent;
    }
}
