/*
 * Gson target for a JSON object whose holiday_list array becomes a list of HolidayList entries; an
 * absent key leaves the list null.
 */
package th.co.fenlanor.myliving.pojo.dao.holiday;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Holiday {

    @SerializedName("holiday_list")
    private List<HolidayList> mHolidayList;

    public List<HolidayList> getHolidayList() {
        return mHolidayList;
    }

    public void setHolidayList(List<HolidayList> holidayList) {
        mHolidayList = holidayList;
    }

}
