/*
 * Fixes the BaseResponseList type parameter to Province and adds no members of its own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.address.Province;
import th.co.elvebex.myservice.pojo.model.BaseResponseList;

public class GetProvinceServiceResponse extends BaseResponseList<Province> {
}
