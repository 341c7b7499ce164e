/*
 * Wraps the promotion_list JSON array, which Gson decodes into PromotionList objects; the getter
 * returns null if the key is missing.
 */
package th.co.fenlanor.myliving.pojo.dao.listnewpromotions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListNewPromotions {

    @SerializedName("promotion_list")
    private List<PromotionList> mPromotionList;

    public List<PromotionList> getPromotionList() {
        return mPromotionList;
    }

    public void setPromotionList(List<PromotionList> promotionList) {
        mPromotionList = promotionList;
    }
}
