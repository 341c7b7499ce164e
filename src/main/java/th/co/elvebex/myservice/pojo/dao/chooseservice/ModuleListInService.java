/*
 * Gson fills the three fields from service_id, service_name and service_image. The getters only
 * read them, and a missing service_id leaves the int at 0.
 */
package th.co.elvebex.myservice.pojo.dao.chooseservice;

import com.google.gson.annotations.SerializedName;

/**
 * One service of a module's service_list.
 */
public class ModuleListInService {

    @SerializedName("service_id")
    int serviceId;

    @SerializedName("service_name")
    String serviceName;

    @SerializedName("service_image")
    String serviceImage;

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceImage() {
        return serviceImage;
    }
}
