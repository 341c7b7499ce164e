/*
 * Builds JSON request bodies for paying a bill and sends them through ApiManager. The QR request
 * and the card-charge request share the same reference fields: room id, bill id and bill name as
 * refDetail1 to refDetail3, and the current juristic model's id as refDetail5. Both also send the
 * session's name and email. The bill inquiry goes through postJuristic, and the card list is a GET
 * with header.
 */
package th.co.fenlanor.myliving.app.chat.bill.selectpayment.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;

public class BillSelectPaymentMethodInteractorImpl implements BillSelectPaymentMethodInteractor{
    @Override
    public void getQRPayment(String amount, BillData billData, String detail, CallbackListenerAdapter adapter) {
        L.e("getQRPayment before interaction");

        // The send sits inside the try, so if building the body throws, nothing is posted and the
        // callback is never called.
        try {
            JSONObject json = new JSONObject();
            // The caller's amount string is sent unchanged; member_id is added only in this
            // request, not in the card charge.
            json.put("amount", amount);
            json.put("member_id", AppSession.getInstance().getMemberId());
            json.put("customerName", AppSession.getInstance().getFullName());
            json.put("customerEmail", AppSession.getInstance().getEmail());
            json.put("detail", detail);
            json.put("refDetail1", billData.getRoomId());
            json.put("refDetail2", billData.getBillId());
            json.put("refDetail3", billData.getBillName());
            json.put("refDetail5", AppSession.getInstance().getCurrentJuristicModel().getId());

            ApiManager.getInstance().postRequestWithHeader("api/v1/payment/qr/create", json.toString(), adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void inquriyBillDetail(String billId, CallbackListenerAdapter adapter) {
        try {
            JSONObject json = new JSONObject();
            json.put("functionName", "inquriyBillDetail");
            json.put("billId", billId);
            // The juristic id from the session fills the second argument of postJuristic.
            ApiManager.getInstance().postJuristic(json.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCardList(CallbackListenerAdapter callbackListenerAdapter) {
        ApiManager.getInstance().getRequestWithHeader("api/v1/payment/cards", callbackListenerAdapter);
    }

    @Override
    public void chargeBillPayment(BillData billData, double amount, String detail, String cardToken, CallbackListener callbackListenerAdapter) {
        L.e("chargeBillPayment start");
        try {
            JSONObject json = new JSONObject();
            // Here amount is a double, so the JSON holds a number rather than a string as in the
            // QR request; the send again sits inside the try.
            json.put("amount", amount);
            json.put("customerName", AppSession.getInstance().getFullName());
            json.put("customerEmail", AppSession.getInstance().getEmail());
            json.put("refDetail1", billData.getRoomId());
            json.put("refDetail2", billData.getBillId());
            json.put("refDetail3", billData.getBillName());
            json.put("refDetail5", AppSession.getInstance().getCurrentJuristicModel().getId());
            json.put("detail", detail);
            json.put("cardToken", cardToken);

            ApiManager.getInstance().postRequestWithHeader("api/v1/payment/cards/bill/charge", json.toString(), callbackListenerAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
