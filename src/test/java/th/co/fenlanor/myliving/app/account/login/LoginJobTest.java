/*
 * Checks email login end to end under Robolectric: each test builds the launcher, opens the login
 * form, submits an email and password, and waits against a StandInServer for either the resident
 * hub to start or an alert to appear. One test also calls LoginInteractorImpl.loginV2 directly
 * with the signed-in user's id and a made-up token to read the refusal message the form's handler
 * would get. AppSession is cleared before each test so isLoggedIn reflects only that test's login.
 */
package th.co.fenlanor.myliving.app.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.tap;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.firebase.auth.FirebaseAuth;
import standin.StandInServer;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.login.fragment.interactor.LoginInteractorImpl;
import th.co.fenlanor.myliving.app.account.login.fragment.view.LoginDialogFragment;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.selectapp.activity.SelectApplicationActivity;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.JsonUtils;

/** Job 2: email login from the launcher's login form, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private StandInServer server;
    /**
     * Set by logIn and read by the tests afterwards to inspect started activities and the alert
     * fragment.
     */
    private SelectApplicationActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(StandInServer.PORT);
        AppSession.getInstance().clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void logIn(String email, String password) {
        activity = Robolectric.buildActivity(SelectApplicationActivity.class).setup().get();
        // Selecting the MY Living tile and then Continue, each followed by an idle, is what adds
        // LoginDialogFragment under its TAG; the assertNotNull fails at once if that sequence
        // stops producing it.
        tap(activity.findViewById(R.id.laySelectMyLiving));
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity.findViewById(R.id.btnContinue));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment login = activity.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.TAG);
        assertNotNull(login);
        ((EditText) login.getView().findViewById(R.id.edt_login_email)).setText(email);
        ((EditText) login.getView().findViewById(R.id.edt_login_password)).setText(password);
        // The tap only sends the request; the outcome arrives later and callers wait for it.
        tap(login.getView().findViewById(R.id.btn_fragment_login_sign_in));
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of idle and a 50 ms sleep, about 10 seconds, giving background replies
        // time to post back to the main thread; it does not fail on timeout and leaves that to the
        // caller's assertions.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A final idle runs anything the last reply posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void residentLogsInAndReachesResidentHub() throws Exception {
        logIn("resident@example.com", "Resident1234");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ResidentActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(AppSession.getInstance().isLoggedIn());
        // The same account with a made-up ID token is refused, and the login form's handler reads why.
        String[] refused = new String[1];
        // getCurrentUser is non-null here because the login above signed in through FirebaseAuth;
        // only the token is made up, so the refusal concerns the token alone.
        new LoginInteractorImpl().loginV2(FirebaseAuth.getInstance().getCurrentUser().getUid(), "made-up-token", "resident@example.com",
                new CallbackListenerAdapter() { @Override public void onError(String body) { refused[0] = JsonUtils.getMessage(body); } });
        waitFor(() -> refused[0] != null);
        assertEquals("โทเค็นยืนยันตัวตนไม่ถูกต้อง กรุณาเข้าสู่ระบบใหม่", refused[0]);
    }

    @Test
    public void wrongPasswordIsRefusedWithMessage() throws Exception {
        logIn("resident@example.com", "Wrong0000");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(MyAlertDialog.TAG) != null);
        DialogFragment alert = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(MyAlertDialog.TAG);
        assertNotNull(alert);
        TextView content = alert.getDialog().findViewById(R.id.tv_my_living_dialog_content);
        // The alert shows the server's error text unchanged.
        assertEquals("The password is invalid.", content.getText().toString());
        // The caller sets no button text: the alert's own OK closes it.
        TextView ok = alert.getDialog().findViewById(R.id.tv_my_living_dialog_positive);
        // The expected label is the alert's default positive text, present because the caller set
        // none.
        assertEquals("ตกลง", ok.getText().toString());
        tap(ok);
        // Tapping the label dismisses the alert, and the failed login leaves no started activity
        // and no session.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(MyAlertDialog.TAG));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(AppSession.getInstance().isLoggedIn());
    }
}
