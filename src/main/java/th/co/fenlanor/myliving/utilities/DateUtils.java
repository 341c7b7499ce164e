/*
 * Date helpers that work in the default time zone through Calendar.getInstance: calendar-day
 * checks, a 543-year era shift, a 24-hour booking lead time, countdown text and chat list labels,
 * the last built from isToday, isSameDay and getDayDifference.
 */
package th.co.fenlanor.myliving.utilities;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static boolean isToday(Date date) {
        Calendar cal = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && cal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameDay(Date d1, Date d2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(d1);
        cal2.setTime(d2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    public static Date getBuddhistEra(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add keeps the result a valid date, so 29 February may come back as 28 February
        // when the shifted year has no leap day.
        calendar.add(Calendar.YEAR,543);
        return calendar.getTime();
    }

    public static boolean isValidTimeForBooking(Date date){
        long diff = date.getTime() - new Date().getTime();
        // True only when date is at least 86,400,000 ms (24 hours) ahead of now; past dates give a
        // negative difference and return false.
        return diff >= (86400 * 1000);
    }

    public static Date getValidTimeForBooking(Date date){
        Calendar calendar = Calendar.getInstance();
        long t= date.getTime();
        long add24Hour = t+(86400 * 1000);
        calendar.setTimeInMillis(add24Hour);
        return calendar.getTime();
    }

    public static Date getDate(long timeInMillis){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar.getTime();
    }

    public static long getDayDifference(Date date1,Date date2){
        long diff = date2.getTime() - date1.getTime();
        long diffSeconds = diff / 1000 % 60;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        // Whole 24-hour spans from date1 to date2, truncated toward zero: 36 hours gives 1, and
        // minus 36 hours gives -1.
        long diffDays = diff / (24 * 60 * 60 * 1000);
        return diffDays;
    }

    public static String getTimeCountDown(long timeInMillis){
        String countdown;
        long newDiffSeconds = timeInMillis / 1000 % 60;
        long newDiffMinutes = timeInMillis / (60 * 1000) % 60;
        long newDiffHours = timeInMillis / (60 * 60 * 1000) % 24;
        long newDiffDays = timeInMillis / (24 * 60 * 60 * 1000);
        // Days fold into hours so the text never shows a day part: 90,061,000 ms is 1 day, 1 h, 1
        // min, 1 s and formats as 25:01:01.
        newDiffHours = newDiffDays*24 + newDiffHours;
        countdown = String.format(new Locale("th"),"%02d:%02d:%02d",newDiffHours,newDiffMinutes,newDiffSeconds);
        return countdown;
    }

    public static String getRelativeTimeChatRoomList(Date date){
        long daysDiff = getDayDifference(date,new Date());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String formatted = "";
        // The yesterday check runs before the day count, so a time 30 hours ago on the previous
        // calendar day reads Yesterday though daysDiff is 1; future dates on another day get a
        // negative count and fall to the dd/MM/yy branch.
        if(isToday(date)){
            formatted = (String) DateFormat.format("HH:mm",date);
        }else if(isSameDay(date, yesterday.getTime())){
            formatted = "Yesterday";
        } else if (daysDiff >= 1 && daysDiff < 7){
            formatted = (String) DateFormat.format("EEEE",date);
        } else {
            formatted = DateFormat.getDateInThaiLanguage("dd/MM/yy",date);
        }
        return formatted;
    }

}
