/*
 * Drives the project-join screens end to end under Robolectric against a local StandInServer,
 * following each screen to the next through the intents it starts. Each test logs in through the
 * launcher, builds the next activity from the returned intent so its extras arrive, then checks
 * views, alert dialogs, toasts and AppSession. Server replies arrive off the main thread, so
 * waitFor alternates main-looper idling with sleeps until a condition holds. pick and rowCount
 * force RecyclerView layout at a fixed size so rows exist to read. setUp must bind the port and
 * clear the session before each test, and tearDown frees the port for the next one.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.tap;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.login.fragment.view.LoginDialogFragment;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.activity.AddFriendActivity;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.activity.QrCodeScannerActivity;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.selectapp.activity.SelectApplicationActivity;
import th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.activity.ListProjectJoinStatusActivity;
import th.co.fenlanor.myliving.app.verifyuser.activity.ShowRoomInOwnerVerifyOTPActivity;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.ImageUtil;

/** Jobs 13-15 and 17: joining a condo project, the join list, the owner's OTP and the QR scan (job 16 is in PushJobTest). */
@RunWith(RobolectricTestRunner.class)
public class JoinProjectJobTest {

    /**
     * Tests compare view text against this exact string, so it must match the project name the
     * server returns for PJ01.
     */
    private static final String PROJECT = "เดอะ สแตนด์อิน เรสซิเดนซ์";

    /**
     * Created in setUp and stopped in tearDown, always on the fixed StandInServer.PORT.
     */
    private StandInServer server;

    /**
     * Each bind attempt that fails sleeps 500 ms, and the throw comes when i reaches 600, so the
     * wait is bounded at about 600 × 0.5 s = 300 s.
     */
    @Before
    public void setUp() throws Exception {
        // The port may still be held by another test run on this machine: wait for it (bounded).
        for (int i = 0; server == null; i++) {
            try {
                server = StandInServer.start(StandInServer.PORT);
            } catch (java.net.BindException busy) {
                if (i == 600) throw busy;
                Thread.sleep(500);
            }
        }
        // AppSession is a singleton, so a login left over from an earlier test would otherwise
        // carry into this one.
        AppSession.getInstance().clear();
    }

    @After
    public void tearDown() {
        // Stopping releases the port that the next setUp retries on.
        server.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void newcomerRequestsToJoinAndRequestIsListedAsWaiting() throws Exception {
        // The newcomer's login lands on the OTP screen, and that screen is built from the returned
        // intent so it receives the login's extras.
        Intent verify = logIn("newcomer@example.com", "Newcomer1234", ShowRoomInOwnerVerifyOTPActivity.class);
        Activity otp = Robolectric.buildActivity(ShowRoomInOwnerVerifyOTPActivity.class, verify).setup().get();
        // Skipping OTP verification is the path that opens the join screen.
        tap(otp.findViewById(R.id.btnShowRoomInOwnerSkip));
        Intent join = started(otp, SyncJuristicHomepageActivity.class);

        FragmentActivity activity = Robolectric.buildActivity(SyncJuristicHomepageActivity.class, join).setup().get();
        SyncJuristicHomePageDialogFragment form = form(activity);
        // Next stays disabled until a project, a room and a member type have all been chosen.
        assertFalse(activity.findViewById(R.id.btnNext).isEnabled());
        tap(activity.findViewById(R.id.tvSearchJuristic));
        // A null search means the project row is found by its title alone.
        pick(form, "search_juristic", null, PROJECT);
        // The room picker draws on the plan list loaded for the chosen project, so the test waits
        // for all 5 entries before opening it.
        waitFor(() -> form.getMViewModel().getMCurrentPlanList().size() == 5);
        tap(activity.findViewById(R.id.tvSearchRoomId));
        // Typing "202" narrows the list, and pick accepts the row only when exactly one row
        // remains.
        pick(form, "search_room", "202", "202");
        tap(activity.findViewById(R.id.tvSearchUserType));
        pick(form, "search_user_type", null, activity.getString(R.string.fragment_dialog_select_member_in_room_type_tenant));
        assertEquals("202", ((TextView) activity.findViewById(R.id.tvSearchRoomId)).getText().toString());
        assertTrue(activity.findViewById(R.id.btnNext).isEnabled());

        tap(activity.findViewById(R.id.btnNext));
        // started also asserts the component, so a wrong next screen fails here before the extra
        // is read.
        Intent list = started(activity, ListProjectJoinStatusActivity.class);
        assertEquals("PJ01", list.getStringExtra("project_id"));

        Activity joins = Robolectric.buildActivity(ListProjectJoinStatusActivity.class, list).setup().get();
        RecyclerView rv = joins.findViewById(R.id.rvListStaff);
        // One row is the request just sent, shown as waiting for approval.
        waitFor(() -> rowCount(rv) == 1);
        View row = rv.getChildAt(0);
        assertEquals(PROJECT, text(row, R.id.tvProjectJoinName));
        // The room cell joins the room number and the chosen member-type label with a space.
        assertEquals("202 ผู้เช่า", text(row, R.id.tvProjectJoinRoom));
        assertEquals("รอการอนุมัติ", text(row, R.id.tvProjectJoinStatus));
    }

    @Test
    public void residentSeesApprovedAndWaitingRequestsAndCanJoinAnother() throws Exception {
        // Only the session left by the login matters here, so the returned intent is not used.
        logIn("resident@example.com", "Resident1234", ResidentActivity.class);
        Activity joins = Robolectric.buildActivity(ListProjectJoinStatusActivity.class).setup().get();
        RecyclerView rv = joins.findViewById(R.id.rvListStaff);
        // The resident has two requests: the first is approved and the second is still waiting.
        waitFor(() -> rowCount(rv) == 2);
        assertEquals(PROJECT, text(rv.getChildAt(0), R.id.tvProjectJoinName));
        assertEquals("อนุมัติแล้ว", text(rv.getChildAt(0), R.id.tvProjectJoinStatus));
        assertEquals("เดอะ สแตนด์อิน ปาร์ค", text(rv.getChildAt(1), R.id.tvProjectJoinName));
        assertEquals("รอการอนุมัติ", text(rv.getChildAt(1), R.id.tvProjectJoinStatus));
        assertEquals("สมชาย ใจดี", ((TextView) joins.findViewById(th.co.fenlanor.myspace.app.R.id.tvMemberInRoomName)).getText().toString());

        // Accept opens the join form for another project and finishes the list screen.
        tap(joins.findViewById(th.co.fenlanor.myspace.app.R.id.btnAccept));
        started(joins, SyncJuristicHomepageActivity.class);
        assertTrue(joins.isFinishing());
    }

    @Test
    public void ownerVerifiesRoomByOtpAndReachesResidentHub() throws Exception {
        Activity otp = Robolectric.buildActivity(ShowRoomInOwnerVerifyOTPActivity.class,
                logIn("newcomer@example.com", "Newcomer1234", ShowRoomInOwnerVerifyOTPActivity.class)).setup().get();
        // The rooms line is the project name, the building and the room number, separated by
        // spaces.
        assertEquals(PROJECT + " อาคาร A 202", text(otp.getWindow().getDecorView(), R.id.tvShowRoomInOwnerRooms));
        EditText code = sendOtp(otp);
        // Six digits are needed to enable Confirm, and this is the code the server accepts.
        code.setText("123456");
        tap(otp.findViewById(R.id.btnShowRoomInOwnerConfirm));

        started(otp, ResidentActivity.class);
        // A confirmed OTP stores the owner's project in the session and marks the join status
        // true.
        assertEquals("PJ01", AppSession.getInstance().getProjectList().get(0).getId());
        assertTrue(AppSession.getInstance().getJoinJuristicStatus());
    }

    @Test
    public void projectQrOpensJoinScreenPreFilled() throws Exception {
        logIn("newcomer@example.com", "Newcomer1234", ShowRoomInOwnerVerifyOTPActivity.class);
        // project_data is itself a JSON string nested inside the outer object, not an object,
        // because toString is applied before put.
        String qr = new JSONObject().put("DBL_QR_TYPE", "PMP_RE").put("project_data",
                new JSONObject().put("projectId", "PJ01").put("userProjectName", PROJECT).toString()).toString();
        Activity scanner = scan(qr);
        Intent join = started(scanner, SyncJuristicHomepageActivity.class);

        FragmentActivity activity = Robolectric.buildActivity(SyncJuristicHomepageActivity.class, join).setup().get();
        TextView project = activity.findViewById(R.id.tvSearchJuristic);
        assertEquals(PROJECT, project.getText().toString());
        // A project taken from a QR code is filled in and locked, so only the room and the type
        // remain to pick.
        assertFalse(project.isEnabled());
        SyncJuristicHomePageDialogFragment form = form(activity);
        waitFor(() -> form.getMViewModel().getMCurrentPlanList().size() == 5);
        tap(activity.findViewById(R.id.tvSearchRoomId));
        pick(form, "search_room", "202", "202");
        // The building id comes with the room the server listed, not from the QR code.
        assertEquals("B1", form.getMViewModel().getMSelectedRoomModel().getBuildingId());
    }

    @Test
    public void friendQrAddsTheFriend() throws Exception {
        logIn("resident@example.com", "Resident1234", ResidentActivity.class);
        // The newcomer's own QR, with the fields the app's "my QR code" screen puts in it.
        String qr = new JSONObject().put("userProfileName", "ประสิทธิ์").put("userProfileSurname", "มั่นคง")
                .put("userDeviceToken", "T0s3K2NPSERrREwyYVZTQUVyWVBndz09").put("userSrc", "")
                .put("DBL_QR_TYPE", "ADD_FRIEND").toString();
        // The scanner passes the raw QR text through unchanged as the friend_data extra.
        Intent friend = started(scan(qr), AddFriendActivity.class);
        assertEquals(qr, friend.getStringExtra("friend_data"));

        FragmentActivity activity = Robolectric.buildActivity(AddFriendActivity.class, friend).setup().get();
        // The friend name view is shown only for an ADD_FRIEND payload.
        assertTrue(activity.findViewById(R.id.tv_friend_name).isShown());
        assertEquals("ประสิทธิ์ มั่นคง", ((TextView) activity.findViewById(R.id.tv_friend_name)).getText().toString());
        tap(activity.findViewById(R.id.btn_add_friend));
        DialogFragment done = alert(activity);
        assertEquals("สำเร็จ", text(done.getDialog().getWindow().getDecorView(), R.id.tv_my_living_dialog_title));
        // Adding a friend again is refused with the server's reason.
        tap(activity.findViewById(R.id.btn_add_friend));
        // The second tap leads to an alert whose content becomes the server's refusal text, so the
        // test polls until that text appears.
        waitFor(() -> "เป็นเพื่อนกันอยู่แล้ว".equals(text(findAlert(activity).getDialog().getWindow().getDecorView(), R.id.tv_my_living_dialog_content)));
    }

    @Test
    public void registrationQrWalksBuildingFloorRoomAndSendsRequest() throws Exception {
        logIn("newcomer@example.com", "Newcomer1234", ShowRoomInOwnerVerifyOTPActivity.class);
        // Any type other than the project and friend types is a room registration QR.
        String qr = new JSONObject().put("DBL_QR_TYPE", "RE_ROOM").put("DBL_JUR_PJ", "PJ01").put("planId", "PL01")
                .put("planName", PROJECT).put("planImg", "").toString();
        // A room registration QR also opens AddFriendActivity, which then shows the condo views
        // instead of the friend views.
        FragmentActivity activity = Robolectric.buildActivity(AddFriendActivity.class,
                started(scan(qr), AddFriendActivity.class)).setup().get();
        assertTrue(activity.findViewById(R.id.tv_condo_name).isShown());
        assertEquals(PROJECT, ((TextView) activity.findViewById(R.id.tv_condo_name)).getText().toString());

        Spinner tower = spinner(activity, R.id.spinner_tower_name);
        Spinner floor = spinner(activity, R.id.spinner_tower_floor);
        Spinner room = spinner(activity, R.id.spinner_room_number);
        // Each spinner holds 2 entries once its list has loaded, and the first tower is selected
        // by default.
        waitFor(() -> tower.getCount() == 2 && floor.getCount() == 2 && room.getCount() == 2);
        assertEquals("อาคาร A", ((SpinnerContent) tower.getSelectedItem()).getText());
        // Choosing the second floor reloads the rooms, so the test waits until the first room
        // entry reads "201".
        floor.setSelection(1);
        waitFor(() -> "201".equals(((SpinnerContent) room.getItemAtPosition(0)).getText()));
        room.setSelection(1);
        // Idling lets the selection listeners run before the form is submitted.
        idle();

        // A telephone number that is not 10 digits is caught before anything is sent.
        ((EditText) activity.findViewById(R.id.edt_phone_no)).setText("08345");
        tap(activity.findViewById(R.id.btn_register));
        DialogFragment error = alert(activity);
        assertEquals("เบอร์โทรศัพท์ไม่ถูกต้อง", text(error.getDialog().getWindow().getDecorView(), R.id.tv_my_living_dialog_content));
        // The dismissal has to be processed first, otherwise the next alert lookup would find this
        // stale error dialog.
        error.dismiss();
        idle();

        ((EditText) activity.findViewById(R.id.edt_phone_no)).setText("0834567890");
        idle();
        tap(activity.findViewById(R.id.btn_register));
        // The null check comes first because the success dialog may not be shown yet when the poll
        // starts.
        waitFor(() -> findAlert(activity) != null
                && "ลงทะเบียนสำเร็จ".equals(text(findAlert(activity).getDialog().getWindow().getDecorView(), R.id.tv_my_living_dialog_title)));
        // Asking again for the same room is refused with the server's reason.
        tap(activity.findViewById(R.id.btn_register));
        waitFor(() -> "ได้ส่งคำขอเข้าร่วมห้องนี้แล้ว".equals(text(findAlert(activity).getDialog().getWindow().getDecorView(), R.id.tv_my_living_dialog_content)));

        // Built without extras, the list shows the requests of the logged-in user, here only the
        // one just registered.
        Activity joins = Robolectric.buildActivity(ListProjectJoinStatusActivity.class).setup().get();
        RecyclerView rv = joins.findViewById(R.id.rvListStaff);
        waitFor(() -> rowCount(rv) == 1);
        assertEquals("202 เจ้าของร่วม", text(rv.getChildAt(0), R.id.tvProjectJoinRoom));
        assertEquals("รอการอนุมัติ", text(rv.getChildAt(0), R.id.tvProjectJoinStatus));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void wrongOtpIsRefusedAndNothingOpens() throws Exception {
        Activity otp = Robolectric.buildActivity(ShowRoomInOwnerVerifyOTPActivity.class,
                logIn("newcomer@example.com", "Newcomer1234", ShowRoomInOwnerVerifyOTPActivity.class)).setup().get();
        EditText code = sendOtp(otp);
        // Five digits keep Confirm disabled.
        code.setText("12345");
        assertFalse(otp.findViewById(R.id.btnShowRoomInOwnerConfirm).isEnabled());
        // A six-digit code the server does not accept enables Confirm but is refused.
        code.setText("000000");
        tap(otp.findViewById(R.id.btnShowRoomInOwnerConfirm));
        DialogFragment error = alert((FragmentActivity) otp);
        assertEquals("รหัส OTP ไม่ถูกต้อง", text(error.getDialog().getWindow().getDecorView(), R.id.tv_my_living_dialog_content));
        // A refused code starts no activity.
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void joinFormNeedsProjectFirstAndNotificationsAndRefusesARepeatedRequest() throws Exception {
        logIn("resident@example.com", "Resident1234", ResidentActivity.class);
        FragmentActivity activity = Robolectric.buildActivity(SyncJuristicHomepageActivity.class).setup().get();
        SyncJuristicHomePageDialogFragment form = form(activity);
        // Choosing a room before a project only shows a toast, and no picker fragment is added.
        tap(activity.findViewById(R.id.tvSearchRoomId));
        idle();
        assertEquals("กรุณาเลือกโครงการก่อน", ShadowToast.getTextOfLatestToast());
        assertNull(form.getChildFragmentManager().findFragmentByTag("search_room"));

        // The resident already asked to join PJ02 room 102.
        tap(activity.findViewById(R.id.tvSearchJuristic));
        pick(form, "search_juristic", null, "เดอะ สแตนด์อิน ปาร์ค");
        // The second project's plan list has 2 entries.
        waitFor(() -> form.getMViewModel().getMCurrentPlanList().size() == 2);
        tap(activity.findViewById(R.id.tvSearchRoomId));
        pick(form, "search_room", "102", "102");
        tap(activity.findViewById(R.id.tvSearchUserType));
        pick(form, "search_user_type", null, activity.getString(R.string.fragment_dialog_select_member_in_room_type_residents_of));

        // With notifications turned off the user is first asked to allow them.
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // With notifications off, Next shows a warning dialog instead of sending the request.
        shadowOf(notifications).setNotificationsEnabled(false);
        tap(activity.findViewById(R.id.btnNext));
        DialogFragment warning = alert(activity);
        assertEquals("คำเตือน", text(warning.getDialog().getWindow().getDecorView(), R.id.tv_my_living_dialog_title));
        warning.dismiss();
        idle();
        // Notifications are turned back on so the second tap actually sends the request.
        shadowOf(notifications).setNotificationsEnabled(true);

        tap(activity.findViewById(R.id.btnNext));
        // The server refuses the repeated request for PJ02 room 102, and its reason is shown as a
        // toast.
        waitFor(() -> "ได้ส่งคำขอเข้าร่วมห้องนี้แล้ว".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused request neither opens the list nor finishes the form.
        assertFalse(activity.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in from the launcher's form and returns the screen the app opens afterwards. */
    private Intent logIn(String email, String password, Class<?> next) throws Exception {
        // The launcher needs the MyLiving app chosen and Continue tapped before it shows the login
        // dialog.
        SelectApplicationActivity activity = Robolectric.buildActivity(SelectApplicationActivity.class).setup().get();
        tap(activity.findViewById(R.id.laySelectMyLiving));
        idle();
        tap(activity.findViewById(R.id.btnContinue));
        idle();
        // The login dialog is looked up by its TAG, because the launcher shows it as a fragment
        // rather than as a new activity.
        Fragment login = activity.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.TAG);
        ((EditText) login.getView().findViewById(R.id.edt_login_email)).setText(email);
        ((EditText) login.getView().findViewById(R.id.edt_login_password)).setText(password);
        tap(login.getView().findViewById(R.id.btn_fragment_login_sign_in));
        // The screen opened after sign-in depends on the account, which is why callers pass the
        // class they expect.
        return started(activity, next);
    }

    /**
     * The code field stays disabled until an OTP has been requested, and it is returned only after
     * it becomes enabled.
     */
    private EditText sendOtp(Activity otp) throws Exception {
        EditText code = otp.findViewById(R.id.edtShowRoomInOwnerOtp);
        assertFalse(code.isEnabled());
        tap(otp.findViewById(R.id.btnShowRoomInOwnerSendOtp));
        waitFor(code::isEnabled);
        return code;
    }

    /**
     * The QR text is drawn as an 800×800 image and fed to the scanner view as if the camera had
     * read it, and assertNotNull confirms the decode succeeded.
     */
    private Activity scan(String qr) throws Exception {
        FragmentActivity scanner = Robolectric.buildActivity(QrCodeScannerActivity.class).setup().get();
        ZXingScannerView camera = scanner.findViewById(R.id.camera_qr_code);
        assertNotNull(camera.decodeBitmap(ImageUtil.getInstance().textToImage(qr, 800, 800)));
        idle();
        return scanner;
    }

    private static Spinner spinner(Activity activity, int id) {
        // The id names a custom wrapper view, and the real Spinner inside it is spinner_custom.
        return activity.findViewById(id).findViewById(R.id.spinner_custom);
    }

    private static SyncJuristicHomePageDialogFragment form(FragmentActivity activity) {
        // The join form is the fragment placed in content_container.
        return (SyncJuristicHomePageDialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    /** Waits for the picker, optionally types a search, and taps the row with the title. */
    private void pick(Fragment host, String tag, String search, String title) throws Exception {
        // Pickers are added to the host's child fragment manager under the given tag.
        waitFor(() -> host.getChildFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment picker = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
        View root = picker.getView();
        if (search != null) {
            ((EditText) root.findViewById(R.id.edtSearchJuristic)).setText(search);
        }
        RecyclerView rv = root.findViewById(R.id.rvSearchJuristic);
        View row = null;
        // Up to 100 passes, each an idle, a forced layout and a 20 ms sleep, give the list time to
        // load.
        for (int i = 0; i < 100 && row == null; i++) {
            idle();
            // Without a forced measure and layout the RecyclerView has no children to read, and a
            // 1000×4000 exact size is enough for every row the tests expect.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1000, 4000);
            for (int c = 0; c < rv.getChildCount(); c++) {
                if (title.equals(text(rv.getChildAt(c), R.id.tvSearchResultTitle))) row = rv.getChildAt(c);
            }
            // When a search was typed, a match counts only once the filter has left a single row,
            // so the tap cannot land on the list before it is filtered.
            if (search != null && rv.getChildCount() != 1) row = null;
            Thread.sleep(20);
        }
        assertNotNull("no row " + title, row);
        tap(row);
        idle();
        // Tapping a row must close the picker.
        assertNull(host.getChildFragmentManager().findFragmentByTag(tag));
    }

    /**
     * Counts only the rows laid out within 1000×4000, so rows past that height would not be
     * counted.
     */
    private static int rowCount(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv.getChildCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private DialogFragment alert(FragmentActivity activity) throws Exception {
        waitFor(() -> findAlert(activity) != null);
        return findAlert(activity);
    }

    /**
     * Looks for the alert on the activity first, then in each added fragment's child manager,
     * returning the first match or null.
     */
    private static DialogFragment findAlert(FragmentActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentByTag(MyAlertDialog.TAG);
        if (top == null) {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // getChildFragmentManager throws on a fragment that is not attached, so detached
                // fragments are skipped.
                if (f.getFragmentManager() != null && f.isAdded()) {
                    top = f.getChildFragmentManager().findFragmentByTag(MyAlertDialog.TAG);
                    if (top != null) break;
                }
            }
        }
        return (DialogFragment) top;
    }

    /**
     * Peeking waits without consuming, and getNextStartedActivity then consumes the intent so a
     * later call sees the next one.
     */
    private Intent started(Activity from, Class<?> next) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 200 polls at 50 ms wait about 10 s, and a last idle and check lets a condition met on
     * the final pass still count.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
