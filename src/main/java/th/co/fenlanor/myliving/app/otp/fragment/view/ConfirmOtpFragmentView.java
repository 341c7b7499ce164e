/*
 * Callbacks the OTP presenter uses to report verification success or failure.
 */
package th.co.fenlanor.myliving.app.otp.fragment.view;

public interface ConfirmOtpFragmentView {
    void verifySuccess();
    void showError(String message);
}
