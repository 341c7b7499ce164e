/*
 * Gson maps one activity_list entry to its booking date, service name, full name and image. The
 * date is kept as the raw string, and there are no setters, so the values stay as parsed.
 */
package th.co.elvebex.myservice.pojo.dao.upcomingandholiday;

import com.google.gson.annotations.SerializedName;

/**
 * One booked service of activity_list.
 */
public class ListUpcoming {

    @SerializedName("booking_date")
    String bookingDate;

    @SerializedName("service_name")
    String serviceName;

    @SerializedName("full_name")
    String fullName;

    @SerializedName("service_image")
    String serviceImage;

    public String getBookingDate() {
        return bookingDate;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getServiceImage() {
        return serviceImage;
    }
}
