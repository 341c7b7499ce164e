package th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment;

import com.google.gson.annotations.SerializedName;

/**
 * Shipping address of an order's tax invoice (tax_detail.shipping).
 */
public class ShippingInTaxDetail {

    @SerializedName("homeno")
    String homeno;

    @SerializedName("soy")
    String soy;

    @SerializedName("road")
    String road;

    @SerializedName("district_id")
    String districtId;

    @SerializedName("amphur_id")
    String amphurId;

    @SerializedName("province_id")
    String provinceId;

    @SerializedName("post_code")
    String postCode;

    public void setHomeno(String homeno) {
        this.homeno = homeno;
    }

    public void setSoy(String soy) {
        this.soy = soy;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setAmphurId(String amphurId) {
        this.amphurId = amphurId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
}
