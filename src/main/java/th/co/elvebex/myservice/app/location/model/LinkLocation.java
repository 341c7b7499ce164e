/*
 * Holds one address as Gson-mapped fields whose JSON keys are fixed by the SerializedName
 * annotations, so renaming a Java field does not change the wire format. Setters fill it field by
 * field. Only some fields have getters: addressId, street, road, postcode and note can be written
 * from Java but are read back only through JSON. The coordinate setters take doubles and store
 * their String.valueOf text.
 */
package th.co.elvebex.myservice.app.location.model;

import com.google.gson.annotations.SerializedName;

/**
 * A picked service location, sent as the body of the address add, edit and delete calls and passed
 * between screens as JSON. Coordinates are kept as text.
 */
public class LinkLocation {

    /**
     * Primitive int, so it is never null; it reads 0 until set, and Gson writes 0 rather than
     * leaving the key out.
     */
    @SerializedName("address_id")
    int addressId;

    @SerializedName("full_address")
    String full_address;

    @SerializedName("address_detail")
    String address_detail;

    @SerializedName("street")
    String street;

    @SerializedName("road")
    String road;

    @SerializedName("amphur_id")
    String amphur_id;

    @SerializedName("province_id")
    String province_id;

    @SerializedName("postcode")
    String postcode;

    @SerializedName("latitude")
    String latitude;

    @SerializedName("longitude")
    String longitude;

    @SerializedName("note")
    String note;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getFull_address() {
        return full_address;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getAmphur_id() {
        return amphur_id;
    }

    public void setAmphur_id(String amphur_id) {
        this.amphur_id = amphur_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * String.valueOf on a double gives Java's shortest exact text: 13.7563 becomes "13.7563" and
     * 100.0 becomes "100.0". Very small or very large values come out in E notation, e.g. 0.0001
     * becomes "1.0E-4".
     */
    public void setLatitude(double latitude) {
        this.latitude = String.valueOf(latitude);
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = String.valueOf(longitude);
    }

    public void setNote(String note) {
        this.note = note;
    }
}
