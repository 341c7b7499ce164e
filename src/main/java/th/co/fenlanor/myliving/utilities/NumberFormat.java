/*
 * Formats doubles with DecimalFormat patterns, always rounding down, and parses numbers after
 * stripping grouping commas.
 */
package th.co.fenlanor.myliving.utilities;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberFormat {

    public final static String DEFAULT_FORMAT = "#,##0.00";
    public final static String INTEGER_FORMAT = "#,###";

    public static String numberFormat(String format, double value) {

        DecimalFormat formatter = new DecimalFormat(format);
        // FLOOR rounds toward negative infinity: 1.239 with DEFAULT_FORMAT gives 1.23, and -1.231
        // gives -1.24.
        formatter.setRoundingMode(RoundingMode.FLOOR);
        try {
            return String.valueOf(formatter.format(value));
        } catch (NumberFormatException e) {
            L.e(e.getMessage());
            return "0";
        }
    }

    public static int covertStringToInt(String inputNumber) {
        String cleanString = inputNumber.replace(",", "");
        try {
            // Any parse failure yields 0, including decimals: "1,234.5" becomes "1234.5" and
            // returns 0.
            return Integer.parseInt(cleanString);
        } catch (Exception e) {
            return 0;
        }
    }

    public static double convertStingToDouble(String inputNumber) {
        String cleanString = inputNumber.replace(",", "");
        // There is no catch here, so bad input throws NumberFormatException to the caller.
        return Double.parseDouble(cleanString);
    }
}
