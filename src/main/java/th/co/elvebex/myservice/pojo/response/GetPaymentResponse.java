/*
 * Fixes the BaseResponse type parameter to PaymentSuccess and adds no members or behaviour of its
 * own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.PaymentSuccess;
import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class GetPaymentResponse extends BaseResponse<PaymentSuccess> {


}
