/*
 * Declares the actions a select-payment dialog asks for: a QR payment, the card list and a bill
 * charge.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.dialog.presenter;

import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;

public interface SelectPaymentPresenter {
    void getQRPayment(String bill, BillData billData);

    void getCardList();

    void chargeBill(int type, BillData billData, double t);
}
