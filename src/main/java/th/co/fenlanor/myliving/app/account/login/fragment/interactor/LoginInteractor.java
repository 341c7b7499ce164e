/*
 * Declares the login network calls. Each method takes the request inputs and a listener, and the
 * server's reply arrives on that listener later rather than as a return value.
 */
package th.co.fenlanor.myliving.app.account.login.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;

public interface LoginInteractor {
    void validateFacebook(String facebookId, CallbackListener callbackListener);
    void socialLogin(String facebookId,String firebaseId,String firebaseToken, CallbackListener callbackListener);
    void login(String email, String password, CallbackListener callbackListener);
    void loginV2(String firebaseId, String firebaseToken, String backupEmail, CallbackListener callbackListener);
    /**
     * Takes no user input. The implementation reads the member from the session itself.
     */
    void listProjectMemberByUser(CallbackListenerAdapter callbackListenerAdapter);
    void findUserInProjectByTelephoneOREmail(String ownTelephone, String ownEmail,CallbackListener callbackListener);
}
