/*
 * Adds the service_detail JSON object, parsed by Gson into a ServiceDetail, on top of what it
 * inherits from BaseResponse parameterised with that same type.
 */
package th.co.elvebex.myservice.pojo.dao.termandpackage;

import com.google.gson.annotations.SerializedName;

import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class TermAndPackage extends BaseResponse<ServiceDetail> {

    @SerializedName("service_detail")
    ServiceDetail serviceDetail;

    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(ServiceDetail serviceDetail) {
        this.serviceDetail = serviceDetail;
    }
}
