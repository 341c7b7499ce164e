package th.co.fenlanor.myliving.components.dialog.password.presenter;

/**
 * Declares the three PIN actions a screen can trigger; none returns a value.
 */
public interface SecurePasswordPresenter {
    void validatePinCode(String pinCode);
    void setPinCode(String pinCode);
    void changePinCode(String pinCode, String oldPinCode);
}
