package th.co.elvebex.myservice.pojo.dao.bookingservice;

/**
 * The booking date and time as the order request writes them.
 */
public class TimeOrder {

    String date;
    String time;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
