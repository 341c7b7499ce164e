/*
 * Wraps each backend call the app needs in a one-line method that returns the RxJava Observable
 * produced by the ServicesInterface endpoint, so callers never touch the endpoint object directly.
 * Most methods forward their arguments unchanged. Only subDistrictService and validateAddress
 * reshape their arguments first, into a string map and a Gson JsonObject. No threading, status
 * checking or error handling happens here; ServiceRepository subscribes to these Observables and
 * decides what reaches its callbacks.
 */
package th.co.elvebex.myservice.manager.http.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import th.co.elvebex.myservice.app.location.model.LinkLocation;
import th.co.elvebex.myservice.manager.http.manager.HttpMyServiceManager;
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

/**
 * Binds the base class's type parameter to ServicesInterface; endPointService() used below comes
 * from that base class.
 */
public class MyServiceNetworkDataSource extends HttpMyServiceManager<ServicesInterface> {

    /**
     * Asks endPointService() for a ServicesInterface implementation on every call. No instance is
     * held in a field, so each wrapper below goes through this method afresh.
     */
    public ServicesInterface getInterface() {
        return endPointService().create(ServicesInterface.class);
    }

    /*Module*/
    public Observable<GetModuleListResponse> login() {
        // Sends the allService request, which returns the module list; no arguments or token are
        // passed.
        return getInterface().allService();
    }

    public Observable<GetModuleRecommendResponse> recommendDetail() {
        return getInterface().recommendDetail();
    }

    public Observable<GetTermAndPackageResponse> termAndPackage(int serviceId) {
        return getInterface().termAndPackage(serviceId);
    }

    public Observable<GetModuleDetailResponse> chooseService(int serviceId) {
        return getInterface().chooseService(serviceId);
    }

    /**
     * The token string goes straight to the endpoint method. holidayService, upcommingService and
     * bannerService are the only wrappers here that take one.
     */
    public Observable<GetHolidayDateResponse> holidayService(String token) {
        return getInterface().holidayService(token);
    }

    public Observable<GetUpCommingResponse> upcommingService(String token) {
        return getInterface().upcommingService(token);
    }

    public Observable<GetBannerServiceResponse> bannerService(String token) {
        return getInterface().bannerService(token);
    }

    /*Address*/
    public Observable<GetProvinceServiceResponse> provinceService() {
        return getInterface().provinceService();
    }

    public Observable<GetDistrictServiceResponse> districtService( int province_id) {
        return getInterface().districtService(province_id);
    }

    public Observable<GetSubDistrictServiceResponse> subDistrictService( int province_id, int amphur_id) {
        // Both ids become decimal strings under fixed keys, e.g. province_id 10 and amphur_id 105
        // give {province_id="10", amphur_id="105"}. HashMap order is unspecified, so nothing may
        // rely on key order.
        Map<String, String> map = new HashMap<>();
        map.put("province_id", String.valueOf(province_id));
        map.put("amphur_id", String.valueOf(amphur_id));
        return getInterface().subDistrictService(map);
    }

    /*add Address*/
    public Observable<GetAddressEdDateResponse> addAddressService(LinkLocation linkLocation) {
        return getInterface().addAddressService(linkLocation);
    }

    public Observable<GetAddressDateResponse> addressListService() {
        return getInterface().addressListService();
    }

    /**
     * Takes the same argument pair as editAddressService, but routes it to
     * deleteAddressListService.
     */
    public Observable<GetAddressEdDateResponse> deleteAddressService(LinkLocation linkLocation, int addressId) {
        return getInterface().deleteAddressListService(linkLocation, addressId);
    }

    public Observable<GetAddressEdDateResponse> editAddressService(LinkLocation linkLocation, int addressId) {
        return getInterface().editAddressService(linkLocation, addressId);
    }

    /*Check Promotion Service*/
    public Observable<GetPromotionServiceResponse> checkPromotionService(PromotionServiceModel promotionServiceModel) {
        return getInterface().checkPromotionService(promotionServiceModel);
    }

    public Observable<GetCardDataResponse> cardDataService() {
        return getInterface().cardDataService();
    }

    public Observable<GetOrderedDataResponse> createOrderService(CreateOrder createOrder) {
        return getInterface().createOrderService(createOrder);
    }

    /*payment service*/
    public Observable<GetPaymentResponse> paymentService(PaymentService paymentService) {
        return getInterface().paymentService(paymentService);
    }

    /*validate address*/
    public Observable<GetValidateAddressResponse> validateAddress(String serviceId, String add) {
        // Builds the request body by hand. Gson's addProperty stores each string as a JSON string,
        // or as JSON null when the argument is null, so validateAddress("7", "105") sends
        // {"service_id":"7","amphur_id":"105"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("service_id", serviceId);
        // The second parameter, add, is sent under the amphur_id key, so callers must pass the
        // same kind of id that subDistrictService sends as amphur_id.
        jsonObject.addProperty("amphur_id", add);

        return getInterface().validateAddress(jsonObject);
    }
}
