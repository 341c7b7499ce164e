/*
 * Holds string keys, all of which start with service.extra.DATA, together with four integer codes,
 * so every caller uses one shared spelling of each value.
 */
package th.co.elvebex.myservice.utilities;

public class AppIntent {

    public static final String REQUEST_ADD_SERVICE = "service.extra.DATA.add.service";
    public static final String REQUEST_ADD_SERVICE_PACK = "service.extra.DATA.add.service.package";
    public static final String REQUEST_GET_LOCATION = "service.extra.DATA.location";
    public static final String REQUEST_TAX_DATA = "service.extra.DATA.add.tax.service";
    public static final String EXTRA_DATA = "service.extra.DATA";
    public static final String EXTRA_DATA_TERM = "service.extra.DATA.term";
    public static final String ADDRESS_ID = "service.extra.DATA.address.id";
    public static final String REQUEST_SET_LOCATION = "service.extra.DATA.set.location";
    public static final String MODE_SET_LOCATION = "service.extra.DATA.set.mode.location";


    /**
     * The four codes are distinct multiples of 16 (16, 32, 48, 64), so a caller can tell them
     * apart; a new code must not reuse any of them.
     */
    public static final int SET_LOCATION = 32;
    public static final int REQUEST_LOCATION = 16;
    public static final int REQUEST_TAX = 64;
    public static final int ADD_SERVICE = 48;
}
