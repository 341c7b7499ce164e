/*
 * Fixes the BaseResponse type parameter to TermAndPackage and adds no members or behaviour of its
 * own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.termandpackage.TermAndPackage;
import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class GetTermAndPackageResponse extends BaseResponse<TermAndPackage> {
}
