/*
 * Fixes the BaseResponse type parameter to RecommendService and adds no members or behaviour of
 * its own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.mymainservice.RecommendService;
import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class GetModuleRecommendResponse extends BaseResponse<RecommendService> {
}
