/*
 * Request body for checkPromotionService. Gson writes the promocode, service_id and packages keys,
 * with packages holding ModelObject entries. Under Gson's default settings, null fields are left
 * out of the JSON.
 */
package th.co.elvebex.myservice.pojo.dao.bookingservice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionServiceModel {
    @SerializedName("promocode")
    String promocode;
    @SerializedName("service_id")
    String service_id;
    @SerializedName("packages")
    List<ModelObject> packages;

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public List<ModelObject> getPackages() {
        return packages;
    }

    public void setPackages(List<ModelObject> packages) {
        this.packages = packages;
    }


}
