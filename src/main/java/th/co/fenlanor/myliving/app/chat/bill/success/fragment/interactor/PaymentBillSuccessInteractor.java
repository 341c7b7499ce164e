/*
 * Interactor contract for the success screen; it declares no operations.
 */
package th.co.fenlanor.myliving.app.chat.bill.success.fragment.interactor;

public interface PaymentBillSuccessInteractor {
}
