/*
 * Runs each backend call from MyServiceNetworkDataSource on the RxJava io scheduler and delivers
 * results on the Android main thread through a RepositoryCallback. Each method subscribes an
 * anonymous Observer whose onNext filters the response, while errors signalled by the Observable
 * go to onFailure. In most methods only a status_code of 200 with non-null or non-empty data
 * reaches onSuccess. Two methods differ: provinceService calls the static logout on a 401, and
 * checkPromotionService passes non-200 responses to onSuccess as well. The Disposable given to
 * onSubscribe is never kept, so nothing here cancels a request once started.
 */
package th.co.elvebex.myservice.manager.http.api;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import th.co.fenlanor.myliving.app.account.login.activity.LoginActivity;
import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.database.DBManager;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.elvebex.myservice.app.location.model.LinkLocation;
import th.co.elvebex.myservice.manager.http.listener.RepositoryCallback;
import th.co.elvebex.myservice.pojo.dao.bookingservice.PromotionServiceModel;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.CreateOrder;
import th.co.elvebex.myservice.pojo.dao.bookingservice.orderandpayment.PaymentService;
import th.co.elvebex.myservice.pojo.dao.mymainservice.ModuleListService;
import th.co.elvebex.myservice.pojo.dao.mymainservice.RecommendListService;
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
 * Keeps no per-request state: every method starts an independent subscription, so overlapping
 * calls do not interfere within this class.
 */
public class ServiceRepository {
    /**
     * Created with each repository and left package-private, so code in this package can replace
     * it before calling a method.
     */
    MyServiceNetworkDataSource serviceNetworkDataSource = new MyServiceNetworkDataSource();

    /**
     * Sends the allService request through login() and hands onSuccess the bare module list, not
     * the whole response. onSubscribe and onComplete are empty, so callers learn the outcome only
     * through onSuccess or onFailure.
     */
    public void getServiceList(final RepositoryCallback<List<ModuleListService>> repositoryCallback) {
        serviceNetworkDataSource.login().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetModuleListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetModuleListResponse response) {
                // Any other status code, 401 included, is dropped: neither callback method runs
                // and no logout happens.
                if (response.getStatus_code() == 200) {
                    // An empty list also produces no callback. For example, status 200 with zero
                    // modules leads to no call at all, so the caller cannot tell it apart from a
                    // request still in flight.
                    if (response.getData().getModuleListService().size() != 0) {
                        repositoryCallback.onSuccess(response.getData().getModuleListService());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Because of subscribeOn(io) followed by observeOn(mainThread), this runs on the
                // main thread just as onNext does, so the callback may update views directly.
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Follows the same pattern as getServiceList, delivering the unwrapped list from
     * getRecommendListServices() instead of the response.
     */
    public void recommendDetail(final RepositoryCallback<List<RecommendListService>> repositoryCallback) {
        serviceNetworkDataSource.recommendDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetModuleRecommendResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetModuleRecommendResponse response) {
                if (response.getStatus_code() == 200) {
                    // Zero recommendations yields no callback, just as an empty module list does.
                    if (response.getData().getRecommendListServices().size() != 0) {
                        repositoryCallback.onSuccess(response.getData().getRecommendListServices());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Unlike the two list methods, onSuccess receives the whole response. The gate is
     * getServiceDetail() inside the data rather than the data itself.
     */
    public void termAndPackage(final int serviceId, final RepositoryCallback<GetTermAndPackageResponse> repositoryCallback) {
        serviceNetworkDataSource.termAndPackage(serviceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetTermAndPackageResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetTermAndPackageResponse response) {
                if (response.getStatus_code() == 200) {
                    // A 200 whose data has no service detail leads to no callback.
                    if (response.getData().getServiceDetail() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns the whole GetModuleDetailResponse for serviceId. From here on, each method except
     * checkPromotionService gates on status 200 plus non-null getData().
     */
    public void chooseService(final int serviceId, final RepositoryCallback<GetModuleDetailResponse> repositoryCallback) {
        serviceNetworkDataSource.chooseService(serviceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetModuleDetailResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetModuleDetailResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The token is passed through unchanged; this class does not read or store it.
     */
    public void holidayService(String token, final RepositoryCallback<GetHolidayDateResponse> repositoryCallback) {
        serviceNetworkDataSource.holidayService(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetHolidayDateResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetHolidayDateResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Named upcomingService here but delegates to the data source's upcommingService, so callers
     * must use this spelling.
     */
    public void upcomingService(String token, final RepositoryCallback<GetUpCommingResponse> repositoryCallback) {
        serviceNetworkDataSource.upcommingService(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetUpCommingResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetUpCommingResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uses the same gating as holidayService: a non-200 status, 401 included, produces no callback
     * and no logout.
     */
    public void bannerService(String token, final RepositoryCallback<GetBannerServiceResponse> repositoryCallback) {
        serviceNetworkDataSource.bannerService(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetBannerServiceResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetBannerServiceResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The only method that reacts to a 401. On a 401 it ends the session through logout() instead
     * of notifying the callback.
     */
    public void provinceService(final RepositoryCallback<GetProvinceServiceResponse> repositoryCallback) {
        serviceNetworkDataSource.provinceService().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetProvinceServiceResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetProvinceServiceResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                } else if (response.getStatus_code() == 401) {
                    // Runs on the main thread, since observeOn moved onNext there.
                    // repositoryCallback is not invoked in this case, so the caller gets no result
                    // after a 401.
                    logout();
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Forwards provinceId unchanged; the data source passes it to districtService as a single int.
     */
    public void districtService(int provinceId, final RepositoryCallback<GetDistrictServiceResponse> repositoryCallback) {
        serviceNetworkDataSource.districtService(provinceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetDistrictServiceResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetDistrictServiceResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Both ids go through the data source's string map, so values such as 10 and 105 arrive there
     * as "10" and "105".
     */
    public void subDistrictService(int provinceId, int amphurId, final RepositoryCallback<GetSubDistrictServiceResponse> repositoryCallback) {
        serviceNetworkDataSource.subDistrictService(provinceId, amphurId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetSubDistrictServiceResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetSubDistrictServiceResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Named addressAddService here but calls the data source's addAddressService with the
     * LinkLocation body. The response type is shared with the delete and edit methods.
     */
    public void addressAddService(LinkLocation linkLocation, final RepositoryCallback<GetAddressEdDateResponse> repositoryCallback) {
        serviceNetworkDataSource.addAddressService(linkLocation).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetAddressEdDateResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetAddressEdDateResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Lists saved addresses. No argument is passed, so the request is the same on every call.
     */
    public void addressListService(final RepositoryCallback<GetAddressDateResponse> repositoryCallback) {
        serviceNetworkDataSource.addressListService().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetAddressDateResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetAddressDateResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends both the LinkLocation and the addressId. A success still requires non-null data in the
     * reply, so a delete whose reply carries no data gets no callback.
     */
    public void deleteAddressService(LinkLocation linkLocation, int addressId, final RepositoryCallback<GetAddressEdDateResponse> repositoryCallback) {
        serviceNetworkDataSource.deleteAddressService(linkLocation, addressId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetAddressEdDateResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetAddressEdDateResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Mirrors deleteAddressService with the same arguments, routed to editAddressService.
     */
    public void editAddressService(LinkLocation linkLocation, int addressId, final RepositoryCallback<GetAddressEdDateResponse> repositoryCallback) {
        serviceNetworkDataSource.editAddressService(linkLocation, addressId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetAddressEdDateResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetAddressEdDateResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Every response that arrives is handed to onSuccess except a 200 with null data. The callback
     * must therefore check getStatus_code() itself to tell a 200 from an error status.
     */
    public void checkPromotionService(PromotionServiceModel promotionServiceModel, final RepositoryCallback<GetPromotionServiceResponse> repositoryCallback) {
        serviceNetworkDataSource.checkPromotionService(promotionServiceModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetPromotionServiceResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetPromotionServiceResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                } else {
                    // Non-200 responses are delivered here as successes; e.g. a 400 reply reaches
                    // onSuccess unchanged, and a 401 does not trigger logout.
                    repositoryCallback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches card data with no arguments; gating matches the address methods above.
     */
    public void cardDataService(final RepositoryCallback<GetCardDataResponse> repositoryCallback) {
        serviceNetworkDataSource.cardDataService().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetCardDataResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCardDataResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the CreateOrder body once per call. Nothing here retries, so a failed request is not
     * repeated automatically.
     */
    public void createOrderService(CreateOrder createOrder, final RepositoryCallback<GetOrderedDataResponse> repositoryCallback) {
        serviceNetworkDataSource.createOrderService(createOrder).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetOrderedDataResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetOrderedDataResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the PaymentService body. A non-200 reply produces no callback, so the caller gets
     * neither onSuccess nor onFailure for it.
     */
    public void paymentService(PaymentService paymentService, final RepositoryCallback<GetPaymentResponse> repositoryCallback) {
        serviceNetworkDataSource.paymentService(paymentService).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetPaymentResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetPaymentResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Passes serviceId and add to the data source, which wraps them in a JsonObject. A 200 with
     * null data gives no callback.
     */
    public void validateAddress(String serviceId, String add, final RepositoryCallback<GetValidateAddressResponse> repositoryCallback) {
        serviceNetworkDataSource.validateAddress(serviceId, add).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetValidateAddressResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetValidateAddressResponse response) {
                if (response.getStatus_code() == 200) {
                    if (response.getData() != null) {
                        repositoryCallback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                repositoryCallback.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Clears the session, the local database and the Firebase sign-in before launching
     * LoginActivity, so the login screen starts with no leftover user state. The 401 branches of
     * provinceService and MyCallback call this.
     */
    public static void logout() {
        // Built from the shared Contextor context. If that context is not an Activity, Android
        // requires FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        Intent intent = new Intent(Contextor.getInstance().getContext(), LoginActivity.class);
        // LoginActivity can read this extra under the key "flag"; its meaning is decided there.
        intent.putExtra("flag", 100);
        // NEW_TASK together with CLEAR_TASK finishes the existing task's activities, so Back
        // cannot return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppSession.getInstance().clear();
        DBManager.getInstance().clean();
        // FirebaseAuth.signOut() clears the current Firebase user, so getCurrentUser() returns
        // null afterwards.
        FirebaseAuth.getInstance().signOut();
        // startActivity only queues the launch. logout returns right away, and the code that
        // called it keeps running after it.
        Contextor.getInstance().getContext().startActivity(intent);
    }
}
