/*
 * Binds one element of a NewsDetail "listImage" array; its single "promotionImage" key is kept as
 * an unparsed string.
 */
package th.co.fenlanor.myliving.pojo.dao.listhomenews;

import com.google.gson.annotations.SerializedName;

public class ListImage {

    @SerializedName("promotionImage")
    private String mPromotionImage;

    public String getPromotionImage() {
        return mPromotionImage;
    }

    public void setPromotionImage(String promotionImage) {
        mPromotionImage = promotionImage;
    }

}
