/*
 * Bridges the OTP confirmation view and its interactor: each call forwards the code and type to
 * the interactor with a fresh callback, then reports back to the view. A success reply triggers
 * the view's verifySuccess. An error reply is reduced to a message by JsonUtils.getMessage and
 * passed to showError. The presenter builds its own interactor, so the view passed in is its only
 * outside dependency.
 */
package th.co.fenlanor.myliving.app.otp.fragment.presenter;

import th.co.fenlanor.myliving.app.otp.fragment.interactor.ConfirmOtpInteractor;
import th.co.fenlanor.myliving.app.otp.fragment.interactor.ConfirmOtpInteractorImpl;
import th.co.fenlanor.myliving.app.otp.fragment.view.ConfirmOtpFragmentView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.utilities.JsonUtils;

public class ConfirmOtpPresenterImpl implements ConfirmOtpPresenter {
    private ConfirmOtpFragmentView view;
    private ConfirmOtpInteractor interactor;

    public ConfirmOtpPresenterImpl(ConfirmOtpFragmentView view) {
        this.view = view;
        interactor = new ConfirmOtpInteractorImpl();
    }

    @Override
    public void verifyOtp(String otp, int type) {
        interactor.verifyOtp(otp, type, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                view.verifySuccess();
            }

            @Override
            public void onError(String data) {
                super.onError(data);
                view.showError(JsonUtils.getMessage(data));
            }
        });
    }

    @Override
    public void unAuthenticationVerifyOtp(int memberId, String otp, int type) {
        // Same as verifyOtp but also sends the member id, for the unAuthentication path.
        interactor.unAuthenticationVerifyOtp(memberId, otp, type, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                view.verifySuccess();
            }

            @Override
            public void onError(String data) {
                view.showError(JsonUtils.getMessage(data));
            }
        });
    }
}
