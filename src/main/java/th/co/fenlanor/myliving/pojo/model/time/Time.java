/*
 * Holds an hour and minute set through the nested Builder and turns them into a Date on today's
 * date.
 */
package th.co.fenlanor.myliving.pojo.model.time;

import java.util.Calendar;
import java.util.Date;

/**
 * A picked time of day (hour 0-23 and minute).
 */
public class Time {

    private int hour;
    private int minute;

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * Today at this hour and minute.
     */
    public Date getTime() {
        // Starts from now and overwrites the fields, so hour 14, minute 30 gives today at
        // 14:30:00.000. The lenient calendar rolls hour 24 into tomorrow.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static class Builder {

        private final Time time = new Time();

        public Builder setHour(int hour) {
            time.hour = hour;
            return this;
        }

        public Builder setMinute(int minute) {
            time.minute = minute;
            return this;
        }

        /**
         * Returns the same Time on every call, so a later setHour also changes a Time that was
         * already created.
         */
        public Time create() {
            return time;
        }
    }
}
