/*
 * Drives the account screens end to end under Robolectric against a StandInServer started for each
 * test: the launcher's login form, the Facebook sign-in page, registration, the first-login
 * profile form, and the forgotten-password path through OTP and reset. Each test builds a real
 * activity, types into its fields and taps its buttons. It then takes the intent that screen
 * started and builds the next activity from it, so one screen's output becomes the next one's
 * input. AppSession and FirebaseAuth are singletons that outlive activities, so both are reset
 * before each test. Helpers idle the main looper after taps so posted work runs before assertions
 * read views or dialogs.
 */
package th.co.fenlanor.myliving.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.tap;
import static th.co.fenlanor.myliving.JobTestSupport.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import th.co.fenlanor.myliving.app.selectapp.activity.SelectApplicationActivity;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.confirm.activity.ConfirmProfileActivity;
import th.co.fenlanor.myliving.app.account.create.activity.RegisterActivity;
import th.co.fenlanor.myliving.app.account.manage.forgotpassword.activity.ForgotPasswordActivity;
import th.co.fenlanor.myliving.app.account.manage.resetpassword.activity.ResetPasswordActivity;
import th.co.fenlanor.myliving.app.otp.activity.ConfirmOtpActivity;
import th.co.fenlanor.myliving.app.profile.term.activity.TermActivity;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.syncjuristichomepage.SyncJuristicHomepageActivity;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.utilities.AppSession;

/** Jobs 3-6 from the launcher's login form: Facebook login, registration, first-login profile, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    /**
     * Created in setUp and stopped in tearDown, so each test talks to a fresh server bound to the
     * fixed StandInServer.PORT.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(StandInServer.PORT);
        // Without this reset, isLoggedIn and getEmail could still report a session left by an
        // earlier test, and the login assertions would pass for the wrong reason.
        AppSession.getInstance().clear();
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void tearDown() {
        // Stopping releases the fixed port so the next test's setUp can bind it again.
        server.stop();
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper, such as work a click handler posted,
        // so callers can read the result right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText fires the field's text watchers, which is how the forms under test refresh their
     * error labels and enable or disable their buttons as each value is typed.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // The idle after the tap lets whatever the click posted run before the caller asserts.
        tap(a.findViewById(id));
        idle();
    }

    /** Waits for the next activity the given one starts and returns its intent. */
    private static Intent started(Activity a, Class<?> expected) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity below
        // consumes exactly the one that ended the wait.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        // The intent names its target only by class name, so the check compares names; a different
        // target fails here with both names in the message.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the app's alert dialog and returns its text, then closes it. */
    private static String alert(FragmentActivity a) throws InterruptedException {
        // The alert is located by MyAlertDialog.TAG, so only one such alert can be read at a time;
        // it may appear only after a server reply, hence the wait.
        waitFor(() -> alertDialog(a) != null);
        DialogFragment dialog = alertDialog(a);
        assertNotNull("no alert shown", dialog);
        String text = ((TextView) dialog.getDialog().findViewById(R.id.tv_my_living_dialog_content)).getText().toString();
        // Dismissing removes the tagged fragment, so the next call waits for a new alert instead
        // of reading this one again.
        dialog.dismiss();
        idle();
        return text;
    }

    private static DialogFragment alertDialog(FragmentActivity a) {
        // findFragmentByTag returns null when no alert is showing, and the cast leaves that null
        // unchanged for the wait loop.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(MyAlertDialog.TAG);
    }

    /** The login form the launcher shows after "MY Living" is chosen. */
    private static SelectApplicationActivity loginScreen() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and can be tapped.
        SelectApplicationActivity start = Robolectric.buildActivity(SelectApplicationActivity.class).setup().get();
        // Continue opens the login form that the tests then reach through this same activity's
        // findViewById.
        tap(start.findViewById(R.id.btnContinue));
        return start;
    }

    /** Signs in on the Facebook sign-in page the login screen's Facebook button opens. */
    private static void facebookSignIn(SelectApplicationActivity login, String email, String password) throws InterruptedException {
        click(login, R.id.btn_login_facebook_login);
        // The Facebook button shows a platform AlertDialog; the latest one Robolectric recorded is
        // taken as the sign-in page.
        AlertDialog page = ShadowAlertDialog.getLatestAlertDialog();
        // The page's custom view holds a container whose child at index 0 is the email field and
        // at index 1 is the password field, so reordering that layout breaks this helper.
        ViewGroup form = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.custom)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(email);
        ((EditText) form.getChildAt(1)).setText(password);
        // The positive button submits the sign-in; its outcome arrives later, so callers follow it
        // with started() or alert().
        tap(page.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void facebookLoginCancelledThenLaterLoginOpensResidentHub() throws Exception {
        // Checks first that a cancelled attempt starts nothing and leaves no session, then that
        // the same form still completes a later sign-in.
        SelectApplicationActivity login = loginScreen();
        click(login, R.id.btn_login_facebook_login);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        // The cancel is reported only as a toast, polled because it may show after the tap
        // returns.
        waitFor(() -> "Cancel Login".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppSession.getInstance().isLoggedIn());

        // an account already linked to this Facebook user goes straight to its session
        facebookSignIn(login, "resident@example.com", "Facebook1234");
        started(login, ResidentActivity.class);
        assertTrue(AppSession.getInstance().isLoggedIn());
        assertEquals("resident@example.com", AppSession.getInstance().getEmail());
    }

    @Test
    public void registerWithEmailCreatesAccountAndOpensJoinScreen() throws Exception {
        SelectApplicationActivity login = loginScreen();
        click(login, R.id.tv_fragment_login_register_now);
        // Building from the captured intent gives RegisterActivity whatever extras the login
        // screen put there.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started(login, RegisterActivity.class)).setup().get();

        type(register, R.id.edt_register_first_name, "Kanya");
        type(register, R.id.edt_register_last_name, "Srisuk");
        type(register, R.id.edt_register_phone_number, "0891112222");
        type(register, R.id.edt_register_email, "kanya@example.com");
        type(register, R.id.edt_register_identity_no, "1100100100555");
        type(register, R.id.edt_register_username, "kanya55");
        type(register, R.id.edt_register_password, "Kanya5555");
        type(register, R.id.edt_register_password_confirm, "Kanya5555");
        // All eight fields filled and a password with letters and digits matched by its
        // confirmation must enable the button, or the click below would do nothing.
        assertTrue(register.findViewById(R.id.btn_register_confirm).isEnabled());
        click(register, R.id.btn_register_confirm);

        // A new account opens SyncJuristicHomepageActivity rather than the resident hub, and the
        // session already holds the submitted email and first name.
        started(register, SyncJuristicHomepageActivity.class);
        assertTrue(AppSession.getInstance().isLoggedIn());
        assertEquals("kanya@example.com", AppSession.getInstance().getEmail());
        assertEquals("Kanya", AppSession.getInstance().getFirstName());
    }

    @Test
    public void registerRefusesWeakPasswordTakenUsernameAndTakenEmail() throws Exception {
        // Built with no intent, since this test checks only the form's own validation and the
        // server's refusals.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edt_register_first_name, "Kanya");
        type(register, R.id.edt_register_last_name, "Srisuk");
        type(register, R.id.edt_register_phone_number, "0891112222");
        type(register, R.id.edt_register_email, "kanya@example.com");
        type(register, R.id.edt_register_username, "resident01");

        // a password without a digit: the rule is shown and the button stays off
        type(register, R.id.edt_register_password, "abcdefgh");
        type(register, R.id.edt_register_password_confirm, "abcdefgh");
        TextView passwordError = register.findViewById(R.id.tv_error_password);
        assertEquals(View.VISIBLE, passwordError.getVisibility());
        // The error text is compared literally with the app's Thai message, so rewording that
        // string fails this test.
        assertEquals("รหัสผ่านต้องประกอบไปด้วยตัวเลขและตัวอักษรภาษาอังกฤษพิมพ์อย่างน้อย 1 ตัว", passwordError.getText().toString());
        assertFalse(register.findViewById(R.id.btn_register_confirm).isEnabled());

        type(register, R.id.edt_register_password, "Kanya5555");
        type(register, R.id.edt_register_password_confirm, "Kanya5555");
        // Replacing both fields with a letters-and-digits password clears the rule and re-enables
        // the button.
        assertTrue(register.findViewById(R.id.btn_register_confirm).isEnabled());

        // a username another member holds
        click(register, R.id.btn_register_confirm);
        // Each refusal arrives as a MyAlertDialog; alert() reads and dismisses it so the same form
        // can be submitted again.
        assertEquals("ชื่อผู้ใช้นี้ถูกใช้แล้ว", alert(register));

        // a free username with an email already registered
        type(register, R.id.edt_register_username, "kanya55");
        type(register, R.id.edt_register_email, "resident@example.com");
        click(register, R.id.btn_register_confirm);
        // Only the email changed to one the test expects the server to hold, and the alert text is
        // checked exactly as the app shows it.
        assertEquals("Email Already to use", alert(register));

        // After both refusals the form started no screen and stored no session.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(AppSession.getInstance().isLoggedIn());
    }

    @Test
    public void firstFacebookLoginCompletesProfileAndOpensJoinScreen() throws Exception {
        SelectApplicationActivity login = loginScreen();
        // This sign-in has no existing account, so instead of a session the login screen opens
        // ConfirmProfileActivity.
        facebookSignIn(login, "anan@example.com", "Facebook5678");
        Intent intent = started(login, ConfirmProfileActivity.class);
        // Built from the started intent, so the prefilled names and email below are whatever the
        // login screen passed along.
        ConfirmProfileActivity confirm = Robolectric.buildActivity(ConfirmProfileActivity.class, intent).setup().get();
        assertEquals("Anan", ((EditText) confirm.findViewById(R.id.edt_register_first_name)).getText().toString());
        assertEquals("Chai Dee", ((EditText) confirm.findViewById(R.id.edt_register_last_name)).getText().toString());
        assertEquals("anan@example.com", ((EditText) confirm.findViewById(R.id.edt_register_email)).getText().toString());

        // the terms link shows the terms page
        click(confirm, R.id.tv_term);
        // The terms link starts TermActivity; it is built here only to check that its text holds
        // the terms heading.
        TermActivity term = Robolectric.buildActivity(TermActivity.class, started(confirm, TermActivity.class)).setup().get();
        assertTrue(((TextView) term.findViewById(R.id.tv_term)).getText().toString().contains("ข้อกำหนดและเงื่อนไขการใช้งาน"));

        type(confirm, R.id.edt_register_phone_number, "0897778888");
        type(confirm, R.id.edt_register_username, "anan77");
        // the password first, then its confirmation: the confirmation's match makes the password count again
        type(confirm, R.id.edt_register_password, "Anan7777");
        type(confirm, R.id.edt_register_password_confirm, "Anan7777");
        // Phone, username and both password fields complete the form, which the button must
        // reflect before it is clicked.
        assertTrue(confirm.findViewById(R.id.btn_confirm_profile_confirm).isEnabled());
        click(confirm, R.id.btn_confirm_profile_confirm);

        // Completing the profile ends like registration: SyncJuristicHomepageActivity opens with
        // the session filled in.
        started(confirm, SyncJuristicHomepageActivity.class);
        assertTrue(AppSession.getInstance().isLoggedIn());
        assertEquals("anan@example.com", AppSession.getInstance().getEmail());
        assertEquals("Anan", AppSession.getInstance().getFirstName());
    }

    @Test
    public void forgottenPasswordResetByOtpRefusesWrongOtpAndLetsNewPasswordIn() throws Exception {
        SelectApplicationActivity login = loginScreen();
        click(login, R.id.tv_fragment_login_click_here);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, started(login, ForgotPasswordActivity.class)).setup().get();
        // An address with nothing after the at sign keeps the confirm control disabled.
        type(forgot, R.id.edt_forgot_password_email, "neighbour@");
        assertFalse(forgot.findViewById(R.id.tv_forgot_password_confirm).isEnabled());
        type(forgot, R.id.edt_forgot_password_email, "nobody@example.com");
        // A complete address enables the control even though the server knows no such account;
        // that check happens only on submit.
        assertTrue(forgot.findViewById(R.id.tv_forgot_password_confirm).isEnabled());
        click(forgot, R.id.tv_forgot_password_confirm);
        // The unknown address is refused with an alert, and nothing is started.
        assertEquals("ไม่พบอีเมลนี้ในระบบ", alert(forgot));

        type(forgot, R.id.edt_forgot_password_email, "neighbour@example.com");
        click(forgot, R.id.tv_forgot_password_confirm);

        Intent otpIntent = started(forgot, ConfirmOtpActivity.class);
        // The OTP screen is told which flow and member it serves through the flag and member_id
        // extras; both values are checked literally.
        assertEquals(109, otpIntent.getIntExtra("flag", 0));
        assertEquals(1002, otpIntent.getIntExtra("member_id", 0));
        ConfirmOtpActivity otp = Robolectric.buildActivity(ConfirmOtpActivity.class, otpIntent).setup().get();
        // The OTP screen shows the address the code was sent to, taken from its intent.
        assertEquals("neighbour@example.com", ((TextView) otp.findViewById(R.id.tv_confirm_otp_email)).getText().toString());

        type(otp, R.id.edt_otp, "000000");
        click(otp, R.id.tv_confirm_otp);
        assertEquals("รหัส OTP ไม่ถูกต้อง", alert(otp));
        // A wrong code only raises an alert; the reset screen is not started.
        assertNull(shadowOf(otp).getNextStartedActivity());

        type(otp, R.id.edt_otp, "123456");
        click(otp, R.id.tv_confirm_otp);
        Intent resetIntent = started(otp, ResetPasswordActivity.class);
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, resetIntent).setup().get();
        // On this path the reset form hides the old-password field, so only the new password and
        // its confirmation are filled.
        assertEquals(View.GONE, reset.findViewById(R.id.lay_reset_password_old_password).getVisibility());
        type(reset, R.id.edt_reset_password_new_password, "Renewed2024");
        type(reset, R.id.edt_reset_password_confirm_password, "Renewed2024");
        click(reset, R.id.tv_confirm_reset_password);
        assertEquals("เปลี่ยนรหัสผ่านเรียบร้อย", alert(reset));

        // the old password is refused, the new one logs in
        type(login, R.id.edt_login_email, "neighbour@example.com");
        type(login, R.id.edt_login_password, "Neighbour1234");
        click(login, R.id.btn_fragment_login_sign_in);
        // The old password now fails with the server's message.
        assertEquals("The password is invalid.", alert(login));
        type(login, R.id.edt_login_password, "Renewed2024");
        click(login, R.id.btn_fragment_login_sign_in);
        // The new password reaches the resident hub, proving the reset reached the account.
        started(login, ResidentActivity.class);
        assertTrue(AppSession.getInstance().isLoggedIn());
    }
}
