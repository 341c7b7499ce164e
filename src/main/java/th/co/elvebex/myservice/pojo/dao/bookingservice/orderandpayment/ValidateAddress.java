/*
 * Gson target for an address-validation response containing one flag. A missing or null
 * is_validate reads as false, the same as an explicit rejection.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment;

import com.google.gson.annotations.SerializedName;

public class ValidateAddress {

    @SerializedName("is_validate")
    boolean is_validate;

    public boolean isIs_validate() {
        return is_validate;
    }

    public void setIs_validate(boolean is_validate) {
        this.is_validate = is_validate;
    }
}
