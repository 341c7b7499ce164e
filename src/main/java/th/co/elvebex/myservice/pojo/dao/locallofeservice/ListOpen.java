/*
 * Holds one opening-hours entry inside a ListService, read by Gson from the JSON keys named in the
 * annotations. The day and both times are kept as raw strings, with no parsing and no check that
 * the close time follows the open time.
 */
package th.co.elvebex.myservice.pojo.dao.locallofeservice;

import com.google.gson.annotations.SerializedName;

public class ListOpen {

    @SerializedName("closeTime")
    private String mCloseTime;
    @SerializedName("day")
    private String mDay;
    @SerializedName("openTime")
    private String mOpenTime;

    public String getCloseTime() {
        return mCloseTime;
    }

    public void setCloseTime(String closeTime) {
        mCloseTime = closeTime;
    }

    public String getDay() {
        return mDay;
    }

    public void setDay(String day) {
        mDay = day;
    }

    public String getOpenTime() {
        return mOpenTime;
    }

    public void setOpenTime(String openTime) {
        mOpenTime = openTime;
    }

}
