/*
 * Gson fills both fields from the province_id and province_name keys. With no setters, a key
 * missing from the JSON leaves 0 or null.
 */
package th.co.elvebex.myservice.pojo.dao.address;

import com.google.gson.annotations.SerializedName;

/**
 * One province of GET api/v1/address/province.
 */
public class Province {

    @SerializedName("province_id")
    int provinceId;

    @SerializedName("province_name")
    String provinceName;

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
