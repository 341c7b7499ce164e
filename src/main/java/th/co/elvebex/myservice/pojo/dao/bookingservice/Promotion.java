/*
 * Holds a promo code id, an integer discount price and a validity flag. Because is_valid starts
 * false, a new instance counts as invalid until setIs_valid(true) is called.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice;

public class Promotion {
    int promocode_id;
    int discount_price;
    boolean is_valid = false;

    public boolean isIs_valid() {
        return is_valid;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }

    public int getPromocode_id() {
        return promocode_id;
    }

    public void setPromocode_id(int promocode_id) {
        this.promocode_id = promocode_id;
    }

    public int getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(int discount_price) {
        this.discount_price = discount_price;
    }
}
