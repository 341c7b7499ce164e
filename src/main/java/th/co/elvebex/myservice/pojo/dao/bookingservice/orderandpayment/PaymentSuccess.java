/*
 * Gson target for a payment-success response that reads only service_id as an int. A missing key
 * leaves it at 0, which a caller cannot tell apart from a real id of 0.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment;

import com.google.gson.annotations.SerializedName;

public class PaymentSuccess {

    @SerializedName("service_id")
    int service_id;

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }
}
