/*
 * Gson maps one category entry of the local-life category response onto this holder through the
 * @SerializedName keys, and callers read it back through plain getters and setters. Each field
 * mirrors one JSON key as-is, with no checks or conversion, so a key missing from the payload
 * leaves its field null.
 */
package th.co.elvebex.myservice.pojo.dao.locallifecategory;

import com.google.gson.annotations.SerializedName;

public class ListLocalLifeCategory {

    @SerializedName("categoryId")
    private String mCategoryId;
    @SerializedName("categoryImage")
    private String mCategoryImage;
    @SerializedName("categoryName")
    private String mCategoryName;
    /**
     * Typed as Object rather than String, so Gson keeps whatever JSON shape arrives (a string, a
     * number as Double, a nested object as a map, or null), and callers must check the runtime
     * type before using it as text.
     */
    @SerializedName("categoryNameEn")
    private Object mCategoryNameEn;
    /**
     * The store count is kept as text, so callers that need a number must parse it themselves and
     * deal with null or non-numeric values.
     */
    @SerializedName("countStore")
    private String mCountStore;
    @SerializedName("moduleId")
    private String mModuleId;

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public String getCategoryImage() {
        return mCategoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        mCategoryImage = categoryImage;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    public Object getCategoryNameEn() {
        return mCategoryNameEn;
    }

    public void setCategoryNameEn(Object categoryNameEn) {
        mCategoryNameEn = categoryNameEn;
    }

    public String getCountStore() {
        return mCountStore;
    }

    public void setCountStore(String countStore) {
        mCountStore = countStore;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public void setModuleId(String moduleId) {
        mModuleId = moduleId;
    }

}
