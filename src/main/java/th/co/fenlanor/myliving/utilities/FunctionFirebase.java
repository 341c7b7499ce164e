/*
 * Holds two string constant names for unread-count update and reset.
 */
package th.co.fenlanor.myliving.utilities;

public class FunctionFirebase {
    public final static String UPDATE_COUNT_UNREAD = "updateCountUnRead";
    public final static String RESET_COUNT_UNREAD = "resetCountUnRead";
}
