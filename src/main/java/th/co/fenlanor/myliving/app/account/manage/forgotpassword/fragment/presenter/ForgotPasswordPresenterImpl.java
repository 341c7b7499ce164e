/*
 * Coordinates the forgot-password request: it builds its own ForgotPasswordInteractorImpl, sends
 * the email, and turns the reply into a view call. A success body must hold an integer member_id,
 * which is passed to navigateToVerifyOtp. A body that cannot be parsed, or that lacks member_id,
 * becomes showError with the parse message. An error reply becomes showError with the message
 * JsonUtils extracts.
 */
package th.co.fenlanor.myliving.app.account.manage.forgotpassword.fragment.presenter;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.account.manage.forgotpassword.fragment.interactor.ForgotPasswordInteractor;
import th.co.fenlanor.myliving.app.account.manage.forgotpassword.fragment.interactor.ForgotPasswordInteractorImpl;
import th.co.fenlanor.myliving.app.account.manage.forgotpassword.fragment.view.ForgotPasswordView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.utilities.JsonUtils;

public class ForgotPasswordPresenterImpl implements ForgotPasswordPresenter {
    private ForgotPasswordInteractor interactor;
    private ForgotPasswordView forgotPasswordView;

    public ForgotPasswordPresenterImpl(ForgotPasswordView forgotPasswordView) {
        this.forgotPasswordView = forgotPasswordView;
        this.interactor = new ForgotPasswordInteractorImpl();
    }

    @Override
    public void forgotPassword(String email) {
        interactor.forgotPassword(email, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject object = new JSONObject(response);
                    // For example, {"member_id": 42} leads to navigateToVerifyOtp(42); getInt also
                    // accepts the numeric string "42", while a missing key throws and falls
                    // through to showError.
                    forgotPasswordView.navigateToVerifyOtp(object.getInt("member_id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    forgotPasswordView.showError(e.getMessage());
                }
            }

            @Override
            public void onError(String response) {
                forgotPasswordView.showError(JsonUtils.getMessage(response));
            }
        });
    }
}
