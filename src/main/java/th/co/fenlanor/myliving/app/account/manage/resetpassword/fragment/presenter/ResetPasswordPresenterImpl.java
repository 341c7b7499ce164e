/*
 * Drives the password form: watchers on the three fields keep three validity flags current, and
 * the confirm button is enabled only while all three hold. The flags are shared between watchers,
 * so editing the new password also re-checks the confirmation against it. Set-password requests go
 * through the interactor and report back through view callbacks. A change of password instead
 * re-authenticates the current Firebase user with the session email and then updates the password
 * there.
 */
package th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.presenter;

import android.widget.EditText;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.regex.Pattern;

import th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.interactor.ResetPasswordInteractor;
import th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.interactor.ResetPasswordInteractorImpl;
import th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.view.ResetPasswordFragment;
import th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.view.ResetPasswordView;
import th.co.fenlanor.myliving.components.custom.MyTextWatcher;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.JsonUtils;

public class ResetPasswordPresenterImpl implements ResetPasswordPresenter {

    private ResetPasswordView resetPasswordView;
    private ResetPasswordInteractor interactor;

    /**
     * Starts true in the constructor, so modes without an old-password field never block the
     * button; only change mode resets it to false.
     */
    private boolean isValidOldPassword;
    private boolean isValidPassword;
    private boolean isValidConfirmPassword;

    public ResetPasswordPresenterImpl(ResetPasswordView resetPasswordView) {
        this.resetPasswordView = resetPasswordView;
        this.isValidOldPassword = true;

        interactor = new ResetPasswordInteractorImpl();
    }

    @Override
    public void setPassword(String password) {
        interactor.setPassword(password, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String response) {
                resetPasswordView.resetPasswordSuccess();
            }

            @Override
            public void onError(String response) {
                // The error body is reduced to its message text through JsonUtils before the view
                // shows it.
                resetPasswordView.showError(JsonUtils.getMessage(response));
            }
        });
    }

    @Override
    public void setPasswordWithoutAuthentication(String password, int memberId) {
        interactor.setPasswordWithUnAuthentication(password, memberId, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String response) {
                resetPasswordView.resetPasswordSuccess();
            }

            @Override
            public void onError(String response) {
                resetPasswordView.showError(JsonUtils.getMessage(response));
            }
        });
    }

    @Override
    public void addValidateInputObserver(EditText edtOldPassword,
                                         EditText edtNewPassword,
                                         EditText edtConfirmPassword,
                                         int flag) {

        // The old password is only required when changing an existing password
        if (flag == ResetPasswordFragment.FLAG_CHANGE) {
            // Cleared so the button stays off until a valid old password is typed.
            isValidOldPassword = false;

            edtOldPassword.addTextChangedListener(new MyTextWatcher(input -> {
                // Pattern.matches needs the whole input to match: six or more characters from the
                // class. Inside the brackets, *-_ is a range from '*' to '_', so it also admits
                // characters such as '.', '/', ':', '?' and '='.
                String PATTERN = "[A-Za-z0-9!@#$%&*-_]{6,}";
                isValidOldPassword = Pattern.matches(PATTERN, input);

                checkEnableButton();
            }));
        }

        edtNewPassword.addTextChangedListener(new MyTextWatcher(input -> {
            // The first check: eight or more ASCII letters and digits only, with nothing else
            // allowed.
            String PATTERN = "[A-Za-z0-9]{8,}";
            String newPassword = edtNewPassword.getText().toString();
            isValidPassword = Pattern.matches(PATTERN, input);

            char[] newPasswordArray = newPassword.toCharArray();
            int noLetter = 0;
            int noDigit = 0;
            int pattern = 0;

            // Digits are tested first, so every character counts at most once, as either a digit
            // or a letter.
            for (char c : newPasswordArray){
                if(Character.isDigit(c)) {
                    noDigit++;
                }else if(Character.isLetter(c)){
                    noLetter++;
                }else if(Character.isLetterOrDigit(c)){
                    pattern++;
                }
            }

            boolean isValid = false;

            String error = "";
            // For example, "abcdefgh" has no digit and gets the first message. "abc123" passes
            // this count but is only 6 long and gets the length message. "abcd1234" passes both.
            if (noDigit == 0 || noLetter == 0){
               isValidPassword = false;
                error = "รหัสผ่านต้องประกอบไปด้วยตัวเลขและตัวอักษรภาษาอังกฤษพิมพ์อย่างน้อย 1 ตัว";
            }else if(newPassword.length() < 8){
                isValidPassword = false;
                error = "รหัสผ่านต้องมีความยาวอย่างน้อย 8 ตัวอักษร";
            }else {
                // isValid drives only the message text. The border and button follow
                // isValidPassword, which also needs the regex, so "abc!1234x" shows no message yet
                // keeps the button off.
                isValid = true;
            }

            resetPasswordView.setValidatePassword(isValid, error);

            resetPasswordView.setAlertEditText(edtNewPassword, !isValidPassword);

            // The confirmation is compared only while the new password is valid. Changing the new
            // password after confirming it therefore re-marks a mismatch on the confirmation
            // field.
            if (isValidPassword) {
                validatePasswordIsSame(
                        edtNewPassword.getText().toString(),
                        edtConfirmPassword.getText().toString(),
                        edtConfirmPassword
                );
            }
            checkEnableButton();
        }));

        edtConfirmPassword.addTextChangedListener(new MyTextWatcher(input -> {
            // The confirmation must match the same wide character class with at least eight
            // characters and must equal the new password's current text.
            String PATTERN = "[A-Za-z0-9!@#$%&*-_]{8,}";
            isValidConfirmPassword = Pattern.matches(PATTERN, input);
            isValidConfirmPassword = isValidConfirmPassword
                    && input.equals(edtNewPassword.getText().toString());

            resetPasswordView.setAlertEditText(edtConfirmPassword, !isValidConfirmPassword);

            if (isValidConfirmPassword) {
                validatePasswordIsSame(
                        edtNewPassword.getText().toString(),
                        edtConfirmPassword.getText().toString(),
                        edtConfirmPassword
                );
            }
            checkEnableButton();
        }));
    }

    /**
     * Sets the confirmation flag from plain equality alone, without the pattern, then repaints the
     * field and the button. For example, re-typing the new password as "abcd1234" to match the
     * confirmation "abcd1234" clears the red border.
     */
    private void validatePasswordIsSame(String newPassword, String confirmPassword, EditText edtConfirmPassword) {
        isValidConfirmPassword = newPassword.equals(confirmPassword);
        resetPasswordView.setAlertEditText(edtConfirmPassword, !isValidConfirmPassword);
        checkEnableButton();
    }

    @Override
    public void changePassword(String currentPassword, String newPassword) {
        FirebaseAuth fAuth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = fAuth.getCurrentUser();

        AuthCredential authCredential = EmailAuthProvider.getCredential(AppSession.getInstance().getEmail(), currentPassword);
        // With no signed-in Firebase user, the method returns without any view callback.
        if (firebaseUser == null) return;

        // Firebase requires a recent sign-in before a password update, and re-authenticating with
        // the typed current password meets that.
        firebaseUser.reauthenticate(authCredential).addOnCompleteListener(reauthenticateTask -> {
            if (reauthenticateTask.isSuccessful()) {
                // This runs only after re-authentication succeeds. A failure in either step
                // reaches showError with the exception's message.
                firebaseUser.updatePassword(newPassword).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        resetPasswordView.changePasswordSuccess();
                    }
                }).addOnFailureListener(e -> resetPasswordView.showError(e.getMessage()));
            }
        }).addOnFailureListener(e -> resetPasswordView.showError(e.getMessage()));
    }

    private void checkEnableButton() {
        // The button is enabled only when all three flags are true.
        resetPasswordView.setButtonEnable(isValidOldPassword && isValidPassword && isValidConfirmPassword);
    }
}
