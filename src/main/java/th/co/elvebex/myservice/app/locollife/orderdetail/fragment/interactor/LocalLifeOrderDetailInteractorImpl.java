/*
 * Builds the createOrderStore request as one JSON object and posts its string form to the backend
 * through the shared ApiManager, which reports to the caller's listener. Field values come from
 * the store, the project, the order and the session's member id. The order's line items are
 * embedded as a Gson-produced JSON string, not as a nested array.
 */
package th.co.elvebex.myservice.app.locollife.orderdetail.fragment.interactor;

import com.google.gson.Gson;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.elvebex.myservice.pojo.dao.locallifelocation.ListProjectLocation;
import th.co.elvebex.myservice.pojo.dao.orderdetail.OrderDetail;
import th.co.elvebex.myservice.pojo.dao.storedetail.StoreDetail;

public class LocalLifeOrderDetailInteractorImpl implements LocalLifeOrderDetailInteractor {

    @Override
    public void createOrderStore(StoreDetail mStoreDetail,
                                 ListProjectLocation listProjectLocation,
                                 OrderDetail orderDetail,
                                 String totalPrice,
                                 CallbackListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "createOrderStore");
            jsonObject.put("stDetailId", mStoreDetail.getStDetailId());
            // Service id and promotion code are sent as empty strings on every call.
            jsonObject.put("stServiceId", "");
            jsonObject.put("projectId", listProjectLocation.getProjectId());
            jsonObject.put("memberId", AppSession.getInstance().getMemberId());
            jsonObject.put("contactName", orderDetail.getContractName());
            jsonObject.put("contactPhone", orderDetail.getContractPhone());
            jsonObject.put("promotionCode", "");
            jsonObject.put("totalPrice", totalPrice);
            // Uses the device clock at call time, as year/month/day with 24-hour time.
            jsonObject.put("bookingDate", DateFormat.format("yyyy/MM/dd HH:mm:ss", new Date()));
            // toJson returns a String, so the list arrives as a quoted string value that the
            // receiver must parse again.
            jsonObject.put("listOrderDetail", new Gson().toJson(orderDetail.getListOrderDetail()));        //list
        } catch (JSONException e) {
            // The error is only printed; the request is still posted with the fields put before
            // the failure.
            e.printStackTrace();
        }
        ApiManager.getInstance().postBackend(jsonObject.toString(), listener);
    }
}
