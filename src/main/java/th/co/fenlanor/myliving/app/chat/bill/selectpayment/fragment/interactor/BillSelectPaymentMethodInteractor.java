/*
 * Declares the payment calls for a bill: QR payment, bill detail inquiry, saved card list and card
 * charge, each reporting through a callback.
 */
package th.co.fenlanor.myliving.app.chat.bill.selectpayment.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;

public interface BillSelectPaymentMethodInteractor {
    void getQRPayment(String amount, BillData billData, String detail, CallbackListenerAdapter adapter);
    void inquriyBillDetail(String billId, CallbackListenerAdapter adapter);
    void getCardList(CallbackListenerAdapter callbackListenerAdapter);
    /**
     * The charge takes a numeric amount and a card token, while the QR call takes the amount as a
     * string.
     */
    void chargeBillPayment(BillData billData, double amount, String detail,String cardToken,CallbackListener callbackListenerAdapter);

}
