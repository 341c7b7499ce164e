/*
 * Has the same 18 keys and field types as Address, but only setters, so it is filled field by
 * field in Java and read back only as JSON. Each setter matches an Address getter, so a saved
 * address can be copied over one call at a time. Because the keys match, Gson output of an Address
 * also parses into this class; the extra check and swipe keys are ignored.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment;

import com.google.gson.annotations.SerializedName;

/**
 * A saved address copied for use as the tax address.
 */
public class AddressTax {

    /**
     * Primitive ints cannot be null; an unset id is written as 0.
     */
    @SerializedName("address_id")
    int addressId;

    @SerializedName("member_id")
    int memberId;

    @SerializedName("full_address")
    String fullAddress;

    @SerializedName("address_detail")
    String addressDetail;

    @SerializedName("homeno")
    String homeno;

    @SerializedName("road")
    String road;

    @SerializedName("street")
    String street;

    /**
     * These three ids are ints here, while AddressInTaxDetail keeps the same keys as Strings, so
     * moving values between the two classes takes String.valueOf.
     */
    @SerializedName("district_id")
    int districtId;

    @SerializedName("amphur_id")
    int amphurId;

    @SerializedName("province_id")
    int provinceId;

    @SerializedName("postcode")
    String postcode;

    /**
     * Coordinates stay as text, the same form that LinkLocation stores.
     */
    @SerializedName("latitude")
    String latitude;

    @SerializedName("longitude")
    String longitude;

    @SerializedName("note")
    String note;

    @SerializedName("active_status")
    int activeStatus;

    @SerializedName("create_date")
    String createDate;

    @SerializedName("create_ip")
    String createIp;

    @SerializedName("create_user")
    int createUser;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setHomeno(String homeno) {
        this.homeno = homeno;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setAmphurId(int amphurId) {
        this.amphurId = amphurId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateIp(String createIp) {
        this.createIp = createIp;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }
}
