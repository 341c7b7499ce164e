/*
 * Presenter for the success screen. It holds the view it was created for and its own interactor.
 */
package th.co.fenlanor.myliving.app.chat.bill.success.fragment.presenter;

import th.co.fenlanor.myliving.app.chat.bill.success.fragment.interactor.PaymentBillSuccessInteractor;
import th.co.fenlanor.myliving.app.chat.bill.success.fragment.interactor.PaymentBillSuccessInteractorImpl;
import th.co.fenlanor.myliving.app.chat.bill.success.fragment.view.PaymentBillSuccessView;

public class PaymentBillSuccessPresenterImpl implements PaymentBillSuccessPresenter {
    private final PaymentBillSuccessView rootView;
    private PaymentBillSuccessInteractor interactor;

    /**
     * The presenter builds its own interactor, so callers only have to supply the view.
     */
    public PaymentBillSuccessPresenterImpl(PaymentBillSuccessView rootView) {
        this.rootView = rootView;
        this.interactor = new PaymentBillSuccessInteractorImpl();
    }
}
