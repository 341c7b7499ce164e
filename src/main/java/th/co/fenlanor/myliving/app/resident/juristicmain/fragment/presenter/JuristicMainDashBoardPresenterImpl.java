/*
 * Connects the dashboard view to its interactor. Each public method starts one request, parses the
 * JSON reply with Gson or JSONObject, and pushes the result or an error message into the view.
 * Error replies and transport failures both end in rootView.showError. validateUserName starts a
 * chain that must run in order: the username check, Firebase reauthentication with the old
 * password, the Firebase password change, OneId account creation, and finally the username update
 * on the juristic side, with showUpdateSuccess only at the end.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.presenter;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.interactor.JuristicMainDashBoardInteractor;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.interactor.JuristicMainDashBoardInteractorImpl;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.view.JuristicMainDashBoardView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom.ListEventGroupByRoom;
import th.co.fenlanor.myliving.pojo.dao.listhomenews.ListHomeNews;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;
import th.co.elvebex.myservice.pojo.dao.listmodule.ListModule;
import th.co.elvebex.myservice.pojo.dao.locallifelocation.LocalLifeLocation;

public class JuristicMainDashBoardPresenterImpl implements JuristicMainDashBoardPresenter {
    /**
     * All UI updates, including error messages, go to this view.
     */
    private JuristicMainDashBoardView rootView;
    private JuristicMainDashBoardInteractor interactor;

    public JuristicMainDashBoardPresenterImpl(JuristicMainDashBoardView rootView) {
        this.rootView = rootView;
        // The presenter creates its own interactor, so each presenter owns a separate instance;
        // the interactor keeps no fields.
        this.interactor = new JuristicMainDashBoardInteractorImpl();
    }

    @Override
    public void callGetAllEventUserGroupByRoom(String juristicId) {
        // The juristic id is forwarded unchanged, and the interactor adds the encrypted member id.
        this.interactor.callGetAllEventUserGroupByRoom(juristicId, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                // The raw response is mapped straight onto ListEventGroupByRoom and handed over
                // whole, leaving the view to decide what to show.
                ListEventGroupByRoom listEventGroupByRoom = new Gson().fromJson(response, ListEventGroupByRoom.class);
                rootView.initJuristicListUI(listEventGroupByRoom);
            }

            @Override
            public void onError(String response) {
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures with no server response pass the throwable's message, which may be
                // null, to the same showError.
                rootView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void callGetMyLivingNew() {
        this.interactor.callGetMyLivingNew(new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                L.e("Siiiiii : " + response);
                ListHomeNews listHomeNews = new Gson().fromJson(response, ListHomeNews.class);
                // Only the list inside the news wrapper reaches the view, not the wrapper itself.
                rootView.initNewAndPromotionListUI(listHomeNews.getListData());
            }

            @Override
            public void onError(String response) {
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void getAllModules() {
        this.interactor.getAllModules(new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                L.e("getAllModules : " + response);
                ListModule listModule = new Gson().fromJson(response, ListModule.class);
                rootView.setListModules(listModule);
            }

            @Override
            public void onError(String response) {
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void validateUserCanUse(final int idModule) {
        this.interactor.validateUserCanUse(new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                L.e("response : " + response);
                LocalLifeLocation localLifeLocation = new Gson().fromJson(response, LocalLifeLocation.class);
                rootView.setLocalLifeLocation(localLifeLocation.getListData(), idModule);
            }

            @Override
            public void onError(String response) {
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void validateUserName(final String username, final String newPassword, final String oldPassword) {
        this.interactor.validateUserName(username, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                L.e("response : " + response);
                // A successful check alone starts the Firebase step; the response body is only
                // logged, not inspected.
                updatePasswordOnFirebase(username, newPassword, oldPassword);
            }

            @Override
            public void onError(String response) {
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

    private void updatePasswordOnFirebase(String username, String newPassword, String oldPassword) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Reauthentication pairs the session's email with the old password, because Firebase
        // requires a recent sign-in before updatePassword.
        AuthCredential credential = EmailAuthProvider.getCredential(AppSession.getInstance().getEmail(), oldPassword);
        // With no signed-in Firebase user, the method returns without calling the view.
        if (user != null) {
            user.reauthenticate(credential).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // The password change runs only after reauthentication succeeds, and OneId
                    // creation runs only after the change succeeds, so a failure at either step
                    // stops the chain before any server account is made.
                    user.updatePassword(newPassword).addOnCompleteListener(task1 -> {
                        if (task1.isSuccessful()) {
                            createUserOnOneId(username, newPassword, oldPassword);
                        }
                    }).addOnFailureListener(e -> {
                        rootView.showError(e.getMessage());
                    });
                }
            }).addOnFailureListener(e -> {
                rootView.showError(e.getMessage());
            });
        }
    }

    /**
     * Profile fields come from AppSession, and the new password just set on Firebase is reused as
     * the OneId password.
     */
    private void createUserOnOneId(String username, String newPassword, String oldPassword) {
        this.interactor.createUserOnOneId(
                AppSession.getInstance().getFirstName(),
                AppSession.getInstance().getLastName(),
                AppSession.getInstance().getPhoneNo(),
                AppSession.getInstance().getEmail(),
                AppSession.getInstance().getIdentityNo(),
                AppSession.getInstance().getProfileImage(),
                username,
                newPassword,
                new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                L.e("response : " + response);
                // The username is recorded on the juristic side only once the OneId account has
                // been created.
                updateUserNameOnMYSystem(username);
            }

            @Override
            public void onError(String response) {
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

    private void updateUserNameOnMYSystem(String username) {
        this.interactor.updateUserNameOnMYSystem(username, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                // This is the last link of the validateUserName chain and the only place success
                // is shown.
                rootView.showUpdateSuccess();
            }

            @Override
            public void onError(String response) {
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void checkUserIsMigrate() {
        this.interactor.checkUserIsMigrate(new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                L.e("checkUserIsMigrate : " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws if the key is missing or not a boolean; that lands in the
                    // catch, and nothing is shown to the user.
                    boolean isMigrated = jsonObject.getBoolean("isMigrated");
                    // For example, {"isMigrated": false} prompts the OneId update, while true
                    // leaves the view unchanged.
                    if (!isMigrated) {
                        rootView.showUpdateUserOneId();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String response) {
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }
}
