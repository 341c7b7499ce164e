/*
 * Builds a JSON request that names the backend function and the order id, then posts it through
 * the shared ApiManager and passes the caller's listener on unchanged.
 */
package th.co.elvebex.myservice.app.locollife.historydetail.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public class HistoryOrderDetailInteractorImpl implements HistoryOrderDetailInteractor {
  @Override
  public void inquiryStoreOrderDetail(String stOrderId, CallbackListener listener) {
    JSONObject requestObject = new JSONObject();
    // Both keys are non-null strings, so these puts normally succeed. A null stOrderId makes put
    // drop that key instead of adding it.
    try {
      requestObject.put("functionName", "inquiryStoreOrderDetail");
      requestObject.put("stOrderId", stOrderId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ApiManager.getInstance().postBackend(requestObject.toString(), listener);
  }
}
