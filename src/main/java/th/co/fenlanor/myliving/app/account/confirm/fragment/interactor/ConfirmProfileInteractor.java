/*
 * Declares the network calls the confirm-profile flow needs: email and Firebase token checks,
 * social registration, a username check and account creation on OneId, and a project lookup by
 * phone or email. Every method is void, so results reach the caller only through the listener
 * passed in.
 */
package th.co.fenlanor.myliving.app.account.confirm.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;

public interface ConfirmProfileInteractor {
    void validateEmail(String email, CallbackListener callbackListener);

    void validateToken(String fireBaseToken, CallbackListener callbackListener);

    /**
     * Unlike the other calls, registration takes a CallbackListenerAdapter rather than a
     * CallbackListener.
     */
    void socialLogin(String firstName, String lastName, String phone, String fbAppId, String firebaseUid, String email,
                            String accessToken, String imageUrl, String identityNo, CallbackListenerAdapter adapterListener);

    void validateUserName(String username, CallbackListener listener);

    void createUserOnOneId(String firstname, String lastname, String phone, String email,
                           String identityNo, String address, String username, String password, CallbackListener listener);

    void findUserInProjectByTelephoneOREmail(String phone, String email, CallbackListener listener);
}
