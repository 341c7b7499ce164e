/*
 * Defines the contract for sending a forgot-password request for an email, with the outcome
 * delivered to the given callback.
 */
package th.co.fenlanor.myliving.app.account.manage.forgotpassword.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface ForgotPasswordInteractor {
    void forgotPassword(String email, CallbackListener listener);
}
