/*
 * Defines the contract the forgot-password screen calls to request a reset for an email.
 */
package th.co.fenlanor.myliving.app.account.manage.forgotpassword.fragment.presenter;

public interface ForgotPasswordPresenter {
    void forgotPassword(String email);
}
