/*
 * Callbacks through which PIN results reach the dialog that implements them.
 */
package th.co.fenlanor.myliving.components.dialog.password.view;

public interface SecurePasswordView {
    void setPinCodeSuccess();

    void verifySuccess();

    void showError(String message);
}
