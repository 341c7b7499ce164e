package th.co.elvebex.myservice.pojo.dao.address;

import com.google.gson.annotations.SerializedName;

/**
 * data of the address add, edit and delete answers.
 */
public class AddressAdd {

    @SerializedName("address_id")
    int addressId;

    public int getAddressId() {
        return addressId;
    }
}
