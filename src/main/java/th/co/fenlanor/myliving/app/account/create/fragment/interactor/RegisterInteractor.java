/*
 * Declares the server calls used during account registration. Each call takes form values plus a
 * CallbackListener, and the result reaches that listener asynchronously instead of being returned.
 */
package th.co.fenlanor.myliving.app.account.create.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface RegisterInteractor {
    void validateEmail(String email, final CallbackListener callbackListener);
    /**
     * Takes a token along with the profile fields and no password. createUserOnOneId is the
     * reverse: it takes a password and no token.
     */
    void register(String firstName, String lastName,
                        String phoneNo, String email,
                        String token, String identityNo,
                         String imageUrl,
                         String username,
                         final CallbackListener callbackListener);
    void validateUserName(String userName, final CallbackListener callbackListener);
    void createUserOnOneId(String firstName, String lastName,
                           String phoneNo, String email,
                           String identityNo,
                           String imageUrl,
                           String username,
                           String password,
                           final CallbackListener callbackListener);
    /**
     * Looks up existing records by phone number or email. The presenter passes the result to the
     * view to decide whether the user must be verified.
     */
    void findUserInProjectByTelephoneOREmail(String telephone, String email, final CallbackListener callbackListener);
}
