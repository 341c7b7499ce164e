/*
 * Declares what the view asks of the presenter: attach live validation to the three password
 * fields, then send one of three password requests.
 */
package th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.presenter;

import android.widget.EditText;

public interface ResetPasswordPresenter {

    void addValidateInputObserver(EditText edtOldPassword, EditText edtNewPassword, EditText edtConfirmPassword, int flag);

    void setPassword(String password);

    void setPasswordWithoutAuthentication(String password, int memberId);

    void changePassword(String currentPassword, String newPassword);
}
