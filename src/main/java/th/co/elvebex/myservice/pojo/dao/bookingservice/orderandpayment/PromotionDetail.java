/*
 * Gson model for the promotion attached to CreateOrder under promotion_detail. It holds the promo
 * code id, the code text and the discount amount, all as strings.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment;

import com.google.gson.annotations.SerializedName;

public class PromotionDetail {

    @SerializedName("promocode_id")
    String promocodeId;
    @SerializedName("promocode")
    String promocode;
    /**
     * The discount is a string, so subtracting it from a total means parsing both values first.
     */
    @SerializedName("discount_price")
    String discountPrice;

    public String getPromocodeId() {
        return promocodeId;
    }

    public void setPromocodeId(String promocodeId) {
        this.promocodeId = promocodeId;
    }

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }
}
