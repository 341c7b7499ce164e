/*
 * Gson target for the create-order response, which reads only service_order_id. If the key is
 * absent, the id stays 0.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment;

import com.google.gson.annotations.SerializedName;

public class OrderCreated {

    @SerializedName("service_order_id")
    int service_order_id;

    public int getService_order_id() {
        return service_order_id;
    }

    public void setService_order_id(int service_order_id) {
        this.service_order_id = service_order_id;
    }
}
