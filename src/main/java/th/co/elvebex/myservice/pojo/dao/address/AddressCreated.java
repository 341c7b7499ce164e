package th.co.elvebex.myservice.pojo.dao.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * data of GET api/v1/address: the member's saved addresses.
 */
public class AddressCreated {

    @SerializedName("address_list")
    List<Address> addressList;

    public List<Address> getAddressList() {
        return addressList;
    }
}
