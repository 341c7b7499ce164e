/*
 * Holds a list of ListUpcoming entries that the Gson annotation reads from the JSON key
 * activity_list; the class extends BaseResponse with itself as the type argument.
 */
package th.co.elvebex.myservice.pojo.dao.upcomingandholiday;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class Upcoming extends BaseResponse<Upcoming> {

    @SerializedName("activity_list")
    List<ListUpcoming> upcomming;

    public List<ListUpcoming> getUpcomming() {
        return upcomming;
    }

    public void setUpcomming(List<ListUpcoming> upcomming) {
        this.upcomming = upcomming;
    }

}
