/*
 * Fixes the BaseResponse type parameter to ModuleService and adds no members of its own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.mymainservice.ModuleService;
import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class GetModuleListResponse extends BaseResponse<ModuleService> {
}
