/*
 * Gson model for one package line inside CreateOrder's items array, holding its id, description,
 * price and quantity under s_-prefixed keys. Gson binds the fields directly, so the getsX/setsX
 * accessor names have no effect on the JSON.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment;

import com.google.gson.annotations.SerializedName;

public class ListPackage {
    @SerializedName("s_package_id")
    String sPackageId;
    @SerializedName("s_package_desc")
    String sPackageDesc;
    @SerializedName("s_package_price")
    String sPackagePrice;
    /**
     * The quantity is a string like the price, so "2" must be parsed before it is multiplied by
     * s_package_price.
     */
    @SerializedName("s_qty")
    String sQty;

    public String getsPackageId() {
        return sPackageId;
    }

    public void setsPackageId(String sPackageId) {
        this.sPackageId = sPackageId;
    }

    public String getsPackageDesc() {
        return sPackageDesc;
    }

    public void setsPackageDesc(String sPackageDesc) {
        this.sPackageDesc = sPackageDesc;
    }

    public String getsPackagePrice() {
        return sPackagePrice;
    }

    public void setsPackagePrice(String sPackagePrice) {
        this.sPackagePrice = sPackagePrice;
    }

    public String getsQty() {
        return sQty;
    }

    public void setsQty(String sQty) {
        this.sQty = sQty;
    }
}
