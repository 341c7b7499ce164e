/*
 * True for null or zero-length text; whitespace-only text counts as not empty.
 */
package th.co.fenlanor.myliving.utilities;

public class Str {

    public static boolean isNullOrEmpty(String text) {
        return (text == null || text.equals(""));
    }

}
