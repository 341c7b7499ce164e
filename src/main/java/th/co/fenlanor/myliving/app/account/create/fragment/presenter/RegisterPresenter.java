/*
 * Declares what the registration screen asks of its presenter: server checks that come before
 * account creation, a project lookup by phone or email, and one call that attaches validation
 * watchers to the seven form fields.
 */
package th.co.fenlanor.myliving.app.account.create.fragment.presenter;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

public interface RegisterPresenter {
    void validateEmail(String email);
    void validateUserName(String userName);
    void findUserInProjectByTelephoneOREmail(String telephone, String email);

    /**
     * Meant to be called once after the view's fields exist. Each call adds new watchers, so
     * calling it twice would validate every keystroke twice.
     */
    void addValidateInputObserver(EditText editText_first_name,
                                  EditText editText_last_name,
                                  EditText editText_phone,
                                  EditText editText_email,
                                  EditText editText_password,
                                  EditText editText_confirm_password,
                                  AppCompatEditText editText_username);
}
