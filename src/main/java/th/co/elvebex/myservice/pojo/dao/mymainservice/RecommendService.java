/*
 * Reads the service_list array of a response into RecommendListService objects, and extends
 * BaseResponse with this class itself as the type argument. The list is null when service_list is
 * absent.
 */
package th.co.elvebex.myservice.pojo.dao.mymainservice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class RecommendService extends BaseResponse<RecommendService> {

    @SerializedName("service_list")
    List<RecommendListService> recommendListServices;

    public List<RecommendListService> getRecommendListServices() {
        return recommendListServices;
    }

    public void setRecommendListServices(List<RecommendListService> recommendListServices) {
        this.recommendListServices = recommendListServices;
    }
}
