/*
 * Gson maps the four JSON keys of a recommended service onto fields of the same names. All four
 * are kept as strings, service_time included, and nothing here parses them. Callers only read them
 * through the getters, and a missing key leaves its field null.
 */
package th.co.elvebex.myservice.pojo.dao.mymainservice;

import com.google.gson.annotations.SerializedName;

/**
 * One recommended service of service_list.
 */
public class RecommendListService {

    @SerializedName("service_name")
    String service_name;

    @SerializedName("service_desc")
    String service_desc;

    @SerializedName("service_time")
    String service_time;

    @SerializedName("service_image")
    String service_image;

    public String getService_name() {
        return service_name;
    }

    public String getService_desc() {
        return service_desc;
    }

    public String getService_time() {
        return service_time;
    }

    public String getService_image() {
        return service_image;
    }
}
