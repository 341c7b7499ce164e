/*
 * Turns prices into grouped decimal strings and turns dates and times into display or request
 * strings, and parses some of them back. convertDate picks a pattern for each TYPE_ constant, and
 * getToCreateOrder turns the TYPE_DATE_FIRM and TYPE_TIME shapes back into yyyy-MM-dd and
 * HH:mm:ss. Each call builds its own SimpleDateFormat, so no formatter is shared across calls or
 * threads.
 */
package th.co.elvebex.myservice.utilities;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class Format {
    /**
     * These are distinct multiples of 256; convertDate has no case for TYPE_TITLE or
     * TYPE_DATE_SELECT1, so it returns null for those two.
     */
    public static final int TYPE_TITLE = 256;
    public static final int TYPE_DATE_SELECT_E = 768;
    public static final int TYPE_CHANGE = 512;
    public static final int TYPE_DATE = 1024;
    public static final int TYPE_DATE_FIRM = 1280;
    public static final int TYPE_TIME = 1536;
    public static final int TYPE_DATE_SELECT1 = 2048;
    public static final int TYPE_DATE_SELECT = 1792;
    public static final int TYPE_MONTH = 2304;
    public static final int TYPE_DIASABLE = 4096;
    public static final int TYPE_SELECT_CHANGE = 4352;

    /**
     * Groups digits in threes and keeps at most two fraction digits: 1234567.891 gives
     * 1,234,567.89 and 1500.0 gives 1,500.
     */
    public static String formatPrice(Double price) {
        DecimalFormat format = new DecimalFormat("#,###,###.##");
        return format.format(price);
    }

    /**
     * Uses the same grouping with up to three fraction digits: 1234567.891 stays 1,234,567.891.
     */
    public static String formatPriceSub(Double price) {
        DecimalFormat format = new DecimalFormat("#,###,###.###");
        return format.format(price);
    }

    /**
     * Formats the calendar's instant in the default time zone, not in the calendar's own zone; a
     * type with no case returns null.
     */
    public static String convertDate(Calendar calendar, int type) {
        String s = null;
        SimpleDateFormat toShow = null;
        switch (type) {
            case TYPE_DATE_SELECT_E:
                toShow = new SimpleDateFormat("yyyy-MM-dd", new Locale("th", "TH"));
                s = toShow.format(calendar.getTime());
                break;
            case TYPE_CHANGE:
                toShow = new SimpleDateFormat("MM yyyy", new Locale("th", "TH"));
                s = toShow.format(calendar.getTime());
                break;
            case TYPE_DATE:
                toShow = new SimpleDateFormat("EE dd MMM yy", new Locale("th", "TH"));
                s = toShow.format(calendar.getTime());
                break;
            case TYPE_SELECT_CHANGE:
                toShow = new SimpleDateFormat("dd", new Locale("th", "TH"));
                s = toShow.format(calendar.getTime());
                break;
            case TYPE_DIASABLE:
                toShow = new SimpleDateFormat("MM", new Locale("th", "TH"));
                s = toShow.format(calendar.getTime());
                break;
            // Uses the 24-hour clock plus an English marker, so 13:05 shows as 13:05 PM;
            // getToCreateOrder status 2 reads this shape.
            case TYPE_TIME:
                toShow = new SimpleDateFormat("HH:mm a", new Locale("en", "TH"));
                s = toShow.format(calendar.getTime());
                break;
            case TYPE_DATE_FIRM:
                toShow = new SimpleDateFormat("EE dd MMMM yyyy", new Locale("th", "TH"));
                s = toShow.format(calendar.getTime());
                break;
            case TYPE_MONTH:
                toShow = new SimpleDateFormat("MMMM", new Locale("th", "TH"));
                s = toShow.format(calendar.getTime());
                break;
            case TYPE_DATE_SELECT:
                toShow = new SimpleDateFormat("ddMMyyyy", new Locale("th", "TH"));
                s = toShow.format(calendar.getTime());
                break;
        }
        return s;
    }

    /**
     * Reads the trailing Z as UTC and prints in the default zone, so a time part of 07:30:00.000Z
     * becomes 14:30 PM in a zone seven hours ahead. Input that fails to parse returns an empty
     * string.
     */
    public static String convertTime(String time) {
        String dateString = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            SimpleDateFormat sdfOutputTime = new SimpleDateFormat("HH:mm a", new Locale("en", "TH"));
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(time);
            sdfOutputTime.setTimeZone(TimeZone.getDefault());
            dateString = sdfOutputTime.format(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return dateString;
    }

    /**
     * Both formats use the default zone, so the clock time is kept: 13:05 becomes 13:05 PM. Input
     * that fails to parse returns an empty string.
     */
    public static String convertStarTime(String time) {
        String dateString = "";
        try {
            SimpleDateFormat sdfInput = new SimpleDateFormat("HH:mm", new Locale("th", "TH"));
            SimpleDateFormat sdfOutputTime = new SimpleDateFormat("HH:mm a", Locale.ENGLISH);
            Date date = sdfInput.parse(time);
            dateString = sdfOutputTime.format(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return dateString;
    }

    /**
     * Status 1 turns a TYPE_DATE_FIRM string into yyyy-MM-dd, and status 2 turns a TYPE_TIME
     * string into HH:mm:ss. The status must be 1 or 2 and the text must parse, because the last
     * step needs both a formatter and a date.
     */
    public static String getToCreateOrder(String time, int status) {
        String s;
        Date date = null;
        SimpleDateFormat formatter = null;
        SimpleDateFormat f;
        try {
            switch (status) {
                case 1:
                    f = new SimpleDateFormat("EE dd MMMM yyyy", new Locale("th", "TH"));
                    date = f.parse(time);
                    formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("th", "TH"));
                    break;
                case 2:
                    f = new SimpleDateFormat("HH:mm a", new Locale("en", "TH"));
                    date = f.parse(time);
                    formatter = new SimpleDateFormat("HH:mm:ss", new Locale("en", "TH"));
                    break;

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        s = formatter.format(date.getTime());
        return s;
    }

    /**
     * Returns the date part in yyyy-MM-dd form. No UTC zone is set, so parsing and formatting
     * share the default zone and the date is kept as written; the input must parse.
     */
    public static String getShow(String time) {
        String s;
        Date date = null;
        SimpleDateFormat formatter = null;
        SimpleDateFormat f;
        try {
            f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Locale("th", "TH"));
            formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("th", "TH"));
            date = f.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        s = formatter.format(date.getTime());
        return s;
    }

    /**
     * Starts from the current time and overwrites it with the parsed instant, so text that fails
     * to parse yields the current time, not null. The Z is matched as a literal, so the text is
     * read in the default zone.
     */
    public static Calendar convertDateUP(String dateText) {
        SimpleDateFormat sdf;
        Calendar datec = new GregorianCalendar();

        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Locale("th", "TH"));
            Date date = sdf.parse(dateText);
            datec.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return datec;

    }
}
