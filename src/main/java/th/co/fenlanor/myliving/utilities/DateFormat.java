/*
 * Converts between Date, epoch millis and text with SimpleDateFormat, building a new formatter on
 * every call. The general methods use AppSession.getAppLanguage() as the locale language. The Thai
 * methods always use th_TH, and getDateInThaiLanguage first shifts the date through
 * DateUtils.getBuddhistEra. The Date and String variants fall back to the current time on failure,
 * and only a null input string gives null.
 */
package th.co.fenlanor.myliving.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormat {

    public static final String DATE_FORMAT_WITHOUT_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * The quoted 'Z' is a literal letter, so this pattern neither writes nor reads an offset. The
     * bare Z in DATE_FORMAT_WITHOUT_TIME_ZONE writes one, such as +0700.
     */
    public static final String SIMPLE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public static String format(String formatStr, long date) {
        SimpleDateFormat df = new SimpleDateFormat(formatStr, new Locale(AppSession.getInstance().getAppLanguage()));
        return df.format(new Date(date)).toString();
    }

    public static String format(String formatStr, Date date) {
        SimpleDateFormat df = new SimpleDateFormat(formatStr, new Locale(AppSession.getInstance().getAppLanguage()));
        try {
            return df.format(date).toString();
        } catch (Exception e) {
            return df.format(new Date()).toString();
        }
    }

    public static Date format(String formatStr, String date) {

        if (date != null) {

            // Get calendar set to current date and time
            Calendar c = Calendar.getInstance();

            SimpleDateFormat df = new SimpleDateFormat(formatStr, new Locale(AppSession.getInstance().getAppLanguage()));
            try {
                c.setTime(df.parse(date));

                // Changing the zone after setTime keeps the same instant, so getTime() returns the
                // date as it was parsed in the default zone.
                c.setTimeZone(TimeZone.getTimeZone("UTC"));

                return c.getTime();
            } catch (ParseException e) {
                L.e(e.getMessage());
                return new Date();
            }
        } else {
            return null;
        }
    }

    public static String getDateInThaiLanguage(String formatStr, Date date) {

        date = DateUtils.getBuddhistEra(date);

        Locale thaiLocale = new Locale("th", "TH");
        final SimpleDateFormat sdf = new SimpleDateFormat(formatStr, thaiLocale);
        String thaiDate = sdf.format(date);

        return thaiDate;
    }

    public static String getDateInThaiLanguageWithoutBuddhistEra(String formatStr, Date date) {

        Locale thaiLocale = new Locale("th", "TH");
        final SimpleDateFormat sdf = new SimpleDateFormat(formatStr, thaiLocale);
        String thaiDate = sdf.format(date);

        return thaiDate;
    }
}
