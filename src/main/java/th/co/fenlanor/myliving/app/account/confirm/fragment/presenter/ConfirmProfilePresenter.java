/*
 * Defines what the confirm-profile view asks of its presenter: email and username checks,
 * graph-response and image updates, watching the form fields, and a project lookup. Unlike the
 * interactor, no method takes a listener or returns a value.
 */
package th.co.fenlanor.myliving.app.account.confirm.fragment.presenter;

import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.firebase.auth.FirebaseUser;

public interface ConfirmProfilePresenter {
    void validateEmail(String email);

    void setGraphResponse(String email, String fulName);

    void updateCustomerImage(Uri uri, FirebaseUser firebaseUser, String imageUrl);

    void validateUserName(String username);

    void addValidateInputObserver(EditText etFirstname, EditText etLastname, EditText etPhone, EditText etEmail, EditText etIdentityNo, EditText etPassword, AppCompatEditText etConfirmPassword);

    void findUserInProjectByTelephoneOREmail(String phone, String email);
}
