/*
 * Runs the full-screen sign-in form: it collects email and password or starts a Facebook login
 * through a LoginPresenter, which reports back through the LoginView methods here. Every
 * successful sign-in goes to checkHasProject, which asks the juristic API for the user's project
 * join statuses and picks the next screen. An approved project hands off to the presenter,
 * unapproved ones open the join status list, and no projects make the presenter look up rooms by
 * phone or email. The result of that lookup comes back through checkConditionToMoveVerifyUser. The
 * Realm instance opened in onCreateView is shared with the presenter and closed in onDestroy.
 */
package th.co.fenlanor.myliving.app.account.login.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.gson.Gson;

import io.realm.Realm;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.confirm.activity.ConfirmProfileActivity;
import th.co.fenlanor.myliving.app.account.create.activity.RegisterActivity;
import th.co.fenlanor.myliving.app.account.login.fragment.presenter.LoginPresenter;
import th.co.fenlanor.myliving.app.account.login.fragment.presenter.LoginPresenterImpl;
import th.co.fenlanor.myliving.app.account.manage.forgotpassword.activity.ForgotPasswordActivity;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.syncjuristichomepage.SyncJuristicHomepageActivity;
import th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.activity.ListProjectJoinStatusActivity;
import th.co.fenlanor.myliving.app.verifyuser.activity.ShowRoomInOwnerVerifyOTPActivity;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.listprojectjoin.JoinStatus;
import th.co.fenlanor.myliving.pojo.dao.listprojectjoin.ListProjectJoin;
import th.co.fenlanor.myliving.pojo.dao.listroomfinebytel.ListRoom;
import th.co.fenlanor.myliving.pojo.dao.listroomfinebytel.ListRoomFindByTel;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.L;

public class LoginFragment extends BaseFragment implements LoginView {
    /**
     * When the host activity's intent carries this value in its "flag" extra, initInstances shows
     * the expired token alert.
     */
    public static final int FLAG_TOKEN_EXPIRED = 100;
    public static final String TAG = LoginFragment.class.getSimpleName();

    @BindView(R.id.tv_fragment_login_register_now) TextView tvRegisterNow;
    @BindView(R.id.tv_fragment_login_click_here) TextView tvForgotPassword;
    @BindView(R.id.edt_login_email) EditText edtEmail;
    @BindView(R.id.edt_login_password) EditText edtPassword;

    private LoginPresenter presenter;

    /**
     * Opened in initInstances and passed to the presenter; onDestroy closes it, so the presenter
     * has to be done with it by then.
     */
    private Realm realm;

    public static LoginFragment newInstance() {
        final LoginFragment fragment = new LoginFragment();
        Bundle mBundle = new Bundle();

        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the presenter's callback manager, whatever the request code.
        presenter.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The Unbinder returned by ButterKnife.bind in initInstances is not kept, so this class
        // has no unbind step.
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        initInstances(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);

        realm = Realm.getDefaultInstance();
        presenter = new LoginPresenterImpl(realm, this, context);
        underlineTextView(tvRegisterNow);
        underlineTextView(tvForgotPassword);

        // A missing extra yields -1, so the alert shows only for exactly 100; without a fragment
        // manager it is skipped.
        int flagToken = getIntent().getIntExtra("flag", -1);
        if (flagToken == FLAG_TOKEN_EXPIRED) {
            if (getFragmentManager() != null) {
                MyAlertDialog
                        .newInstance()
                        .setTitle("Invalid token")
                        .setContent("Token not found or expired, Please re-login again")
                        .show(getFragmentManager(), MyAlertDialog.TAG);
            }
        }
    }

    @OnClick(R.id.tv_fragment_login_register_now) void onRegisterClicked() {
        startActivity(new Intent(context, RegisterActivity.class));
        playDefaultTransition();
    }

    @OnClick(R.id.tv_fragment_login_click_here) void onForgotPasswordClicked() {
        startActivity(new Intent(context, ForgotPasswordActivity.class));
        playDefaultTransition();
    }

    @OnClick(R.id.btn_fragment_login_sign_in) void onSignInClicked() {
        // The spinner stays up until the presenter answers through hideLoading, showError or a
        // navigation path that dismisses it.
        showLoadingIntermediate();
        presenter.signIn(edtEmail.getText().toString(), edtPassword.getText().toString());
    }

    /**
     * Returns false, so the long press is not consumed and Android still delivers the normal
     * click, and with it onSignInClicked, when the finger lifts.
     */
    @OnLongClick(R.id.btn_fragment_login_sign_in) boolean onSignInLongClicked() {
        return false;
    }

    @OnClick(R.id.btn_login_facebook_login) void onFacebookLoginClicked() {
        // Skips both the spinner and the login when the fragment is detached, since facebookLogin
        // needs an activity.
        if (getActivity() == null) return;
        showLoadingIntermediate();
        presenter.facebookLogin(getActivity());
    }

    @Override
    public void navigateToConfirmProfile(String graphResponse, String token, String fbAccount) {
        dismissLoadingIntermediate();
        Intent intent = new Intent(context, ConfirmProfileActivity.class);
        intent.putExtra("graph_response", graphResponse);
        intent.putExtra("token", token);
        intent.putExtra("facebookId", fbAccount);
        startActivity(intent);
        playDefaultTransition();
    }

    @Override
    public void navigateToMainPage() {
        Log.e("CryptoUtils", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        checkHasProject();
    }

    /**
     * Reached when the room lookup returns nothing. CLEAR_TASK together with NEW_TASK starts the
     * homepage as the root of a new task, so Back cannot return to login.
     */
    void goToMainActivity() {
        Intent intent = new Intent(context, SyncJuristicHomepageActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        playDefaultTransition();
    }

    @Override
    public void goJuristicActivity() {
        Intent intent = new Intent(context, ResidentActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        playDefaultTransition();
    }

    @Override
    public void checkConditionToMoveVerifyUser(List<ListRoom> listRoom) {
        if (listRoom != null && listRoom.size() > 0) {
            ListRoomFindByTel listRoomFinBy = new ListRoomFindByTel();
            listRoomFinBy.setListData(listRoom);
            Intent intent = new Intent(getContext(), ShowRoomInOwnerVerifyOTPActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("listRoomFineByTel", new Gson().toJson(listRoomFinBy));
            startActivity(intent);
            playDefaultTransition();
        } else {
            goToMainActivity();
        }
    }

    /**
     * Builds the listProjectJoinStatus request with the encrypted member id; a JSONException is
     * only printed and the request still goes out.
     */
    private void checkHasProject() {
        JSONObject json = new JSONObject();
        try {
            json.put("functionName", "listProjectJoinStatus");
            json.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postJuristic(json.toString(), "", new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                dismissLoadingIntermediate();
                Gson gson = new Gson();
                ListProjectJoin listProjectJoinStatus = gson.fromJson(response, ListProjectJoin.class);
                int countJoinStatus = 0;
                Boolean isSuccess = false;
                // Example: statuses Y, N mark the user joined and call the presenter at the first
                // entry, so the end check at count 2 skips navigation. Statuses P, N reach count 2
                // with isSuccess false and open the join status list.
                if (listProjectJoinStatus.getListData().size() > 0) {
                    for (JoinStatus status : listProjectJoinStatus.getListData()) {
                        countJoinStatus++;
                        L.e("TESTTTTT -> "+ status.getApproveStatus());
                        // Only the first approved entry calls listProjectMemberByUser, so it
                        // runs once however many projects are approved.
                        if (!isSuccess && status.getApproveStatus().equals("Y")) {
                            AppSession.getInstance().setJoinJuristicStatus(true);
                            presenter.listProjectMemberByUser();
                            isSuccess = true;
                        }

                        // after the last entry, with no approved project, show the join status list
                        if (listProjectJoinStatus.getListData().size() == countJoinStatus) {
                            if (!isSuccess)
                                AppSession.getInstance().setJoinJuristicStatus(false);

                            if (!isSuccess) {
                                goToProjectJoinStatusActivity();
                            }

                        }
                    }
                } else {
                    // No rows: mark the user as not joined and let the presenter look up rooms by
                    // the session's phone number and email; its answer arrives through
                    // checkConditionToMoveVerifyUser.
                    AppSession.getInstance().setJoinJuristicStatus(false);
                    presenter.findUserInProjectByTelephoneOREmail(AppSession.getInstance().getPhoneNo(), AppSession.getInstance().getEmail());
                }
            }

            @Override
            public void onError(String message) {
                dismissLoadingIntermediate();
                showError(message);
            }

            @Override
            public void onFailure(Throwable e) {
                dismissLoadingIntermediate();
                showError(e.getMessage());
            }
        });
    }

    private void goToProjectJoinStatusActivity() {
        // Uses no task flags, unlike the other routes out, and finish follows the start.
        startActivity(new Intent(getActivity(), ListProjectJoinStatusActivity.class));
        finish();
    }

    @Override
    public String getEmail() {
        return edtEmail.getText().toString();
    }

    @Override
    public String getPassword() {
        return edtPassword.getText().toString();
    }

    @Override
    public void reAuthFacebook() {
        presenter.facebookLogin(getActivity());
    }

    @Override
    public void hideLoading() {
        dismissLoadingIntermediate();
    }

    @Override
    public void showError(String message) {
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog
                    .newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }
}
