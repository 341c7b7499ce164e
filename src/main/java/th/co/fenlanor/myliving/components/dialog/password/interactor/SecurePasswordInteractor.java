/*
 * Declares three PIN operations (verify, first-time set and change), each reporting its outcome
 * through the given CallbackListener; none returns a value.
 */
package th.co.fenlanor.myliving.components.dialog.password.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface SecurePasswordInteractor {
    void validatePinCode(String pinCode, CallbackListener listener);
    void setPinCode(String pinCode, CallbackListener listener);
    void changePinCode(String pinCode, String oldPinCode, CallbackListener listener);
}
