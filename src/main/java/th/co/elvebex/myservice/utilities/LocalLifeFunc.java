/*
 * Holds eight camelCase string constants so that code using these names shares one spelling. Any
 * comparison or lookup sees the value, not the constant's name, so renaming a constant changes
 * nothing at runtime but editing a value does.
 */
package th.co.elvebex.myservice.utilities;

public class LocalLifeFunc {

    public static final String VALIDATE_USER_CAN_USE = "validateUserCanUse";
    public static final String CREATE_ORDER_STORE = "createOrderStore";
    public static final String LIST_SERVICE_STORE = "listServiceStore";
    public static final String LIST_SERVICE_NEAR_BY_STORES = "listServiceNearbyStores";
    public static final String INQUIRY_MODULE_NEAR_BY_STORE = "inquiryModuleNearbyStores";
    public static final String INQUIRY_STORE_DETAIL = "inquiryStoreDetail";
    public static final String INQUIRY_STORE_ORDER_DETAIL = "inquiryStoreOrderDetail";
    public static final String LIST_HISTORY_STORE_SERVICE = "listHistoryStoreService";

}
