/*
 * Fixes the BaseResponse type parameter to CardModel and adds no members of its own.
 */
package th.co.elvebex.myservice.pojo.response;

import th.co.elvebex.myservice.pojo.dao.bookingservice.CardModel;
import th.co.elvebex.myservice.pojo.model.BaseResponse;

public class GetCardDataResponse extends BaseResponse<CardModel> {


}
