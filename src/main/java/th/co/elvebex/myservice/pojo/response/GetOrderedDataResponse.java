/*
 * Fixes the BaseResponse type parameter to OrderCreated and adds no members or behaviour of its
 * own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.OrderCreated;
import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class GetOrderedDataResponse extends BaseResponse<OrderCreated> {



}
