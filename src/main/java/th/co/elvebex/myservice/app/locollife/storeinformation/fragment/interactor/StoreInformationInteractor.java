/*
 * Contract for asking the backend for one store's details by id; the outcome goes to the given
 * callback.
 */
package th.co.elvebex.myservice.app.locollife.storeinformation.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface StoreInformationInteractor {
    void inquiryStoreDetail(String stDetailId, CallbackListener callbackListener);
}
