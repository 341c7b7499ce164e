/*
 * Fixes the BaseResponse type parameter to AddressAdd and adds no members of its own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.address.AddressAdd;
import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class GetAddressEdDateResponse extends BaseResponse<AddressAdd> {
}
