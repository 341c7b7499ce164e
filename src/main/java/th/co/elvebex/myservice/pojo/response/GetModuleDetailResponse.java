/*
 * Fixes the BaseResponse type parameter to ModuleInService and adds no members or behaviour of its
 * own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.chooseservice.ModuleInService;
import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class GetModuleDetailResponse extends BaseResponse<ModuleInService>{


}
