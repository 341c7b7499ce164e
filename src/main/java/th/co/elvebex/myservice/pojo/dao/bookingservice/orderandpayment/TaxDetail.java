/*
 * Carries an order's tax invoice data under the JSON keys name, id_no, address and shipping, which
 * Gson maps onto the fields. Only setters are exposed, so callers fill the values in; the fields
 * themselves are package-private.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment;

import com.google.gson.annotations.SerializedName;

/**
 * Tax invoice details of an order (tax_detail).
 */
public class TaxDetail {

    @SerializedName("name")
    String name;

    @SerializedName("id_no")
    String idNo;

    @SerializedName("address")
    AddressInTaxDetail address;

    @SerializedName("shipping")
    ShippingInTaxDetail shipping;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setAddress(AddressInTaxDetail address) {
        this.address = address;
    }

    public void setShipping(ShippingInTaxDetail shipping) {
        this.shipping = shipping;
    }
}
