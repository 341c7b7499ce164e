/*
 * Holds one category entry of a menu response, filled by Gson from JSON objects whose keys are the
 * names given in each @SerializedName annotation. Gson sets the m-prefixed fields directly, so the
 * getters and setters serve code that reads or builds entries afterwards. A key missing from the
 * JSON leaves its field null.
 */
package th.co.elvebex.myservice.pojo.dao.locallifemenu;

import com.google.gson.annotations.SerializedName;

public class ListCatagory {

    @SerializedName("stDetailId")
    private String mStDetailId;
    @SerializedName("svCategoryId")
    private String mSvCategoryId;
    @SerializedName("svCategoryName")
    private String mSvCategoryName;
    @SerializedName("svCategoryNameEn")
    private String mSvCategoryNameEn;

    public String getStDetailId() {
        return mStDetailId;
    }

    public void setStDetailId(String stDetailId) {
        mStDetailId = stDetailId;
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

    public String getSvCategoryNameEn() {
        return mSvCategoryNameEn;
    }

    public void setSvCategoryNameEn(String svCategoryNameEn) {
        mSvCategoryNameEn = svCategoryNameEn;
    }

}
