/*
 * Declares the Retrofit endpoints for addresses, home-feed banners, calendar, product modules,
 * promo codes, orders and card payment. Each method returns an RxJava Observable of a typed
 * response. Retrofit builds the implementation from the annotations. Paths are relative to the
 * base URL of the Retrofit instance, which needs an RxJava call adapter registered for these
 * return types. Request bodies and responses pass through that instance's converter, so the model
 * classes set the JSON field names.
 */
package th.co.elvebex.myservice.manager.http.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import th.co.elvebex.myservice.app.location.model.LinkLocation;
import th.co.elvebex.myservice.pojo.dao.bookingservice.PromotionServiceModel;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.CreateOrder;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.PaymentService;
import th.co.elvebex.myservice.pojo.response.GetAddressDateResponse;
import th.co.elvebex.myservice.pojo.response.GetAddressEdDateResponse;
import th.co.elvebex.myservice.pojo.response.GetBannerServiceResponse;
import th.co.elvebex.myservice.pojo.response.GetCardDataResponse;
import th.co.elvebex.myservice.pojo.response.GetDistrictServiceResponse;
import th.co.elvebex.myservice.pojo.response.GetHolidayDateResponse;
import th.co.elvebex.myservice.pojo.response.GetModuleDetailResponse;
import th.co.elvebex.myservice.pojo.response.GetModuleListResponse;
import th.co.elvebex.myservice.pojo.response.GetModuleRecommendResponse;
import th.co.elvebex.myservice.pojo.response.GetOrderedDataResponse;
import th.co.elvebex.myservice.pojo.response.GetPaymentResponse;
import th.co.elvebex.myservice.pojo.response.GetPromotionServiceResponse;
import th.co.elvebex.myservice.pojo.response.GetProvinceServiceResponse;
import th.co.elvebex.myservice.pojo.response.GetSubDistrictServiceResponse;
import th.co.elvebex.myservice.pojo.response.GetTermAndPackageResponse;
import th.co.elvebex.myservice.pojo.response.GetUpCommingResponse;
import th.co.elvebex.myservice.pojo.response.GetValidateAddressResponse;

public interface ServicesInterface {

    @GET("api/v1/address/province")
    Observable<GetProvinceServiceResponse> provinceService();

    /**
     * Each map entry becomes a query parameter on the district path, so the caller picks the
     * parameter names. districtService instead puts a single id into the path of the amphur
     * endpoint.
     */
    @GET("api/v1/address/district")
    Observable<GetSubDistrictServiceResponse> subDistrictService(@QueryMap Map<String,String> province_id_);

    /**
     * The int goes into the path as decimal text, e.g. 10 gives api/v1/address/amphur/10.
     */
    @GET("api/v1/address/amphur/{province_id}")
    Observable<GetDistrictServiceResponse> districtService(@Path("province_id") int province_id);

    @GET("api/v1/address")
    Observable<GetAddressDateResponse> addressListService();

    /**
     * Add, edit and delete all send a LinkLocation body and share one response type. Edit and
     * delete also carry the address id in the path.
     */
    @POST("api/v1/address")
    Observable<GetAddressEdDateResponse> addAddressService(@Body LinkLocation linkLocation);

    /**
     * Updates use POST rather than PUT, with the id in the path, e.g. 7 gives api/v1/address/7.
     */
    @POST("api/v1/address/{address_id}")
    Observable<GetAddressEdDateResponse> editAddressService(@Body LinkLocation linkLocation , @Path("address_id") int address_id);

    /**
     * Deletion is a POST to a delete sub-path that still sends a full LinkLocation body.
     */
    @POST("api/v1/address/delete/{address_id}")
    Observable<GetAddressEdDateResponse> deleteAddressListService(@Body LinkLocation linkLocation,@Path("address_id") int address_id);

    @GET("api/v1/product/modules/homefeed/banner")
    Observable<GetBannerServiceResponse> bannerService(@Query("date") String date);

    @GET("api/v1/product/modules/recommend/services")
    Observable<GetModuleRecommendResponse> recommendDetail();

    @GET("api/v1/calendar/upcoming")
    Observable<GetUpCommingResponse> upcommingService(@Query("date") String date);

    @GET("api/v1/calendar/holiday")
    Observable<GetHolidayDateResponse> holidayService(@Query("date") String date);

    @GET("api/v1/product/modules/list/all")
    Observable<GetModuleListResponse> allService();

    @GET("api/v1/product/modules/{module_id}")
    Observable<GetModuleDetailResponse> chooseService(@Path("module_id") int module_id);

    @GET("api/v1/product/modules/services/{module_id}")
    Observable<GetTermAndPackageResponse> termAndPackage(@Path("module_id") int module_id);

    @POST("api/v1/promocode/validate")
    Observable<GetPromotionServiceResponse> checkPromotionService(@Body PromotionServiceModel promotionServiceModel);

    /**
     * Takes a raw Gson JsonObject rather than a model class, so the caller writes the field names
     * by hand.
     */
    @POST("api/v1/address/services/validate")
    Observable<GetValidateAddressResponse> validateAddress(@Body JsonObject jsonObject);

    @POST("api/v1/order")
    Observable<GetOrderedDataResponse> createOrderService(@Body CreateOrder createOrder);

    @GET("api/v1/payment/cards")
    Observable<GetCardDataResponse> cardDataService();

    /**
     * Charges through the cards service path with a PaymentService body. The cards that can be
     * charged are listed by cardDataService.
     */
    @POST("api/v1/payment/cards/service/charge")
    Observable<GetPaymentResponse> paymentService(@Body PaymentService paymentService);
}
