/*
 * Declares the single backend call that fetches one store order's detail, with the result reported
 * through a CallbackListener.
 */
package th.co.elvebex.myservice.app.locollife.historydetail.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface HistoryOrderDetailInteractor {
    void inquiryStoreOrderDetail(String stOrderId, CallbackListener listener);
}
