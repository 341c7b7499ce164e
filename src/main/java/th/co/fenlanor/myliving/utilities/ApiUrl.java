/*
 * Holds the relative server paths the client requests, grouped by area: sign-in and PIN, service
 * modules, user profile, payment, address, calendar, deals, news and promo codes. Every member is
 * a public static final String and none begins with a slash, so a host or base address has to come
 * in front of each one. Paths that end in a slash are prefixes that need a segment appended after
 * them. The others are complete as written.
 */
package th.co.fenlanor.myliving.utilities;

public class ApiUrl {
    //    auth
    public static final String LOGIN = "api/v1/users/login";
    /**
     * Differs from LOGIN only in its last segment, loginv2, so a search for one path string will
     * not find the other.
     */
    public static final String LOGIN_V2 = "api/v1/users/loginv2";
    public static final String REGISTER = "api/v1/users/regis";
    public static final String FORGOT_PASSWORD = "api/v1/users/edit/forgotpassword";
    public static final String CHANGE_PIN_CODE = "api/v1/users/pin/change";
    public static final String FORGOT_PIN_CODE = "api/v1/users/pin/forgot";
    public static final String SET_PIN_CODE = "api/v1/users/pin";
    public static final String POST_UPDATE_PASSWORD = "api/v1/users/edit/password";
    /**
     * Unlike POST_UPDATE_PASSWORD this ends in a slash, so whatever is concatenated after it
     * becomes a new path segment; appending 42 gives api/v1/users/edit/password/change/42.
     */
    public static final String POST_CHANGE_PASSWORD = "api/v1/users/edit/password/change/";
    public static final String POST_VALIDATE_PIN_CODE = "api/v1/users/pin/verify";
    public static final String SOCIAL_LOGIN = "api/v1/users/social/login";
    public static final String SOCIAL_REGISTER = "api/v1/users/social/regis";
    public static final String VALIDATE_EMAIL = "api/v1/users/validate/email";
    public static final String VALIDATE_FACEBOOK = "api/v1/users/validate/facebook";
    public static final String VALIDATE_TOKEN = "api/v1/users/firebase/validatetoken";
    public static final String JURISTIC_CHAT = "";
    public static final String JURISTIC_REQUEST2 = "";

    //    modules
    public static final String GET_MODULE = "api/v1/product/modules";
    public static final String GET_MODULE_ALL = "api/v1/product/modules/list/all";
    /**
     * Is GET_MODULE plus a trailing slash, so appending a segment such as 3 yields
     * api/v1/product/modules/3 while GET_MODULE alone stays the bare collection path.
     */
    public static final String GET_SERVICES = "api/v1/product/modules/";
    public static final String GET_PRICE = "v1/modules/services/price";
    /**
     * Both service paths are prefixes; appending 5 here gives
     * api/v1/product/modules/services/time/5, and the same append to GET_SERVICE_DETAIL gives
     * api/v1/product/modules/services/5.
     */
    public static final String GET_SERVICE_AVAILABLE_TIME = "api/v1/product/modules/services/time/";
    public static final String GET_SERVICE_DETAIL = "api/v1/product/modules/services/";
    public static final String GET_MESSENGER_ESTIMATE_PRICE = "api/v1/product/modules/messenger/skootar/estprice";
    public static final String GET_MESSENGER_BETAGRO_ESTIMATE_PRICE = "api/v1/product/modules/messenger/skootar/betagro/estprice";
    public static final String FIND_MESSENGER = "api/v1/product/modules/messenger/skootar";
    public static final String FIND_MESSENGER_BETAGRO = "api/v1/product/modules/messenger/skootar/betagro";
    /**
     * Ends in a slash, so the cancel path is only complete once a segment is appended.
     */
    public static final String CANCEL_MESSENGER_JOB = "api/v1/product/modules/messenger/skootar/cancel/";
    public static final String GET_RECOMMEND_SERVICES = "api/v1/product/modules/recommend/services";

    /**
     * The brand, model and battery paths all sit under the same car/ stem, so moving that stem
     * means changing all three.
     */
    public static final String GET_CAR_BRAND = "api/v1/product/modules/car/brand";
    public static final String GET_CAR_MODEL= "api/v1/product/modules/car/model";
    public static final String GET_BATTERY_MODEL= "api/v1/product/modules/car/battery";

    public static final String GET_CLEAVER_QUESTIONS = "api/v1/product/modules/clever/questions";
    public static final String POST_CLEAVER_ANSWER = "api/v1/product/modules/clever/answer";

    /**
     * This prefix plus the text services/ equals GET_LAUNDRY_SERVICE exactly, so the two strings
     * must change together to stay consistent.
     */
    public static final String GET_LAUNDRY_TYPE= "api/v1/product/modules/laundry/";
    public static final String GET_LAUNDRY_SERVICE = "api/v1/product/modules/laundry/services/";
    public static final String GET_LAUNDRY_COUPON= "api/v1/product/modules/laundry/booking/coupon";
    public static final String GET_LAUNDRY_HISTORY = "api/v1/product/modules/laundry/booking/recent";
    /**
     * Is the parent of the coupon and recent paths just above, which extend it with /coupon and
     * /recent.
     */
    public static final String POST_BOOKING_RETURN_LAUNDRY = "api/v1/product/modules/laundry/booking";

    public static final String GET_FOOD_CATEGORY = "api/v1/product/modules/food/type";
    public static final String GET_NEARBY_RESTAURANT = "api/v1/product/modules/food/nearby";
    /**
     * Category and restaurant paths are prefixes; appending 7 to the restaurant one gives
     * api/v1/product/modules/food/restaurant/7.
     */
    public static final String GET_FOOD_BY_CATEGORY = "api/v1/product/modules/food/category/";
    public static final String GET_RESTAURANT_DETAIL = "api/v1/product/modules/food/restaurant/";
    public static final String GET_ORDER_STATUS = "api/v1/product/modules/food/order/restaurant";
    public static final String SEARCH_RESTAURANT = "api/v1/product/modules/food/search";
    public static final String GET_FOOD_PROMOTION = "api/v1/product/modules/food/promotion";

    //    user
    public static final String GET_CUSTOMER_DETAIL = "api/v1/users";
    public static final String UPDATE_CUSTOMER_FULL_NAME = "api/v1/users/edit/name";
    public static final String UPDATE_CUSTOMER_PROFILE = "api/v1/users/edit/profile";
    public static final String UPDATE_CUSTOMER_PROFILE_IMAGE = "api/v1/users/edit/profileimage";
    public static final String UPDATE_PUSH_TOKEN = "api/v1/users/updatepushtoken";

    //    payment
    public static final String PAYMENT_CHARGE_ORDER = "api/v1/payment/omise/charge/";
    public static final String CUSTOMER_CREATE_ORDER = "api/v1/order";

    //    verify otp
    public static final String VERIFY_OTP = "api/v1/users/otp/verify";

    /**
     * ADDRESS and UPDATE_CUSTOMER_ADDRESS differ only by the trailing slash, and
     * DELETE_CUSTOMER_ADDRESS adds delete/ before the appended segment.
     */
    public static final String ADDRESS = "api/v1/address";
    public static final String UPDATE_CUSTOMER_ADDRESS = "api/v1/address/";
    public static final String DELETE_CUSTOMER_ADDRESS = "api/v1/address/delete/";

    public static final String VALIDATE_AREA = "api/v1/address/services/validate";
    public static final String GET_PROVINCE_LIST = "api/v1/address/province";
    /**
     * The constant names and the path segments differ here: the district list goes to amphur/ as a
     * prefix, and the tambon list goes to district, so search by path text, not by name.
     */
    public static final String GET_DISTRICT_LIST = "api/v1/address/amphur/";
    public static final String GET_TAMBON_LIST = "api/v1/address/district";

    //    forgot/reset password
    public static final String UN_AUTHENTICATION_FORGOT_PASSWORD = "api/v1/forgotpassword";
    public static final String UN_AUTHENTICATION_VERIFY_OTP = "api/v1/otp/verify";
    public static final String UN_AUTHENTICATION_UPDATE_PASSWORD = "api/v1/password";

    //    Credit card
    public static final String GET_CARD = "api/v1/payment/cards";
    /**
     * Holds the same string as GET_CARD; they are separate constants, so editing one leaves the
     * other unchanged.
     */
    public static final String POST_CREATE_CARD = "api/v1/payment/cards";
    /**
     * Update and delete are both prefixes; appending 9 gives api/v1/payment/cards/9 and
     * api/v1/payment/cards/delete/9.
     */
    public static final String POST_UPDATE_CARD = "api/v1/payment/cards/";
    public static final String POST_DELETE_CARD = "api/v1/payment/cards/delete/";
    public static final String POST_CHARGE_BILL_CARD_PAYMENT = "api/v1/payment/cards/bill/charge";

    public static final String POST_CREATE_QR_PAYMENT = "api/v1/payment/qr/create";

    //    Appointment
    public static final String GET_UPCOMING_SERVICE = "api/v1/calendar/upcoming";
    public static final String GET_WHOLE_MONTH_EVENT = "api/v1/calendar/month";
    public static final String GET_APPOINTMENT_LIST = "api/v1/calendar";
    public static final String GET_HOLIDAY = "api/v1/calendar/holiday";

    //    cheaper hot deal
    public static final String GET_CHEAPER_BANNER = "api/v1/product/modules/homefeed/banner";
    public static final String GET_LATEST_HOT_DEAL = "api/v1/product/modules/homefeed/products/lasted";
    public static final String GET_CHEAPER_PRODUCT_LIST = "api/v1/product/modules/homefeed/products";
    /**
     * Ends in a slash, so the view-count path needs a segment appended after it.
     */
    public static final String UPDATE_CHEAPER_PRODUCT_VIEW_COUNT = "api/v1/product/modules/homefeed/viewcount/";
    public static final String GET_CHEAPER_CATEGORIES = "api/v1/product/modules/homefeed/categories";
    public static final String GET_RECENT_DEAL = "api/v1/product/modules/homefeed/products/recent";
    public static final String VALIDATE_HOT_DEAL = "api/v1/product/modules/homefeed/products/validate";
    public static final String JOIN_DEAL = "api/v1/product/modules/homefeed/products/join";
    public static final String SEARCH_DEAL = "api/v1/product/modules/homefeed/products/search";

    //    News/Promotions
    public static final String GET_NEWS_AND_PROMOTIONS = "api/v1/news/promotions";

    /**
     * Stands alone under api/v1/promocode, outside every group above.
     */
    public static final String VALIDATE_PROMO_CODE = "api/v1/promocode/validate";
}
