/*
 * Declares two OTP verification calls whose results arrive through a CallbackListener, and
 * unAuthenticationVerifyOtp also takes a member id.
 */
package th.co.fenlanor.myliving.app.otp.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface ConfirmOtpInteractor {
    void verifyOtp(String otp, int verifyType, CallbackListener listener) ;
    void unAuthenticationVerifyOtp(int memberId, String otp, int verifyType, CallbackListener listener);
}
