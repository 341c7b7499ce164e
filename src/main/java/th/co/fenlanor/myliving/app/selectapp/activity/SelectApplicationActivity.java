/*
 * Decides where the app opens at launch. It first applies the session language to the resources. A
 * signed-in user whose current app is "S" goes straight to MainMyServiceActivity. Any other
 * signed-in user triggers a chain of two server calls: checkHasProject, then possibly
 * findUserInProjectByTelephoneOREmail, then checkConditionToMoveVerifyUser, which picks a
 * resident, join-status, OTP-verify or juristic-homepage screen. A signed-out user gets
 * SelectApplicationFragment in content_container. Both network calls report failures through
 * showError.
 */
package th.co.fenlanor.myliving.app.selectapp.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.login.fragment.view.LoginDialogFragment;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.selectapp.fragment.view.SelectApplicationFragment;
import th.co.fenlanor.myliving.app.syncjuristichomepage.SyncJuristicHomepageActivity;
import th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.activity.ListProjectJoinStatusActivity;
import th.co.fenlanor.myliving.app.verifyuser.activity.ShowRoomInOwnerVerifyOTPActivity;
import th.co.fenlanor.myliving.base.BaseActivity;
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
import th.co.elvebex.myservice.app.mainmyservice.activity.MainMyServiceActivity;

public class SelectApplicationActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);


        // Only the exact value "TH" selects the Thai locale; any other stored language, including
        // lower-case "th", falls back to English.
        Log.e("Current Language : ", AppSession.getInstance().getAppLanguage());
        Configuration config = new Configuration();
        if (AppSession.getInstance().getAppLanguage().equals("TH")) {
            config.locale = new Locale("TH");
        } else {
            config.locale = Locale.ENGLISH;
        }
        // The configuration carries nothing but the locale. Resource strings read after this
        // point, such as R.string.proj_own in the room lookup, use the chosen language.
        getResources().updateConfiguration(config, null);

        if (AppSession.getInstance().isLoggedIn()){

            if (AppSession.getInstance().getCurrentApp().equals("S")){
                goToMainServices();
            }else {
                checkHasProject();
            }
        }else {

            // On recreation the fragment manager re-attaches the fragment it already holds, so
            // adding it again here would stack a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content_container, SelectApplicationFragment.newInstance(),
                                SelectApplicationFragment.TAG)
                        .commit();

            }
        }

    }

    /**
     * Posts a JSON request with the function name, the user's phone and email, and the
     * project-owner string from resources. The parsed room list goes to
     * checkConditionToMoveVerifyUser. It is reached only from checkHasProject, when the user has
     * joined no project.
     */
    private void findUserInProjectByTelephoneOREmail(String ownTelephone,String ownEMail) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("functionName",
                    "findUserInProjectByTelephoneOREmail");
            jsonObject.put("ownTelephone",ownTelephone);
            jsonObject.put("ownEmail",ownEMail);

            jsonObject.put("projOwn", Contextor.getInstance().getContext().getResources().getString(R.string.proj_own));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postJuristic(jsonObject.toString(), "",
                new CallbackListener() {
                    @Override
                    public void onSuccess(String responseBody) {



                        // The whole response body is mapped onto ListRoomFindByTel; only its list
                        // field is used.
                        ListRoomFindByTel listData =
                                new Gson().fromJson(responseBody, ListRoomFindByTel.class);

                        checkConditionToMoveVerifyUser(listData.getListData());

                    }

                    @Override
                    public void onError(String errors) {
                        showError(errors);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showError(throwable.getMessage());

                    }
                });

    }

    /**
     * Shows an alert titled "Error". Both network callbacks send server errors and throwable
     * messages here.
     */
    public void showError(String message) {
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getSupportFragmentManager(), MyAlertDialog.TAG);
        }
    }


    /**
     * A non-empty room list is re-wrapped and passed as JSON under the extra key
     * "listRoomFineByTel", so the receiving screen must read that exact key. A null or empty list
     * leads to SyncJuristicHomepageActivity instead.
     */
    public void checkConditionToMoveVerifyUser(List<ListRoom> listRom) {
        if (listRom != null && listRom.size() >

                0) {
            ListRoomFindByTel listRoomFindByTel = new ListRoomFindByTel();
            listRoomFindByTel.setListData(listRom);
            //case have at least 1 room move to select room
            Intent intent = new Intent(getApplicationContext(), ShowRoomInOwnerVerifyOTPActivity.class);
            // CLEAR_TASK removes this activity together with the rest of the task, which is why
            // this branch does not call finish().
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("listRoomFineByTel", new Gson().toJson(listRoomFindByTel));
            startActivity(intent);
            playDefaultTransition();
        } else {
            goToMainActivity();
        }
    }

    /**
     * Asks the server for the member's project join statuses, identifying the member by the
     * encrypted member id from the session.
     */
    private void checkHasProject() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("functionName",
                    "listProjectJoinStatus");
            jsonObject.put("userIdentify",
                    CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postJuristic(jsonObject.toString(), "",
                new CallbackListener() {
                    @Override
                    public void onSuccess(String responseBody) {
                        L.e("RESTPONW : " + responseBody);
                        ListProjectJoin listData =
                                new Gson().fromJson(responseBody, ListProjectJoin.class);

                        // i counts the items visited and ii counts approvals. For statuses N, P, N
                        // with no "Y", i reaches 3 on the last item while ii is still 0, so the
                        // join-status screen opens. For N, Y the second item navigates and the
                        // loop breaks before the size check.
                        int ii = 0;
                        int i = 0;
                        if (listData.getListData().size() > 0) {
                            for (JoinStatus listDatum : listData.getListData()) {
                                i++;
                                L.e("TESTTTTT -> " + listDatum.getApproveStatus());
                                // The first "Y" wins; later entries are never inspected.
                                if (listDatum.getApproveStatus().equals("Y")) {
                                    ii++;
                                    AppSession.getInstance().setJoinJuristicStatus(true);
                                    goJuristicActivity();
                                    break;
                                }


                                // Because the loop breaks on any approval, ii is always 0 whenever
                                // this check runs; it fires only on the final item.
                                if (listData.getListData().size() == i) {
                                    if (ii == 0) {
                                        AppSession.getInstance().setJoinJuristicStatus(false);
                                        goToProjectJoinStatusActivity();
                                    }
                                }

                            }
                        } else {
                            // With no joined projects the join flag is cleared and the flow falls
                            // back to looking up rooms by the session phone and email.
                            AppSession.getInstance().setJoinJuristicStatus(false);
                            L.e("AppSession.getInstance().getPhoneNo() :" + AppSession.getInstance().getPhoneNo());
                            findUserInProjectByTelephoneOREmail(AppSession.getInstance().getPhoneNo(),
                            AppSession.getInstance().getEmail());

                        }
                    }

                    @Override
                    public void onError(String errors) {
                        showError(errors);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showError(throwable.getMessage());

                    }
                });

    }

    /**
     * Each goTo helper finishes this activity after starting the target, so routing leaves nothing
     * of this screen behind.
     */
    private void goToMainActivity() {
        startActivity(new Intent(this, SyncJuristicHomepageActivity.class));
        finish();
    }

    private void goToProjectJoinStatusActivity() {
        startActivity(new Intent(this, ListProjectJoinStatusActivity.class));
        finish();
    }

    private void goJuristicActivity() {
        startActivity(new Intent(this, ResidentActivity.class));
        finish();
    }

    private void goToMainServices(){
        startActivity(new Intent(this, MainMyServiceActivity.class));
        finish();
    }

    /**
     * Forwards results to the login fragment found by its tag. That fragment must be attached when
     * a result arrives, because the lookup result is used directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.TAG).
                onActivityResult(requestCode, resultCode, data);
    }

    /**
     * super.onBackPressed is not called, so Back only plays the transition; it does not pop
     * fragments or close the activity.
     */
    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
