/*
 * Builds each payment request from the given amount and the session's member id, then hands it to
 * the shared ApiManager, which makes the call and reports back through the listener. Nothing is
 * returned or stored here.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.dialog.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.chat.room.fragment.dialog.SelectPaymentDialog;
import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;

public class SelectPaymentInteractorImpl implements SelectPaymentInteractor {

    @Override
    public void getQRPayment(String bill, SelectPaymentDialog selectPaymentDialog, CallbackListenerAdapter callbackListenerAdapter) {
        L.e("getQRPayment before interaction");
        try {
            JSONObject json = new JSONObject();
            // The amount goes in as the caller's string, unchanged, whereas the card charge below
            // sends it as a JSON number.
            json.put("amount", bill);
            json.put("member_id", AppSession.getInstance().getMemberId());
            ApiManager.getInstance().postRequestWithHeader("api/v1/payment/qr/create", json.toString(), callbackListenerAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCardList(CallbackListenerAdapter callbackListenerAdapter) {
        // A GET with no body; the card list arrives as the raw response string for the caller to
        // parse.
        ApiManager.getInstance().getRequestWithHeader("api/v1/payment/cards", callbackListenerAdapter);
    }

    @Override
    public void chargeBillPayment(BillData billData, double amount, CallbackListener callbackListener) {
        L.e("chargeBillPayment start");
        try {
            JSONObject json = new JSONObject();
            json.put("amount", amount);
            json.put("member_id", AppSession.getInstance().getMemberId());
            ApiManager.getInstance().postRequestWithHeader("api/v1/payment/cards/bill/charge", json.toString(), callbackListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
