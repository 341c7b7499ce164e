package th.co.fenlanor.myliving.app.account.login.fragment.presenter;

import android.app.Activity;

import com.facebook.CallbackManager;

/**
 * Operations the login screen asks of its presenter: email sign-in, Facebook sign-in with its
 * callback manager, and two project lookups.
 */
public interface LoginPresenter {
    void signIn(String email, String password);
    void facebookLogin(Activity activity);
    CallbackManager getCallbackManager();
    void listProjectMemberByUser();
    void findUserInProjectByTelephoneOREmail(String telephone, String email);
}
