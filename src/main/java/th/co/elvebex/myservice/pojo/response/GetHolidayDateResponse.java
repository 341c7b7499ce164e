/*
 * Fixes the BaseResponse type parameter to Holiday and adds no members of its own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.upcomingandholiday.Holiday;
import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class GetHolidayDateResponse extends BaseResponse<Holiday> {
}
