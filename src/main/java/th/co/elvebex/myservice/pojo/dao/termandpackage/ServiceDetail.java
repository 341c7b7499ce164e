/*
 * Gson maps one service_detail object onto its ids, name, terms HTML, tax flag, opening times and
 * a list of Package questions. service_id is kept as a String, while module_id is an int that
 * reads as 0 when absent. All values stay raw: nothing here parses the time strings or checks the
 * tax flag, so callers must compare and parse them. getmPackage returns the question list as
 * parsed, which may be null.
 */
package th.co.elvebex.myservice.pojo.dao.termandpackage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A service with its terms, opening hours and packages (service_detail).
 */
public class ServiceDetail {

    @SerializedName("service_id")
    String serviceId;

    @SerializedName("module_id")
    int moduleId;

    @SerializedName("service_name")
    String serviceName;

    @SerializedName("term_html")
    String termHtml;

    /**
     * "N" when package prices exclude VAT.
     */
    @SerializedName("include_tax_in_price")
    String includeTaxInPrice;

    /**
     * Opening hours as "HH:mm".
     */
    @SerializedName("start_time")
    String startTime;

    @SerializedName("end_time")
    String endTime;

    @SerializedName("package")
    List<Package> mPackage;

    public String getServiceId() {
        return serviceId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTermHtml() {
        return termHtml;
    }

    public String getIncludeTaxInPrice() {
        return includeTaxInPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<Package> getmPackage() {
        return mPackage;
    }
}
