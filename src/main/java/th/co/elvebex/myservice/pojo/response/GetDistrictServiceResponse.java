/*
 * Fixes the BaseResponseList type parameter to District and adds no members of its own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.address.District;
import th.co.elvebex.myservice.pojo.model.BaseResponseList;

public class GetDistrictServiceResponse extends BaseResponseList<District> {
}
