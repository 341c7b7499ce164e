/*
 * Holds the ListHoliday entries; the Gson annotation binds the JSON key holiday_list to
 * listHolidays, which has a plain getter and setter.
 */
package th.co.elvebex.myservice.pojo.dao.upcomingandholiday;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Holiday {

    @SerializedName("holiday_list")
    List<ListHoliday> listHolidays;

    public List<ListHoliday> getListHolidays() {
        return listHolidays;
    }

    public void setListHolidays(List<ListHoliday> listHolidays) {
        this.listHolidays = listHolidays;
    }
}
