package th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment;

/**
 * Package price and total of a booking, as order and payment amounts.
 */
public class Price {

    String price;

    String total;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
