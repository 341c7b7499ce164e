/*
 * One car brand entry that Gson reads from JSON: the SerializedName keys carBrandId and
 * carBrandName fill the two String fields, and the getters and setters only pass values through
 * unchanged.
 */
package th.co.fenlanor.myliving.pojo.dao.listcarbrand;

import com.google.gson.annotations.SerializedName;

public class CarBrand {

    @SerializedName("carBrandId")
    private String mCarBrandId;
    @SerializedName("carBrandName")
    private String mCarBrandName;

    public String getCarBrandId() {
        return mCarBrandId;
    }

    public void setCarBrandId(String carBrandId) {
        mCarBrandId = carBrandId;
    }

    public String getCarBrandName() {
        return mCarBrandName;
    }

    public void setCarBrandName(String carBrandName) {
        mCarBrandName = carBrandName;
    }

}
