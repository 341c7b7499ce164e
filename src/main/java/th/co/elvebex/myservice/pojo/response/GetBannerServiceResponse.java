/*
 * Fixes the BaseResponse type parameter to BannerService and adds no members of its own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.mymainservice.BannerService;
import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class GetBannerServiceResponse extends BaseResponse<BannerService> {
}
