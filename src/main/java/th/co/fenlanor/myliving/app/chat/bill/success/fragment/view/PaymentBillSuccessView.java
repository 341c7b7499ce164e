/*
 * Empty view contract implemented by the success fragment and held by its presenter.
 */
package th.co.fenlanor.myliving.app.chat.bill.success.fragment.view;

public interface PaymentBillSuccessView {
}
