/*
 * Fixes the BaseResponse type parameter to Promotion and adds no members of its own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.bookingservice.Promotion;
import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class GetPromotionServiceResponse extends BaseResponse<Promotion> {

}
