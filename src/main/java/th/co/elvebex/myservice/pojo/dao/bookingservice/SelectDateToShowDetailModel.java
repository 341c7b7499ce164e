/*
 * Carries one display row as plain fields filled by setters, with no Gson annotations. setDate
 * stores the Calendar it is given rather than a copy, so changing that Calendar afterwards also
 * changes this row's date. fullNameService can be set but has no getter.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice;

import java.util.Calendar;

/**
 * One row under the booking calendar: a booked service or a holiday on a day.
 */
public class SelectDateToShowDetailModel {

    Calendar date;
    String image;
    String serviceName;
    String timeComing;
    String fullNameService;

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getTimeComing() {
        return timeComing;
    }

    public void setTimeComing(String timeComing) {
        this.timeComing = timeComing;
    }

    public void setFullNameService(String fullNameService) {
        this.fullNameService = fullNameService;
    }
}
