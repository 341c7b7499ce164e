/*
 * Gson fills date_holiday and title from one holiday_list entry. The date stays an unparsed
 * string, and the getters only read the fields.
 */
package th.co.elvebex.myservice.pojo.dao.upcomingandholiday;

import com.google.gson.annotations.SerializedName;

/**
 * One holiday of holiday_list.
 */
public class ListHoliday {

    @SerializedName("date_holiday")
    String date_holiday;

    @SerializedName("title")
    String title;

    public String getDate_holiday() {
        return date_holiday;
    }

    public String getTitle() {
        return title;
    }
}
