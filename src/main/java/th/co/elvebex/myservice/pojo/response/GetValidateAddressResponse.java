/*
 * Fixes the BaseResponse type parameter to ValidateAddress, adding no members or behaviour of its
 * own to the base class.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.ValidateAddress;
import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class GetValidateAddressResponse extends BaseResponse<ValidateAddress>{



}
