/*
 * Interactor for the success screen with no state or methods.
 */
package th.co.fenlanor.myliving.app.chat.bill.success.fragment.interactor;

public class PaymentBillSuccessInteractorImpl implements PaymentBillSuccessInteractor {
}
