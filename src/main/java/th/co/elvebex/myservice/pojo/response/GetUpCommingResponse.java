/*
 * Fixes the BaseResponse type parameter to Upcoming and adds no members of its own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.upcomingandholiday.Upcoming;
import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class GetUpCommingResponse extends BaseResponse<Upcoming> {


}
