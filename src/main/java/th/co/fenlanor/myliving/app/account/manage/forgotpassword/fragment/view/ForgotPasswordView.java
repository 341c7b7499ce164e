/*
 * Declares the callbacks the presenter uses to report the forgot-password outcome: go to OTP
 * verification with a member id, or show an error message.
 */
package th.co.fenlanor.myliving.app.account.manage.forgotpassword.fragment.view;

public interface ForgotPasswordView{
    void navigateToVerifyOtp(int memberId);

    void showError(String message);
}
