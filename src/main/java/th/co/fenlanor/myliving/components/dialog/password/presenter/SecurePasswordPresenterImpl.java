/*
 * Turns the screen's PIN actions into server calls through SecurePasswordInteractorImpl and maps
 * each response onto the SecurePasswordView it was built with. Every action passes a
 * CallbackListenerAdapter whose onSuccess and onError call back into the view. Errors are reduced
 * to a message by JsonUtils.getMessage before showError. A successful first-time set also records
 * in AppSession that the user now has a PIN.
 */
package th.co.fenlanor.myliving.components.dialog.password.presenter;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.components.dialog.password.interactor.SecurePasswordInteractor;
import th.co.fenlanor.myliving.components.dialog.password.interactor.SecurePasswordInteractorImpl;
import th.co.fenlanor.myliving.components.dialog.password.view.SecurePasswordView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.JsonUtils;

public class SecurePasswordPresenterImpl implements SecurePasswordPresenter {

    private SecurePasswordView view;
    private SecurePasswordInteractor interactor;

    public SecurePasswordPresenterImpl(SecurePasswordView view) {
        this.view = view;
        // The interactor is created here rather than passed in, so every presenter sends its
        // requests through SecurePasswordInteractorImpl.
        this.interactor = new SecurePasswordInteractorImpl();
    }

    @Override
    public void validatePinCode(String pinCode) {
        this.interactor.validatePinCode(pinCode, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject root = new JSONObject(data);
                    // Only is_verify true counts as success; a response with false shows a fixed
                    // error text. If the body is not JSON or lacks is_verify, the exception is
                    // printed and the view is not called at all.
                    if (root.getBoolean("is_verify")) {
                        view.verifySuccess();
                    } else {
                        view.showError("\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                view.showError(JsonUtils.getMessage(error));
            }
        });
    }

    @Override
    public void setPinCode(String pinCode) {
        this.interactor.setPinCode(pinCode, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String data) {
                // The session flag is set before the view is told, so code run from
                // setPinCodeSuccess already sees the PIN as present.
                AppSession.getInstance().setHasPinCode(true);
                view.setPinCodeSuccess();
            }

            @Override
            public void onError(String error) {
                view.showError(JsonUtils.getMessage(error));
            }
        });
    }

    @Override
    public void changePinCode(String pinCode, String oldPinCode) {
        this.interactor.changePinCode(pinCode, oldPinCode, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String data) {
                // A change reuses setPinCodeSuccess and leaves the AppSession flag untouched.
                view.setPinCodeSuccess();
            }

            @Override
            public void onError(String error) {
                view.showError(JsonUtils.getMessage(error));
            }
        });
    }
}
