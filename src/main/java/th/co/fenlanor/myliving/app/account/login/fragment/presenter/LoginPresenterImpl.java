/*
 * Drives the login screen through email and Facebook sign-in, and both paths can end by storing a
 * session and opening the main page. Email sign-in tries Firebase first and falls back to the API
 * login when Firebase has no such user. After a Firebase success it refreshes the ID token for
 * loginV2. Facebook sign-in reads the Graph profile and asks the server whether this is a first
 * login. It then either sends the user to confirm their profile, or signs into Firebase with the
 * Facebook token and calls socialLogin. Two project lookups parse their replies with Gson and hand
 * the results to the view.
 */
package th.co.fenlanor.myliving.app.account.login.fragment.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.account.login.fragment.interactor.LoginInteractor;
import th.co.fenlanor.myliving.app.account.login.fragment.interactor.LoginInteractorImpl;
import th.co.fenlanor.myliving.app.account.login.fragment.view.LoginView;
import th.co.fenlanor.myliving.app.resident.model.ProjectModel;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.listjuristic.JuristicCollection;
import th.co.fenlanor.myliving.pojo.dao.listjuristic.ListJuristic;
import th.co.fenlanor.myliving.pojo.dao.listroomfinebytel.ListRoomFindByTel;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.AppUtil;
import th.co.fenlanor.myliving.utilities.JsonUtils;
import th.co.fenlanor.myliving.utilities.L;

/**
 * Acts as its own Facebook login callback, so onSuccess, onCancel and onError receive the result
 * of the login started in facebookLogin.
 */
public class LoginPresenterImpl implements LoginPresenter, FacebookCallback<LoginResult> {

    private Context context;
    /**
     * Realm instance from the caller, used only when setSessions stores the login session.
     */
    private Realm realm;
    LoginView loginView;
    private LoginInteractor interactor;
    /**
     * Created once per presenter and registered with the shared LoginManager. The screen must
     * route activity results into it through getCallbackManager for the Facebook callbacks below
     * to run.
     */
    private CallbackManager callbackManager;

    private FirebaseAuth mAuth;

    public LoginPresenterImpl(Realm realm, LoginView loginView, Context context) {
        this.loginView = loginView;
        this.realm = realm;
        this.context = context;
        interactor = new LoginInteractorImpl();
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, this);
        mAuth = FirebaseAuth.getInstance();
    }

    @Override
    public void onSuccess(LoginResult result) {
        // Requests the user's own Graph profile with the token just granted, and everything after
        // this runs in the response callback.
        GraphRequest request = GraphRequest.newMeRequest(
                result.getAccessToken(),
                (object, response) -> {

                    L.d(response.getRawResponse());

                    try {

                        // If the profile has no id, getString throws, the outer catch only prints
                        // it, and no validation request is sent.
                        interactor.validateFacebook(object.getString("id"), new CallbackListenerAdapter() {
                            @Override
                            public void onSuccess(String response) {
                                super.onSuccess(response);
                                L.e("postRequest response : " + response);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    AccessToken token = result.getAccessToken();
                                    // The server's is_first_login flag picks the branch. True
                                    // sends the raw profile JSON, the token string and the
                                    // Facebook id to the confirm-profile screen without touching
                                    // Firebase. False signs into Firebase with the same token. A
                                    // reply without the flag throws and is only printed.
                                    if (jsonObject.getBoolean("is_first_login")) {
                                        loginView.navigateToConfirmProfile(object.toString(), token.getToken(), object.getString("id"));
                                    } else {
                                        handleFacebookAccessToken(token, object.getString("id"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(String error) {
                                loginView.showError(JsonUtils.getMessage(error));
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                loginView.showError(t.getMessage());
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                });

        Bundle bundle = new Bundle();
        // Limits the me request to these five profile fields, given as one comma-separated string.
        bundle.putString("fields", "id, name, email, gender, birthday");
        request.setParameters(bundle);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        // Cancelling shows a toast and hides the loading indicator, and no error is raised.
        L.i("CANCEL");
        Toast.makeText(context, "Cancel Login", Toast.LENGTH_SHORT).show();
        loginView.hideLoading();
    }

    @Override
    public void onError(FacebookException error) {
        // An authorization error with a current token only logs out of Facebook, and one without a
        // token does nothing. Any other Facebook error is shown to the user.
        if (error instanceof FacebookAuthorizationException) {
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            }
        } else {
            loginView.showError(error.getMessage());
        }
    }

    @Override
    public void signIn(String email, String password) {
        // Both fields must be non-empty before Firebase is asked. For example, an empty password
        // stops here with the fill-in message.
        if (!email.isEmpty() && !password.isEmpty()) {
            mAuth.signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener(task -> {
                        L.e(" DEVUSER task.isSuccessful() "+task.isSuccessful());
                        if (task.isSuccessful()) {
                            loginV2();
                        } else {
                            if (task.getException() != null) {
                                L.e("signInWithEmailAndPassword:onFailure " +AppUtil.getInstance().getFirebaseError(task)+" "+ task.getException().getMessage());
                                // Only ERROR_USER_NOT_FOUND leads to the fallback, and any other
                                // code shows the exception's message. A failed task with no
                                // exception shows nothing.
                                switch (AppUtil.getInstance().getFirebaseError(task)) {
                                    // Unknown Firebase user: log in through the API, then sign in again
                                    case "ERROR_USER_NOT_FOUND":
                                        login();
                                        break;
                                    default:
                                        loginView.showError(task.getException().getMessage());
                                }
                            }
                        }
                    });
        } else {
            loginView.showError("Please fill email and password");
        }
    }

    @Override
    public void facebookLogin(Activity activity) {
        // Asks only for the email and public_profile read permissions. The outcome arrives in
        // onSuccess, onCancel or onError.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }

    @Override
    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    @Override
    public void listProjectMemberByUser() {
        interactor.listProjectMemberByUser(new CallbackListenerAdapter(){
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                L.e("listProjectMemberByUser : "+ response);
                JuristicCollection juristicCollection = new Gson().fromJson(response, JuristicCollection.class);
                // Each ListJuristic becomes a ProjectModel with project id, user project name,
                // image, telephone list and user id. The list is stored in AppSession before the
                // juristic screen opens, and an empty list is still stored and still navigates.
                List<ProjectModel> projectModels = new ArrayList<>();
                for (ListJuristic listJuristic : juristicCollection.getListJuristic()) {
                    projectModels.add(new ProjectModel(
                            listJuristic.getProjectId(),
                            listJuristic.getUserProjectName(),
                            listJuristic.getUserImage(),
                            listJuristic.getTelList(),
                            listJuristic.getUserId())
                    );
                }
                AppSession.getInstance().setProjectList(projectModels);
                loginView.goJuristicActivity();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // Unlike most handlers here, the raw error string is shown without
                // JsonUtils.getMessage.
                loginView.showError(error);
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                loginView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void findUserInProjectByTelephoneOREmail(String telephone, String email) {
        interactor.findUserInProjectByTelephoneOREmail(telephone, email, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                // The parsed list data goes unchanged to the view's
                // checkConditionToMoveVerifyUser.
                ListRoomFindByTel listRoomFindByTel = new Gson().fromJson(response, ListRoomFindByTel.class);
                loginView.checkConditionToMoveVerifyUser(listRoomFindByTel.getListData());
            }

            @Override
            public void onError(String error) {
                loginView.showError(error);
            }

            @Override
            public void onFailure(Throwable t) {
                loginView.showError(t.getMessage());
            }
        });
    }

    /**
     * Reads the credentials back from the view instead of taking them as arguments. The retry in
     * onSuccess therefore uses whatever the view holds at that moment.
     */
    private void login() {
        interactor.login(loginView.getEmail(), loginView.getPassword(), new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String response) {
                signIn(loginView.getEmail(), loginView.getPassword());
            }

            @Override
            public void onError(String error) {
                L.e("signInWithEmailAndPassword:onFailure +++ onError "+ error);
                loginView.showError(JsonUtils.getMessage(error));
            }
        });
    }

    private void loginV2() {
        // Needs a signed-in Firebase user, and with none nothing is sent. getIdToken(true) forces
        // a fresh token instead of a cached one.
        FirebaseUser user = mAuth.getCurrentUser();
        if (user != null) {
            user.getIdToken(true).addOnSuccessListener(result -> {
                // Sends the uid, the fresh token and the email typed in the view. A success reply
                // is handed whole to setSessions.
                interactor.loginV2(user.getUid(), result.getToken(), loginView.getEmail(), new CallbackListenerAdapter() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        setSessions(response);
                    }

                    @Override
                    public void onError(String error) {
                        loginView.showError(JsonUtils.getMessage(error));
                    }
                });
            });
        }
    }

    /**
     * Exchanges the Facebook access token for a Firebase credential. Only a successful Firebase
     * sign-in goes on to socialLogin, so that call finds the user just signed in.
     */
    final void handleFacebookAccessToken(AccessToken token, String facebookId) {
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                socialLogin(facebookId);
            } else {
                if (task.getException() != null) {
                    L.e("signInWithCredential " +AppUtil.getInstance().getFirebaseError(task)+" "+ task.getException().getMessage());
                    loginView.showError(task.getException().getMessage());
                }
            }
        });
    }

    /**
     * Same token refresh as loginV2, but it posts the Facebook id along with the Firebase uid and
     * token.
     */
    private void socialLogin(String facebookId) {
        FirebaseUser user = mAuth.getCurrentUser();
        if (user != null) {
            user.getIdToken(true).addOnSuccessListener(result -> {
                interactor.socialLogin(facebookId, user.getUid(), result.getToken(), new CallbackListenerAdapter() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        setSessions(response);
                    }

                    @Override
                    public void onError(String error) {
                        loginView.showError(JsonUtils.getMessage(error));
                    }
                });
            });

        }
    }

    /**
     * Final step of both login paths. The raw reply and the Realm go to AppUtil.setLoginSession
     * before the main page opens, so the session is stored first.
     */
    final void setSessions(String response) {
        AppUtil.getInstance().setLoginSession(response,realm);
        loginView.navigateToMainPage();
    }

}
