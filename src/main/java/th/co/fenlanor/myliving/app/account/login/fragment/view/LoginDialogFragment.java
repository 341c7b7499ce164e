/*
 * Runs a sign-in screen that sits on the fragment back stack: it collects email and password or
 * starts a Facebook login through a LoginPresenter, and the presenter calls back through the
 * LoginView methods here to move on. After a successful sign-in, navigateToMainPage does one of
 * two things. Outside the "L" app it pops this screen and notifies a registered
 * RequestServiceFragment. In the "L" app it asks the juristic API for the user's project join
 * statuses, and that answer picks the next screen: an approved project hands off to the presenter,
 * unapproved ones open the join status list, and no projects trigger a room lookup by phone or
 * email that ends in OTP verification or the juristic homepage. The Realm instance opened in
 * onCreateView is shared with the presenter and closed in onDestroy.
 */
package th.co.fenlanor.myliving.app.account.login.fragment.view;

import android.content.Intent;
import android.content.res.Resources;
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
import butterknife.Unbinder;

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
import th.co.fenlanor.myliving.base.Contextor;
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
import th.co.elvebex.myservice.app.requestservice.fragment.view.RequestServiceFragment;

public class LoginDialogFragment extends BaseFragment implements LoginView {
    /**
     * Receives onLoginSuccess after a sign-in outside the "L" app; it stays null until
     * setListenter is called, and while null that callback is skipped.
     */
    private RequestServiceFragment listener;
    /**
     * Back-stack name used by the inclusive pops in navigateToMainPage and onViewClicked; those
     * pops only remove this screen if it was added to the back stack under this name.
     */
    public static final String TAG = LoginDialogFragment.class.getSimpleName();
    /**
     * Set in onCreateView and released in onDestroyView; calling unbind a second time throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    public interface OnLoginSuccessListener {
        void onLoginSuccess();
    }
    /**
     * Value of the host activity intent's "flag" extra that makes initInstances show the expired
     * token alert.
     */
    public static final int FLAG_TOKEN_EXPIRED = 100;

    @BindView(R.id.tv_fragment_login_register_now) TextView tvRegisterNow;
    @BindView(R.id.tv_fragment_login_click_here) TextView tvForgotPassword;
    @BindView(R.id.edt_login_email) EditText edtEmail;
    @BindView(R.id.edt_login_password) EditText edtPassword;

    private LoginPresenter presenter;

    /**
     * Opened in initInstances and handed to the presenter, so the presenter's use of it has to end
     * before onDestroy closes it.
     */
    private Realm realm;

    /**
     * Attaches an empty arguments bundle; the fragment takes no parameters.
     */
    public static LoginDialogFragment newInstance() {
        final LoginDialogFragment fragment = new LoginDialogFragment();
        Bundle mBundle = new Bundle();

        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("onActivityResult Fragment");
        presenter.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The layout is bound inside initInstances before the underline and alert steps, because
        // those steps read the bound text views.
        View rootView = inflater.inflate(R.layout.fragment_login_dialog, container, false);
        initInstances(rootView);
        unbinder = ButterKnife.bind(this, rootView);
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

        // getIntent reads the host activity's intent; when the extra is absent the default -1
        // never matches, so the alert shows only for a flag of exactly 100.
        int flagToken = getIntent().getIntExtra("flag", -1);
        if (flagToken == FLAG_TOKEN_EXPIRED) {
            // Without a fragment manager the alert is skipped silently.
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
        // The spinner stays up until the presenter calls back through hideLoading, showError or a
        // navigation method that dismisses it.
        showLoadingIntermediate();
        L.e("onSignInClicked");
        presenter.signIn(edtEmail.getText().toString(), edtPassword.getText().toString());
    }

    @OnClick(R.id.btn_login_facebook_login) void onFacebookLoginClicked() {
        // Returns before showing the spinner when the fragment is detached, since facebookLogin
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
        L.e("move navigateToMainPage : ");
        Log.e("CryptoUtils", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        Log.e("CryptoUtils", AppSession.getInstance().getCurrentApp());

        // In the "L" app the spinner stays up until checkHasProject's response arrives; any other
        // app value closes this screen right away.
        if (AppSession.getInstance().getCurrentApp().equals("L")) {
            checkHasProject();
        } else {
            dismissLoadingIntermediate();
            // 1 = pop inclusive of the entry tagged TAG
            getActivity().getSupportFragmentManager().popBackStack(TAG, 1);
            if (listener != null) {
                L.e("move navigateToMainPage listener : ");
                listener.onLoginSuccess();
            }
        }
    }


    /**
     * Fallback route when the room lookup finds nothing. CLEAR_TASK together with NEW_TASK makes
     * the homepage the root of a new task, so Back cannot return to login.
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

    /**
     * Posts listProjectJoinStatus with the encrypted member id. A JSONException while building is
     * only printed, and the request is still sent with whatever fields were put.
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
                // Dismissed first, so the spinner is gone on every success branch, including the
                // hand-off to the presenter.
                dismissLoadingIntermediate();
                Gson gson = new Gson();
                ListProjectJoin listProjectJoinStatus = gson.fromJson(response, ListProjectJoin.class);
                int countJoinStatus = 0;
                Boolean isSuccess = false;
                // Example: statuses N, Y, Y set the flag true and call the presenter once, at the
                // second entry; the third entry's end check sees isSuccess true and does nothing.
                // Statuses N, P reach the end check at count 2 with isSuccess false and open the
                // join status list.
                if (listProjectJoinStatus.getListData().size() > 0) {
                    for (JoinStatus status : listProjectJoinStatus.getListData()) {
                        countJoinStatus++;
                        L.e("TESTTTTT -> "+ status.getApproveStatus());
                        // Only the first approved entry calls listProjectMemberByUser, so two
                        // approved projects still make one call.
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
                    // No project rows at all: mark the user as not joined and search instead for
                    // rooms tied to the session's phone number or email.
                    AppSession.getInstance().setJoinJuristicStatus(false);
                    L.e("AppSession.getInstance().getPhoneNo() :" + AppSession.getInstance().getPhoneNo());
                    findUserInProjectByTelephoneOREmail(AppSession.getInstance().getPhoneNo(), AppSession.getInstance().getEmail());
                }
            }

            @Override
            public void onError(String message) {
                // showError dismisses the spinner itself, so the error paths need no separate
                // dismiss call.
                showError(message);
            }

            @Override
            public void onFailure(Throwable e) {
                showError(e.getMessage());
            }
        });
    }

    /**
     * The proj_own resource is read through the context held by Contextor rather than the
     * fragment's own, and is sent as projOwn next to the phone number and email.
     */
    private void findUserInProjectByTelephoneOREmail(String phoneNo, String email) {
        JSONObject json = new JSONObject();
        try {
            json.put("functionName", "findUserInProjectByTelephoneOREmail");
            json.put("ownTelephone", phoneNo);
            json.put("ownEmail", email);
            Resources resources = Contextor.getInstance().getContext().getResources();
            json.put("projOwn", resources.getString(R.string.proj_own));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postJuristic(json.toString(), "", new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ListRoomFindByTel listRoomFindByTel = gson.fromJson(response, ListRoomFindByTel.class);
                // The parsed room list goes straight to checkConditionToMoveVerifyUser, which
                // treats a null list and an empty list the same way.
                checkConditionToMoveVerifyUser(listRoomFindByTel.getListData());
            }

            @Override
            public void onError(String message) {
                showError(message);
            }

            @Override
            public void onFailure(Throwable e) {
                showError(e.getMessage());
            }
        });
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

    private void goToProjectJoinStatusActivity() {
        // Starts the join status list without task flags and then calls finish, unlike
        // goToMainActivity, which clears the task.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, edtEmail and edtPassword are null, so getEmail and getPassword work only
        // while the view exists.
        unbinder.unbind();
    }

    @OnClick(R.id.btnCloseAll)
    public void onViewClicked() {
        L.e("onClick onViewClicked");
        getActivity().getSupportFragmentManager().popBackStack(TAG, 1);
    }


    /**
     * Registers the listener that navigateToMainPage notifies; passing null turns that
     * notification off.
     */
    public void setListenter(RequestServiceFragment listener) {
        this.listener = listener;
    }
}
