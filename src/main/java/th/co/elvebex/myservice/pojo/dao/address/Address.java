/*
 * Maps one address record from JSON through the SerializedName keys. Every mapped field has a
 * getter and none has a setter, so Java code cannot fill those fields; their values come from
 * parsed JSON. The check and swipe flags have no annotation: Gson still maps them under their
 * field names, and they start false.
 */
package th.co.elvebex.myservice.pojo.dao.address;

import com.google.gson.annotations.SerializedName;

/**
 * One saved service address of address_list. Its JSON keys are those of LinkLocation, so each
 * class reads the other's JSON.
 */
public class Address {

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
     * The ids here are ints, while LinkLocation holds amphur_id and province_id as text, so
     * copying a value from one class to the other in Java needs String.valueOf.
     */
    @SerializedName("district_id")
    int districtId;

    @SerializedName("amphur_id")
    int amphurId;

    @SerializedName("province_id")
    int provinceId;

    @SerializedName("postcode")
    String postcode;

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

    /**
     * No SerializedName, so Gson uses the key "check"; the flag is false unless that key is
     * present or the setter is called.
     */
    boolean check;

    /**
     * Works like check: a plain flag under the key "swipe", false unless set.
     */
    boolean swipe;

    public int getAddressId() {
        return addressId;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getHomeno() {
        return homeno;
    }

    public String getRoad() {
        return road;
    }

    public String getStreet() {
        return street;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getAmphurId() {
        return amphurId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNote() {
        return note;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateIp() {
        return createIp;
    }

    public int getCreateUser() {
        return createUser;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isSwipe() {
        return swipe;
    }

    public void setSwipe(boolean swipe) {
        this.swipe = swipe;
    }
}
