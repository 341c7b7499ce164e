/*
 * Pairs a package id string with an integer total amount. PromotionServiceModel sends a list of
 * these under its packages key.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice;

public class ModelObject {
    String s_package_id;
    int total_amount;

    public String getS_package_id() {
        return s_package_id;
    }

    public void setS_package_id(String s_package_id) {
        this.s_package_id = s_package_id;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }
}
