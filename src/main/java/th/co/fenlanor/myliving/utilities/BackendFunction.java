/*
 * Holds backend function names as shared string constants, so each name is written in one place.
 */
package th.co.fenlanor.myliving.utilities;

public class BackendFunction {

    public static final String CREATE_USER_NAMEON_ONE_ID = "createUserOnOneId";

    public static final String CHECK_USER_NAME_ON_ONE_ID = "checkUserNameOnOneId";

    public static final String LIST_HOME_NEWS = "listHomeNews";

}
