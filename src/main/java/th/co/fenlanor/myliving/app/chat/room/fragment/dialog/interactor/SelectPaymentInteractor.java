/*
 * Declares the payment calls a select-payment dialog needs: creating a QR payment, fetching the
 * saved cards and charging a bill by card. Each call reports its outcome asynchronously through
 * the listener it is given.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.dialog.interactor;

import th.co.fenlanor.myliving.app.chat.room.fragment.dialog.SelectPaymentDialog;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;

public interface SelectPaymentInteractor {
    void getQRPayment(String bill, SelectPaymentDialog selectPaymentDialog, CallbackListenerAdapter callbackListenerAdapter);

    void getCardList(CallbackListenerAdapter callbackListenerAdapter);

    void chargeBillPayment(BillData billData, double total, CallbackListener callbackListenerAdapter);

}
