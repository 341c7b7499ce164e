/*
 * Gson fills both fields from the district_id and district_name keys. With no setters, a key
 * missing from the JSON leaves 0 or null.
 */
package th.co.elvebex.myservice.pojo.dao.address;

import com.google.gson.annotations.SerializedName;

/**
 * One sub-district of GET api/v1/address/district.
 */
public class SubDistrict {

    @SerializedName("district_id")
    int districtId;

    @SerializedName("district_name")
    String districtName;

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }
}
