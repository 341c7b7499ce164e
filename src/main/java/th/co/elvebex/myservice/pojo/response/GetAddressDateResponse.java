/*
 * Fixes the BaseResponse type parameter to AddressCreated and adds no members of its own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.address.AddressCreated;
import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class GetAddressDateResponse extends BaseResponse<AddressCreated> {
}
