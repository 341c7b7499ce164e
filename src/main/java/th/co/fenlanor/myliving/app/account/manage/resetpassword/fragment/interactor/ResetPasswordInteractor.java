/*
 * Declares the three password requests the presenter can send, each reporting its outcome through
 * the given listener; one names the account by member id.
 */
package th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface ResetPasswordInteractor {

    void setPassword(String password, CallbackListener listener);

    void changePassword(String oldPassword, String newPassword, CallbackListener listener);

    void setPasswordWithUnAuthentication(String password, int memberId, CallbackListener listener);
}
