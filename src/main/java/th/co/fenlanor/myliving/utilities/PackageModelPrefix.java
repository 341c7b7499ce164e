package th.co.fenlanor.myliving.utilities;

/**
 * Each prefix ends with an underscore, which keeps the prefix separate from the name that follows
 * it.
 */
public class PackageModelPrefix {
    /***
     *
     * From: PackageModelPrefix.java
     *
     * Description: When set a variable name to refer in mapping table, use a prefix to that variable name. For example.
     * Menu model will use Menu variable name to refer a table name menu, and use "menu" word to create a specific object.
     * Example variable [public static final String MENU = "menu_"], will use "menu_" to set prefix of menu object.
     *
     */

    public final static String MENU = "menu_";

}
