/*
 * Collects the app's fixed codes: menu keys, request and result codes, service, module and
 * template ids, status values, message types and a few chat identities. Every member is a public
 * static final int, double or String, and the class has no state or methods. Several groups reuse
 * the same small numbers, so an int on its own does not show which group it belongs to. For
 * example, 1 is a payment type, an order status, a room type and a message type, so compare a
 * value only against constants from its own group.
 */
package th.co.fenlanor.myliving.utilities;

public class AppConst {

    public static final int NOTE_TYPE_TITLE = 0;
    public static final int NOTE_TYPE_THREAD = 1;

    public static final int PLATFORM = 1;

    /**
     * Each menu key's text equals its identifier, and comparisons match on the quoted text, so
     * renaming the constant is harmless but editing the string is not.
     */
    public static final String MENU_CHAT = "MENU_CHAT";
    public static final String MENU_CALENDAR = "MENU_CALENDAR";
    public static final String MENU_COMPLIMENT = "MENU_COMPLIMENT";
    public static final String MENU_EMERGENCY = "MENU_EMERGENCY";
    public static final String MENU_FACILITY = "MENU_FACILITY";
    public static final String MENU_LIST_PROBLEM = "MENU_LIST_PROBLEM";
    public static final String MENU_LIST_BILL = "MENU_LIST_BILL";
    public static final String MENU_BUILDING_INFO = "MENU_BUILDING_INFO";
    public static final String MENU_COVID_RESEARCH = "MENU_COVID_RESEARCH";


    // package_id
    public static final int S_PACKAGE_ID_MESSENGER = 76;

    /**
     * Request codes run 100 to 108 with no repeats, which keeps them apart from each other and
     * from PLACE_AUTOCOMPLETE_REQUEST_CODE at 10000.
     */
    public static final int REQUEST_CODE_DEFAULT = 100;
    public static final int REQUEST_CODE_VERIFY_OTP = 101;
    public static final int REQUEST_CODE_ADD_NEW_CARD_FROM_DIALOG = 102;
    public static final int REQUEST_CODE_TAX_INVOICE = 103;
    public static final int REQUEST_CODE_CAMERA = 104;
    public static final int REQUEST_CODE_GALLERY = 105;
    public static final int REQUEST_CODE_CAMERA_FROM_DIALOG = 106;
    public static final int REQUEST_CODE_GALLERY_FROM_DIALOG = 107;
    public static final int REQUEST_CODE_CHEAPER_THANKS = 108;

    // recent deal buyer
    public static final int RECENT_SUCCESS_DEAL = 10;
    public static final int RECENT_IN_PROGRESS_DEAL = 0;

    //verify password or pin code type
    public static final int VERIFY_OTP_TYPE_PASSWORD = 1;
    public static final int VERIFY_OTP_TYPE_PIN_CODE = 2;

    public static final int ROOM_TYPE_PRIVATE = 1;
    public static final int ROOM_TYPE_GROUP = 2;

    public static final int CONTACT_USER_TYPE_NEIGHBOR = 1;
    public static final int CONTACT_USER_TYPE_JURISTIC = 2;
    public static final int CONTACT_USER_TYPE_SERVICE = 3;
    public static final int CONTACT_USER_TYPE_COVIDE_CHAT_BOT = 4;

//    Service Category ID
    public static final int SERVICE_ID_HOME_CLEANING = 1;
    public static final int SERVICE_ID_AC_CLEANING = 3;
    public static final int SERVICE_ID_AC_REPAIR = 5;
    public static final int SERVICE_ID_CAR_LIFT = 7;
    public static final int SERVICE_ID_CAR_WASH = 8;
    public static final int SERVICE_ID_SOFA_CLEANING = 9;
    public static final int SERVICE_ID_IRON = 10;
    public static final int SERVICE_ID_BED_CLEANING = 11;
    public static final int SERVICE_ID_BATTERY = 19;
    public static final int SERVICE_ID_FOOD = 22;
    public static final int SERVICE_ID_LAUNDRY_INDIVIDUAL = 23;
    public static final int SERVICE_ID_LAUNDRY_MONTHLY = 24;
    public static final int SERVICE_ID_BETAGRO = 25;
    /**
     * Zero lies below the lowest listed service id, 1, so the default never collides with a real
     * service.
     */
    public static final int SERVICE_ID_DEFAULT = 0;

    //    define error fire base
    public static final String ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL = "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL";
    public static final String ERROR_USER_NOT_FOUND = "ERROR_USER_NOT_FOUND";

    //Address query type
    public static final String ADDRESS_QUERY_TYPE_LOCATION = "0";
    public static final String ADDRESS_QUERY_TYPE_BILL = "1";

    /**
     * Single-letter String codes, compared by text in the same way.
     */
    public static final String PROBLEM_TYPE_COMPLIANT = "C";
    public static final String PROBLEM_TYPE_FIX = "F";

    // Laundry type
    public static final int LAUNDRY_COUPON_TYPE_INDIVIDUAL = 0;
    public static final int LAUNDRY_COUPON_TYPE_MONTHLY = 1;

    //module id
    public static final int MODULE_ID_MAID = 1;
    public static final int MODULE_ID_TECHNICIAN = 2;
    public static final int MODULE_ID_CAR_CARE = 3;
    public static final int MODULE_ID_FOOD = 6;
    public static final int MODULE_ID_LAUNDRY = 10;

    // request code
    public static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 10000;

    //intent
    public static final int RESULT_CODE_START_NEW_RESERVE = 200;
    public static final int RESULT_CODE_START_NEW_BOOKING_LAUNDRY = 201;

    //Template ID
    public static final int TEMPLATE_ID_NORMAL = 1;
    public static final int TEMPLATE_ID_CAR_MODEL = 2;
    public static final int TEMPLATE_ID_EMERGENCY = 3;

    /**
     * Each chat identity is three constants used together: an identifier, an image reference and a
     * display name. COVID_RESEARCH_ pairs these three lines with the chat name two lines down, and
     * MY_SERVICE_ pairs with the lines below them.
     */
    public static final String COVID_RESEARCH_USER_IDENTIFY = "eUU0Ynh1djNtQ3Y5dEJqY0MxdEhmeTNnTmNPK2xoSGVBdHFNSUd0c2tRTT0=";
    public static final String COVID_RESEARCH_USER_IMAGE = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT_ID.appspot.com/o/banner%2Fcovid.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    public static final String MY_SERVICE_USER_IDENTIFY = "MDByclJUdGRZUmx6SXFxaFpVZ2FFQT09";
    public static final String MY_SERVICE_USER_IMAGE = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_DEV_PROJECT_ID.appspot.com/o/image%2Flogo%20my%20service-01.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    public static final String COVID_RESEARCH_CHAT_NAME = "Covid (BOT)";
    public static final String MY_SERVICE_CHAT_NAME = "MY Services";
    public static final String JURISTIC_SITE = "ZDBqS1ZuSk1OaCt5K1dzN01YOHZVQT09";

    public static final int QUESTION_TYPE_DOUBLE_CHOICE = 1;
    public static final int QUESTION_TYPE_SINGLE_CHOICE = 2;
    public static final int QUESTION_TYPE_MULTI_CHOICE = 3;

    //problem object type
    public static final int PROBLEM_OBJECT_TYPE_LIGHT = 1;
    public static final int PROBLEM_OBJECT_TYPE_PLUMBING = 2;
    public static final int PROBLEM_OBJECT_TYPE_ELECTRICITY = 3;
    public static final int PROBLEM_OBJECT_TYPE_TOILET = 4;

    //problem status
    public static final int PROBLEM_STATUS_RESOLVE_COMPLETED = 6;

    //food type
    public static final int FOOD_TYPE_HOT_DEAL = 1;
    public static final int FOOD_TYPE_FREE_DELIVERY = 2;

    /**
     * These two are doubles, unlike the int codes around them, so they take part in floating-point
     * arithmetic and can hold fractions.
     */
    public static final double PAYMENT_CREDIT_RATE = 3.0;
    public static final double PAYMENT_QR_RATE = 1.0;

    /**
     * The chat bot uses String type tags, unlike the int MESSAGE_TYPE_ codes below, so it needs
     * equals comparisons and separate handling.
     */
    public static final String CHAT_BOT_MESSAGE_TYPE_PLAINTEXT = "text";
    public static final String CHAT_BOT_MESSAGE_TYPE_LOCATION = "location";

    /**
     * FLAG_INPUT_AMOUNT, PAYMENT_TYPE_CREDIT_CARD and FLAG_SHOW_SUMMARY all equal 1, so which one
     * a value means depends on the field it came from.
     */
    public static final int FLAG_INPUT_AMOUNT = 1;
    public static final int PAYMENT_TYPE_CREDIT_CARD = 1;
    public static final int PAYMENT_TYPE_BANK_TRANSFER = 2;
    public static final int PAYMENT_TYPE_CASH_ON_DELIVERY = 3;
    public static final int FLAG_SHOW_SUMMARY = 1;

    public static final int ORDER_STATUS_PENDING = 1;
    public static final int ORDER_STATUS_DONE = 2;

    /**
     * Payment statuses reuse the order status numbers 1 and 2, while BILL_STATUS_PAID is 9, so a
     * paid bill does not equal PAYMENT_STATUS_PAID.
     */
    public static final int PAYMENT_STATUS_PENDING = 1;
    public static final int PAYMENT_STATUS_PAID = 2;
    public static final int BILL_STATUS_PAID = 9;

    public static final int MESSENGER_JOB_TYPE = 3;
    public static final int QR_TYPE_ADD_FRIEND = 0;
    public static final int QR_TYPE_RE_JURISTIC = 1;

    /**
     * Only two messenger statuses are named, 5 and 7; any other status value matches neither.
     */
    public static final int MESSENGER_STATUS_ACCEPT_JOB = 5;
    public static final int MESSENGER_STATUS_FINISHED_JOB = 7;

    /*
     * Message Type
     */
    public static final int MESSAGE_TYPE_PLAINTEXT = 1;
    public static final int MESSAGE_TYPE_MEDIA = 2;
    public static final int MESSAGE_TYPE_LOCATION = 3;
    public static final int MESSAGE_TYPE_PARCEL = 4;
    public static final int MESSAGE_TYPE_BILL_PAYMENT = 5;
    public static final int MESSAGE_TYPE_PROBLEM = 6;
    public static final int MESSAGE_TYPE_LAUNDRY_STATUS = 7;
    public static final int MESSAGE_TYPE_LAUNDRY_EXCEED = 8;
    public static final int MESSAGE_TYPE_ACTIVITY = 9;
    public static final int MESSAGE_TYPE_ANNOUNCEMENT = 10;
    public static final int MESSAGE_TYPE_APPOINTMENT = 11;
    public static final int MESSAGE_TYPE_CREATE_VOTE = 12;
    public static final int MESSAGE_TYPE_ANSWER_VOTE = 13;
    public static final int MESSAGE_TYPE_QUICK_REPLY = 15;
    public static final int MESSAGE_TYPE_BOOK_FACILITY = 16;

}
