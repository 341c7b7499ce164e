package th.co.elvebex.myservice.pojo.dao.bookingservice;

import java.util.Calendar;

/**
 * The date and time picked in the booking calendar step.
 */
public class DateTimeAfterUse {

    Calendar calendar;
    String time;

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
