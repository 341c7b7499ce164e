/*
 * Connects the view to the interactor. A request by order id goes to the interactor, and its
 * callback turns a success body into a HistoryOrderDetail with Gson. Every outcome is routed back
 * to the view, and each callback method calls exactly one of setHistoryOrderDetail or showError.
 */
package th.co.elvebex.myservice.app.locollife.historydetail.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.elvebex.myservice.app.locollife.historydetail.fragment.interactor.HistoryOrderDetailInteractor;
import th.co.elvebex.myservice.app.locollife.historydetail.fragment.interactor.HistoryOrderDetailInteractorImpl;
import th.co.elvebex.myservice.app.locollife.historydetail.fragment.view.HistoryOrderDetailView;
import th.co.elvebex.myservice.pojo.dao.locallifehistoryorderdetail.HistoryOrderDetail;

public class HistoryOrderDetailPresenterImpl implements HistoryOrderDetailPresenter {
  private HistoryOrderDetailView rootView;
  private HistoryOrderDetailInteractor interactor;
  public HistoryOrderDetailPresenterImpl(HistoryOrderDetailView rootView) {
    this.rootView = rootView;
    this.interactor = new HistoryOrderDetailInteractorImpl();
  }
  @Override
  public void inquiryStoreOrderDetail(String stOrderId) {
    interactor.inquiryStoreOrderDetail(stOrderId, new CallbackListener() {
      @Override
      public void onSuccess(String body) {
        // The whole body is mapped onto HistoryOrderDetail, and any field absent from the JSON
        // keeps its Java default, such as null for objects.
        HistoryOrderDetail response = new Gson().fromJson(body, HistoryOrderDetail.class);
        rootView.setHistoryOrderDetail(response);
      }

      @Override
      public void onError(String body) {
        rootView.showError(body);
      }

      @Override
      public void onFailure(Throwable t) {
        // A transport failure shows the throwable's message as the error text, and that message
        // may be null.
        rootView.showError(t.getMessage());
      }
    });
  }
}
