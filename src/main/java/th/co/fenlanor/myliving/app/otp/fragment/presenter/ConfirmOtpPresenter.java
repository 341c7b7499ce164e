/*
 * Declares the two OTP verification calls a presenter offers its view.
 */
package th.co.fenlanor.myliving.app.otp.fragment.presenter;

public interface ConfirmOtpPresenter {
    void verifyOtp(String otp, int type);
    void unAuthenticationVerifyOtp(int memberId, String otp, int type);
}
