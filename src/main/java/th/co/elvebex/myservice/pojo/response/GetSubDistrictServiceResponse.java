/*
 * Fixes the BaseResponseList type parameter to SubDistrict and adds no members or behaviour of its
 * own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.address.SubDistrict;
import th.co.elvebex.myservice.pojo.model.BaseResponseList;

public class GetSubDistrictServiceResponse extends BaseResponseList<SubDistrict> {
}
