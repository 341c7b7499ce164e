/*
 * Declares the actions a payment-method screen can ask for: a QR payment, the saved card list, a
 * card charge for a bill, and a bill-detail check.
 */
package th.co.fenlanor.myliving.app.chat.bill.selectpayment.fragment.presenter;

import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;

public interface BillSelectPaymentMethodPresenter {
    void getQRPayment(String refNo,BillData billData,String customNo);
    void getCardList();
    void chargeBill(int paymentId, BillData billData, double totalPrice, String cardId, String maskCard);

    void inquriyBillDetail(String refNo);
}
