/*
 * Drives a logged-in resident through the profile flows with Robolectric, against a local
 * StandInServer on a fixed port: editing personal data, uploading a photo, resetting the password
 * by OTP, changing the password, the OneID migration prompt, switching language and logging out.
 * Each test logs in through JobTestSupport.logIn, then builds activities one at a time. A screen
 * change is checked by taking the next started intent from the shadow of the starting activity and
 * passing that intent to Robolectric.buildActivity, so the target sees the same extras. Taps are
 * followed by idling the main looper so posted work runs, and waitFor polls for results that
 * arrive from the server on other threads. The AppSession singleton and the FirebaseAuth instance
 * carry state between screens, and the tests assert on both after each flow.
 */
package th.co.fenlanor.myliving.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.logIn;
import static th.co.fenlanor.myliving.JobTestSupport.tap;
import static th.co.fenlanor.myliving.JobTestSupport.texts;
import static th.co.fenlanor.myliving.JobTestSupport.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.auth.FirebaseAuth;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.login.activity.LoginActivity;
import th.co.fenlanor.myliving.app.account.manage.resetpassword.activity.ResetPasswordActivity;
import th.co.fenlanor.myliving.app.language.activity.ChangeLanguageActivity;
import th.co.fenlanor.myliving.app.otp.activity.ConfirmOtpActivity;
import th.co.fenlanor.myliving.app.profile.personal.activity.PersonalActivity;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.dialog.UpdateOneIdDialog;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.view.JuristicMainDashBoardFragment;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.resident.main.fragment.view.ResidentFragment;
import th.co.fenlanor.myliving.app.selectapp.activity.SelectApplicationActivity;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.utilities.AppSession;

/** Jobs 7-12 of a logged-in resident: profile, passwords, OneID prompt, language, log out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    /**
     * Reassigned in the session test when the server is restarted, so tearDown always stops
     * whichever server is current.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Every test starts its own server on the same port; tearDown stops it so the next test's
        // setUp can bind that port again.
        server = StandInServer.start(StandInServer.PORT);
        // AppSession and FirebaseAuth are process-wide singletons, so both are reset here;
        // otherwise a login left by an earlier test would carry into this one.
        AppSession.getInstance().clear();
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        // Runs every task already queued on the main looper. Without it, work that a click posts
        // would not run before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText puts the text straight into the field without focus changes or key events; any
     * TextWatcher on the field still fires.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(View v) {
        // Every tap is followed by an idle so the click's posted effects, such as fragment
        // transactions, are applied before the caller reads the UI.
        tap(v);
        idle();
    }

    /**
     * Waits until some activity start is recorded, then consumes it with getNextStartedActivity so
     * a later call sees only the next start. It asserts the target class by name and returns the
     * intent so the caller can build that screen with its extras.
     */
    private static Intent started(Activity a, Class<?> expected) throws InterruptedException {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the app's alert in the fragment manager, returns its text and leaves it shown. */
    private static DialogFragment alert(FragmentManager fm) throws InterruptedException {
        // Polls until a fragment tagged MyAlertDialog.TAG is present, because the alert is shown
        // only after a server reply.
        waitFor(() -> fm.findFragmentByTag(MyAlertDialog.TAG) != null);
        return (DialogFragment) fm.findFragmentByTag(MyAlertDialog.TAG);
    }

    private static String text(DialogFragment dialog) {
        // Works only on a dialog that has been created, since getDialog is read directly to find
        // the content view.
        return ((TextView) dialog.getDialog().findViewById(R.id.tv_my_living_dialog_content)).getText().toString();
    }

    private static String closeAlert(FragmentManager fm) throws InterruptedException {
        DialogFragment dialog = alert(fm);
        String text = text(dialog);
        // The dismiss is followed by an idle so the alert fragment is removed before the next step
        // looks up the same tag again.
        dialog.dismiss();
        idle();
        return text;
    }

    /** The resident hub's home tab after the app's own login. */
    private static JuristicMainDashBoardFragment homeTab(String email, String password) throws InterruptedException {
        // The login comes first, so the hub is built with a logged-in session already in
        // AppSession.
        logIn(email, password);
        ResidentActivity activity = Robolectric.buildActivity(ResidentActivity.class).setup().get();
        ResidentFragment hub = (ResidentFragment) activity.getSupportFragmentManager().findFragmentByTag(ResidentFragment.TAG);
        // The dashboard is placed into contentContainer after setup, so the helper waits for it in
        // the hub fragment's child manager rather than reading it at once.
        waitFor(() -> hub.getChildFragmentManager().findFragmentById(R.id.contentContainer) instanceof JuristicMainDashBoardFragment);
        return (JuristicMainDashBoardFragment) hub.getChildFragmentManager().findFragmentById(R.id.contentContainer);
    }

    /** Opens the profile menu from the home tab's picture and taps one of its rows. */
    private static void profileMenu(Fragment home, int row) {
        // The tap shows a dialog fragment found under the literal tag MenuProfileDialogFragment in
        // the home tab's parent manager; assertNotNull stops the test at once if the tap showed
        // nothing.
        click(home.getView().findViewById(R.id.imgUserProfile));
        DialogFragment menu = (DialogFragment) home.getParentFragmentManager().findFragmentByTag("MenuProfileDialogFragment");
        assertNotNull(menu);
        click(menu.getView().findViewById(row));
    }

    @Test
    public void residentEditsProfileFromHomeMenu() throws Exception {
        JuristicMainDashBoardFragment home = homeTab("resident@example.com", "Resident1234");
        profileMenu(home, R.id.layPersonalInfo);
        // The profile screen is built from the intent the hub started, so it runs with whatever
        // extras the menu passed.
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, started(home.requireActivity(), PersonalActivity.class)).setup().get();
        EditText firstName = personal.findViewById(R.id.edtPersonalFirstName);
        assertEquals("สมชาย", firstName.getText().toString());
        assertEquals("resident@example.com", ((EditText) personal.findViewById(R.id.edtPersonalEmail)).getText().toString());
        // Fields start locked; only the edit control unlocks them.
        assertFalse(firstName.isEnabled());

        click(personal.findViewById(R.id.view_editing_state));
        assertTrue(firstName.isEnabled());
        // back leaves edit mode: the fields lock and the edit control shows again
        click(personal.findViewById(R.id.layBack));
        assertFalse(firstName.isEnabled());
        assertEquals(View.GONE, personal.findViewById(R.id.view_save_state).getVisibility());
        // Back while editing only leaves edit mode and does not close the screen.
        assertFalse(personal.isFinishing());
        click(personal.findViewById(R.id.view_editing_state));
        type(personal, R.id.edtPersonalFirstName, "สมศักดิ์");
        type(personal, R.id.edtPersonalTelephone, "0899990000");
        click(personal.findViewById(R.id.view_save_state));
        // The session's first name changes only after the save reply is handled, so the test waits
        // for it instead of asserting at once.
        waitFor(() -> "สมศักดิ์".equals(AppSession.getInstance().getFirstName()));
        // A successful save also locks the fields again.
        assertFalse(firstName.isEnabled());
        assertEquals("0899990000", AppSession.getInstance().getPhoneNo());

        // the server keeps it: the profile opened again shows the new name from api/v1/users
        PersonalActivity again = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // A new profile screen fills its fields asynchronously, so the test waits on the first
        // name and only then checks the telephone.
        waitFor(() -> "สมศักดิ์".equals(((EditText) again.findViewById(R.id.edtPersonalFirstName)).getText().toString()));
        assertEquals("0899990000", ((EditText) again.findViewById(R.id.edtPersonalTelephone)).getText().toString());
    }

    @Test
    public void sessionTheServerNoLongerKnowsEndsAtLogin() throws Exception {
        logIn("resident@example.com", "Resident1234");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // Waiting for the seeded first name makes sure the profile has loaded before the server is
        // restarted.
        waitFor(() -> "สมชาย".equals(((EditText) personal.findViewById(R.id.edtPersonalFirstName)).getText().toString()));
        // The server restarts and no longer knows the session: the save is answered with a body code of 401.
        server.stop();
        // A new server on the same port holds no record of the earlier login, while the app still
        // has it in AppSession.
        server = StandInServer.start(StandInServer.PORT);
        click(personal.findViewById(R.id.view_editing_state));
        click(personal.findViewById(R.id.view_save_state));
        // The login screen is started from the application context, so the application's shadow is
        // read here rather than the profile activity's.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppSession.getInstance().isLoggedIn());
    }

    @Test
    public void profilePhotoPickedAndCroppedIsUploaded() throws Exception {
        logIn("resident@example.com", "Resident1234");
        // CAMERA is granted before the edit-image tap, so the permission is already held when the
        // tap runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal.findViewById(R.id.view_editing_state));
        click(personal.findViewById(R.id.layEditImage));

        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        // The first screen asked for is a generic content picker, not a camera.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        // A real 40 by 40 JPEG is written so the cropper gets an image it can decode.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The idle lets the profile handle the picker result and start the cropper.
        idle();

        ShadowActivity.IntentForResult crop = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The tapped control is chosen only by its place in the cropper's layout, the second child
        // of the first child of the content view; a change to that layout changes which view this
        // taps.
        click(((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
        // The cropper's own result code and intent are handed back to the profile as if the
        // cropper had returned to it.
        shadowOf(personal).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The session's image path changes only after the upload reply, so the test waits on it.
        waitFor(() -> AppSession.getInstance().getProfileImage().contains("users/1001/images/profile/profile_image.jpg"));
        // the server keeps the uploaded picture: the next login's session has it
        logIn("resident@example.com", "Resident1234");
        assertTrue(AppSession.getInstance().getProfileImage().contains("users/1001/images/profile/profile_image.jpg"));
    }

    @Test
    public void loggedInPasswordResetByOtpLetsNewPasswordIn() throws Exception {
        logIn("resident@example.com", "Resident1234");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal.findViewById(R.id.layForgetPassword));
        Intent otpIntent = started(personal, ConfirmOtpActivity.class);
        // Flag 101 marks this OTP screen as the forgot-password path; the change-password test
        // expects 100 on its intent.
        assertEquals(101, otpIntent.getIntExtra("flag", 0));

        ConfirmOtpActivity otp = Robolectric.buildActivity(ConfirmOtpActivity.class, otpIntent).setup().get();
        type(otp, R.id.edt_otp, "123456");
        click(otp.findViewById(R.id.tv_confirm_otp));
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, started(otp, ResetPasswordActivity.class)).setup().get();
        type(reset, R.id.edt_reset_password_new_password, "Fresh2025");
        type(reset, R.id.edt_reset_password_confirm_password, "Fresh2025");
        click(reset.findViewById(R.id.tv_confirm_reset_password));

        DialogFragment done = alert(reset.getSupportFragmentManager());
        // The success alert's Thai text is compared exactly, so any wording change in the app
        // fails this check.
        assertEquals("เปลี่ยนรหัสผ่านเรียบร้อย", text(done));
        // The positive button both closes the alert and finishes the reset screen with RESULT_OK,
        // checked next.
        click(done.getDialog().findViewById(R.id.tv_my_living_dialog_positive));
        assertTrue(reset.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        // Signing out of Firebase first makes the next login a real sign-in with the new password.
        FirebaseAuth.getInstance().signOut();
        logIn("resident@example.com", "Fresh2025");
        assertTrue(AppSession.getInstance().isLoggedIn());
    }

    @Test
    public void changePasswordRefusesWrongOldPasswordThenUpdates() throws Exception {
        logIn("resident@example.com", "Resident1234");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal.findViewById(R.id.layChangePassword));
        Intent intent = started(personal, ResetPasswordActivity.class);
        // Flag 100 opens the reset screen in change mode, which shows the old-password row checked
        // next.
        assertEquals(100, intent.getIntExtra("flag", 0));
        ResetPasswordActivity change = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, change.findViewById(R.id.lay_reset_password_old_password).getVisibility());

        type(change, R.id.edt_reset_password_old_password, "Guess12345");
        type(change, R.id.edt_reset_password_new_password, "Changed2025");
        type(change, R.id.edt_reset_password_confirm_password, "Changed2025");
        click(change.findViewById(R.id.tv_confirm_reset_password));
        // The alert is read and closed in one step, so the retry below starts with no alert shown.
        assertEquals("The password is invalid.", closeAlert(change.getSupportFragmentManager()));
        assertFalse(change.isFinishing());

        // Only the old password is retyped; the new and confirm fields keep the values typed
        // above.
        type(change, R.id.edt_reset_password_old_password, "Resident1234");
        click(change.findViewById(R.id.tv_confirm_reset_password));
        // The screen finishes only after the server accepts the change, so the test waits for it.
        waitFor(change::isFinishing);

        FirebaseAuth.getInstance().signOut();
        logIn("resident@example.com", "Changed2025");
        assertTrue(AppSession.getInstance().isLoggedIn());
    }

    @Test
    public void unmigratedResidentIsPromptedForOneIdAndMigrates() throws Exception {
        JuristicMainDashBoardFragment home = homeTab("legacy@example.com", "Legacy1234");
        FragmentManager fm = home.getParentFragmentManager();
        // The prompt is added by the home tab after it loads, in the tab's parent manager.
        waitFor(() -> fm.findFragmentByTag(UpdateOneIdDialog.TAG) != null);
        UpdateOneIdDialog prompt = (UpdateOneIdDialog) fm.findFragmentByTag(UpdateOneIdDialog.TAG);
        // The form's views are looked up through the dialog window's decor view, because the
        // prompt lays out its own window.
        View form = prompt.getDialog().getWindow().getDecorView();
        TextView confirm = form.findViewById(R.id.tv_confirm_update_user);

        // the old password alone does not enable the confirm
        ((EditText) form.findViewById(R.id.edt_reset_password_old_password)).setText("Legacy1234");
        assertFalse(confirm.isEnabled());

        ((EditText) form.findViewById(R.id.edt_register_username)).setText("legacy09");
        ((EditText) form.findViewById(R.id.edt_reset_password_old_password)).setText("Wrong0000");
        ((EditText) form.findViewById(R.id.edt_reset_password_new_password)).setText("Legacy5678");
        ((EditText) form.findViewById(R.id.edt_reset_password_confirm_password)).setText("Legacy5678");
        // With username, old, new and confirm passwords all filled, the confirm becomes enabled.
        assertTrue(confirm.isEnabled());
        click(confirm);
        assertEquals("The password is invalid.", closeAlert(fm));
        // A refused password leaves the migration prompt open so the user can try again.
        assertNotNull(fm.findFragmentByTag(UpdateOneIdDialog.TAG));

        ((EditText) form.findViewById(R.id.edt_reset_password_old_password)).setText("Legacy1234");
        click(confirm);
        DialogFragment done = alert(fm);
        assertEquals("อัปเดตข้อมูลสำเร็จ", text(done));
        // After success the prompt is gone and only the success alert remains.
        assertNull(fm.findFragmentByTag(UpdateOneIdDialog.TAG));

        // the next home tab does not ask again, and the new password is the account's
        done.dismiss();
        FirebaseAuth.getInstance().signOut();
        JuristicMainDashBoardFragment next = homeTab("legacy@example.com", "Legacy5678");
        // An absence cannot be waited for, so the looper is idled and the thread sleeps 30 times
        // for 50 ms each, about one and a half seconds, to let any prompt appear before asserting
        // that none did.
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(50);
        }
        assertNull(next.getParentFragmentManager().findFragmentByTag(UpdateOneIdDialog.TAG));
    }

    @Test
    public void languageChosenInMenuIsAppliedOnRestart() throws Exception {
        JuristicMainDashBoardFragment home = homeTab("resident@example.com", "Resident1234");
        profileMenu(home, R.id.layLanguage);
        ChangeLanguageActivity language = Robolectric.buildActivity(ChangeLanguageActivity.class,
                started(home.requireActivity(), ChangeLanguageActivity.class)).setup().get();

        click(language.findViewById(R.id.layLanguageEN));
        // The session stores the choice as the upper-case code EN, while the locale checked below
        // uses the lower-case en.
        assertEquals("EN", AppSession.getInstance().getAppLanguage());
        assertEquals(View.VISIBLE, language.findViewById(R.id.imvSelectEN).getVisibility());
        assertEquals(View.GONE, language.findViewById(R.id.imvSelectTH).getVisibility());
        // The restart is posted with a delay, so the looper clock is moved ahead two seconds to
        // run it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent restart = started(language, ResidentActivity.class);
        // The flags are compared for equality, so any extra flag on the restart intent fails the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        SelectApplicationActivity launcher = Robolectric.buildActivity(SelectApplicationActivity.class).setup().get();
        assertEquals("en", launcher.getResources().getConfiguration().locale.getLanguage());
        // Changing the stored language alone, with no menu tap, is enough for the next launcher
        // screen to come up in Thai.
        AppSession.getInstance().setAppLanguage("TH");
        launcher = Robolectric.buildActivity(SelectApplicationActivity.class).setup().get();
        assertEquals(new Locale("th").getLanguage(), launcher.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void englishChosenInMenuShowsHubInEnglishAndThaiBringsThaiBack() throws Exception {
        JuristicMainDashBoardFragment home = homeTab("resident@example.com", "Resident1234");
        List<String> shown = texts(home.requireActivity().getWindow().getDecorView());
        // The list of seen texts is the assertion message, so a failure shows what was actually on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("หน้าหลัก", "พัสดุ", "ดูทั้งหมด")));

        home = hubAfterChoosing(home, R.id.layLanguageEN);
        shown = texts(home.requireActivity().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Home", "Chat & help", "House registration", "Visitors", "Parcels", "See all")));
        click(home.getView().findViewById(R.id.imgUserProfile));
        DialogFragment menu = (DialogFragment) home.getParentFragmentManager().findFragmentByTag("MenuProfileDialogFragment");
        shown = texts(menu.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Scan", "Chat", "My cards", "Personal information", "Language", "Log out")));
        // The menu is dismissed so the next language change opens the menu afresh from the new
        // home tab.
        menu.dismiss();

        home = hubAfterChoosing(home, R.id.layLanguageTH);
        shown = texts(home.requireActivity().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("หน้าหลัก", "ผู้มาติดต่อ", "ดูทั้งหมด")));
        click(home.getView().findViewById(R.id.imgUserProfile));
        shown = texts(((DialogFragment) home.getParentFragmentManager().findFragmentByTag("MenuProfileDialogFragment")).getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("ข้อมูลส่วนตัว", "ภาษา", "ออกจากระบบ")));
    }

    /** Chooses a language from the home tab's menu, then opens the app from the launcher; returns the new hub's home tab. */
    private static JuristicMainDashBoardFragment hubAfterChoosing(JuristicMainDashBoardFragment home, int row) throws InterruptedException {
        // The menu is opened from the home tab it is given, so callers pass the current tab, not
        // one from a hub that has been replaced.
        profileMenu(home, R.id.layLanguage);
        ChangeLanguageActivity language = Robolectric.buildActivity(ChangeLanguageActivity.class,
                started(home.requireActivity(), ChangeLanguageActivity.class)).setup().get();
        click(language.findViewById(row));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The restart intent is consumed but not built; the new hub is reached through the
        // launcher instead.
        started(language, ResidentActivity.class);

        SelectApplicationActivity launcher = Robolectric.buildActivity(SelectApplicationActivity.class).setup().get();
        // The launcher starts the hub itself, and that hub is built from the launcher's intent.
        ResidentActivity hub = Robolectric.buildActivity(ResidentActivity.class, started(launcher, ResidentActivity.class)).setup().get();
        ResidentFragment tabs = (ResidentFragment) hub.getSupportFragmentManager().findFragmentByTag(ResidentFragment.TAG);
        waitFor(() -> tabs.getChildFragmentManager().findFragmentById(R.id.contentContainer) instanceof JuristicMainDashBoardFragment);
        return (JuristicMainDashBoardFragment) tabs.getChildFragmentManager().findFragmentById(R.id.contentContainer);
    }

    @Test
    public void logoutFromHomeMenuClearsSessionAndOpensLogin() throws Exception {
        JuristicMainDashBoardFragment home = homeTab("resident@example.com", "Resident1234");
        profileMenu(home, R.id.layLogout);
        // Log out first asks for confirmation in the app's alert, in the home tab's parent
        // manager.
        DialogFragment ask = alert(home.getParentFragmentManager());
        click(ask.getDialog().findViewById(R.id.tv_my_living_dialog_positive));

        Intent login = started(home.requireActivity(), LoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertFalse(AppSession.getInstance().isLoggedIn());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Building the login screen from the logout intent shows it opens on its sign-in button.
        assertNotNull(screen.findViewById(R.id.btn_fragment_login_sign_in));

        // the hub's action bar offers the same log out
        Activity hub = homeTab("resident@example.com", "Resident1234").requireActivity();
        click(hub.findViewById(R.id.imv_action_bar_logout));
        ask = alert(((ResidentActivity) hub).getSupportFragmentManager());
        click(ask.getDialog().findViewById(R.id.tv_my_living_dialog_positive));
        started(hub, LoginActivity.class);
        assertFalse(AppSession.getInstance().isLoggedIn());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
