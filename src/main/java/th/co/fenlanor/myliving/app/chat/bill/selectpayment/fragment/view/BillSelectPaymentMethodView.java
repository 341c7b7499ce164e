/*
 * Callbacks the payment-method presenter uses to drive the screen: bill details, QR data, card
 * choice, errors, and moving to success.
 */
package th.co.fenlanor.myliving.app.chat.bill.selectpayment.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.pojo.dao.billDetail.InquiryBillDetail;
import th.co.fenlanor.myliving.pojo.dao.card.CardList;

public interface BillSelectPaymentMethodView {
    void validateBillDetail(InquiryBillDetail body);

    void setQRPayment(String qrPayment);

    void moveToSuccess();

    void showCardListDialog(List<CardList> cardLists);

    void showError(String error);

    void showNoCardDialog();
}
