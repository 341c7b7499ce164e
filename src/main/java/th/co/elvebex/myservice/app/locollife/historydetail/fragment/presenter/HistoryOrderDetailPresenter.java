/*
 * Declares the one action the detail view triggers: loading an order by its id.
 */
package th.co.elvebex.myservice.app.locollife.historydetail.fragment.presenter;

public interface HistoryOrderDetailPresenter {
    void inquiryStoreOrderDetail(String stOrderId);
}
