/*
 * Maps an address record from JSON through Gson. The @SerializedName keys match the field names
 * exactly. If a key is missing from the JSON, the int fields keep their default of 0 and the
 * String fields stay null.
 */
package th.co.elvebex.myservice.pojo.dao.address;

import com.google.gson.annotations.SerializedName;

import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class District extends BaseResponse<District> {
    @SerializedName("amphur_id")
    int amphur_id;
    @SerializedName("amphur_code")
    String amphur_code;
    @SerializedName("amphur_name")
    String amphur_name;
    @SerializedName("postcode")
    String postcode;
    @SerializedName("geo_id")
    int geo_id;
    /**
     * Stored as a plain int.
     */
    @SerializedName("province_id")
    int province_id;

    /**
     * Accessors read and write the fields directly, with no checks.
     */
    public int getAmphur_id() {
        return amphur_id;
    }

    public void setAmphur_id(int amphur_id) {
        this.amphur_id = amphur_id;
    }

    public String getAmphur_code() {
        return amphur_code;
    }

    public void setAmphur_code(String amphur_code) {
        this.amphur_code = amphur_code;
    }

    public String getAmphur_name() {
        return amphur_name;
    }

    public void setAmphur_name(String amphur_name) {
        this.amphur_name = amphur_name;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public int getGeo_id() {
        return geo_id;
    }

    public void setGeo_id(int geo_id) {
        this.geo_id = geo_id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }
}
