/*
 * Callbacks the presenter uses to drive the screen: button state, password message, field borders,
 * and the success or error outcome of each request.
 */
package th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.view;

import android.widget.EditText;

public interface ResetPasswordView {

    void setButtonEnable(boolean isEnable);

    void setValidatePassword(boolean isValidPassword, String messageError);

    void setAlertEditText(EditText editText, boolean isAlert);

    void resetPasswordSuccess();

    void changePasswordSuccess();

    void showError(String messageError);
}
