/*
 * Tests a logged-in resident's repair reports and complaints against a StandInServer, reusing
 * ChatJobTest's server start, log-in, menu taps, waiting and started-intent helpers.
 * openProblemList and askIfDone supply the shared path from the resident hub to the repair list
 * and to the finished repair's confirmation dialog. Tests then act on the screens and check
 * results both in the UI and directly on the server, through juristic, a JSON POST to the juristic
 * RPC, and chatHas, which reads the office chat's messages. Some tests stop and restart the server
 * mid-test to check failure handling, reassigning the field so tearDown stops the running
 * instance.
 */
package th.co.fenlanor.myliving.app.problem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.tap;
import static th.co.fenlanor.myliving.app.chat.ChatJobTest.nextStarted;
import static th.co.fenlanor.myliving.app.chat.ChatJobTest.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import th.co.fenlanor.myliving.JobTestSupport;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.ChatJobTest;
import th.co.fenlanor.myliving.app.problem.detail.activity.ProblemDetailActivity;
import th.co.fenlanor.myliving.app.problem.detail.fragment.view.ProblemDetailFragment;
import th.co.fenlanor.myliving.app.resident.chatandhelp.createproblem.CreateProblemSuccessActivity;
import th.co.fenlanor.myliving.app.resident.chatandhelp.problemlist.JuristicProblemActivity;
import th.co.fenlanor.myliving.app.resident.chatandhelp.createcomplaint.view.CreateComplaintSuccessActivity;
import th.co.fenlanor.myliving.app.resident.chatandhelp.createcomplaint.view.JuristicCreateComplaintActivity;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.components.dialog.loading.LoadingDialogIntermediate;
import th.co.fenlanor.myliving.components.ui.CustomSpinner;

/** Jobs 31 and 32: my problem reports from the chat-and-help tab, and following one to its end. */
@RunWith(RobolectricTestRunner.class)
public class ProblemJobTest {

    /**
     * Reassigned whenever a test restarts the server, so tearDown always stops the current
     * instance.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ChatJobTest.startServer();
        ChatJobTest.logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JuristicProblemActivity openProblemList() throws Exception {
        ResidentActivity hub = Robolectric.buildActivity(ResidentActivity.class).setup().get();
        // Menu position 1 on the chat-and-help tab is expected to start the problem list.
        ChatJobTest.tapMenu(ChatJobTest.openChatAndHelpTab(hub), 1);
        Intent intent = nextStarted(hub);
        assertEquals(JuristicProblemActivity.class.getName(), intent.getComponent().getClassName());
        JuristicProblemActivity list = Robolectric.buildActivity(JuristicProblemActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvJuristicProblem);
        // The list loads asynchronously; callers read child 0 as the single repair shown.
        waitFor(() -> rows.getChildCount() == 1);
        return list;
    }

    /** What the juristic RPC answers the call (JSON text). */
    private static String juristic(String body) throws Exception {
        // Fixed port and juristicId query; setDoOutput makes the request a POST carrying the JSON
        // body.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StandInServer.PORT + "/juristic/rpc?juristicId=PJ01").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The "\A" delimiter makes Scanner return the whole body as one token; an error status
            // makes getInputStream throw instead.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void problemListShowsMyReportsAndOpensTheForm() throws Exception {
        JuristicProblemActivity list = openProblemList();
        RecyclerView rows = list.findViewById(R.id.rvJuristicProblem);
        // Repairs only: my complaint ("C") is not listed.
        assertTrue(JobTestSupport.texts(rows.getChildAt(0)).contains("ก๊อกน้ำในห้องน้ำรั่ว"));
        // With one row present, the empty-list label is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tvJuristicProblemEmpty).getVisibility());
        tap(list.findViewById(R.id.btnJuristicProblemCreate));
        Intent create = nextStarted(list);
        // The create button starts JuristicProblemActivity again with KEY_CREATE set, so the same
        // activity class shows the form.
        assertTrue(create.getBooleanExtra(JuristicProblemActivity.KEY_CREATE, false));
        JuristicProblemActivity form = Robolectric.buildActivity(JuristicProblemActivity.class, create).setup().get();
        CustomSpinner rooms = form.findViewById(R.id.spinnerJuristicCreateProblemRoom);
        CustomSpinner types = form.findViewById(R.id.spinnerJuristicCreateProblemObjectType);
        // Both spinners must hold more than one entry, so setSelection(1) below has an entry to
        // select.
        waitFor(() -> ((android.widget.Spinner) rooms.findViewById(R.id.spinner_custom)).getCount() > 1
                && ((android.widget.Spinner) types.findViewById(R.id.spinner_custom)).getCount() > 1);
        View send = form.findViewById(R.id.btnJuristicCreateProblem);
        ((EditText) form.findViewById(R.id.edtJuristicCreateProblemTopic)).setText("ประตูห้องน้ำปิดไม่สนิท");
        ((EditText) form.findViewById(R.id.edtJuristicCreateProblemDetail)).setText("บานพับหลวม");
        types.setSelection(1);
        rooms.setSelection(1);
        // The send button is polled until enabled, after both text fields and both selections are
        // filled.
        waitFor(send::isEnabled);
        ChatJobTest.tap(send);
        // The report is created, posted into the office chat, and the success screen follows.
        Intent success = nextStarted(form);
        assertEquals(CreateProblemSuccessActivity.class.getName(), success.getComponent().getClassName());
        // Polled separately, because the chat post may land after the success screen is started.
        waitFor(() -> chatHas("ประตูห้องน้ำปิดไม่สนิท"));
        // The success screen is built from its intent, so any error in its setup fails the test.
        Robolectric.buildActivity(CreateProblemSuccessActivity.class, success).setup();
    }

    /** Opens the finished repair's detail from the list and its "is the job done?" question. */
    private DialogFragment askIfDone(ProblemDetailActivity[] opened) throws Exception {
        JuristicProblemActivity list = openProblemList();
        RecyclerView rows = list.findViewById(R.id.rvJuristicProblem);
        tap(rows.getChildAt(0));
        Intent intent = nextStarted(list);
        assertEquals(ProblemDetailActivity.class.getName(), intent.getComponent().getClassName());
        ProblemDetailActivity detail = Robolectric.buildActivity(ProblemDetailActivity.class, intent).setup().get();
        TextView topic = detail.findViewById(R.id.tvProblemTopic);
        // The detail loads asynchronously; the topic text shows it has arrived.
        waitFor(() -> topic.getText().toString().equals("ก๊อกน้ำในห้องน้ำรั่ว"));
        // The staff finished the job, so it can be confirmed.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnCompleteJob).getVisibility());
        tap(detail.findViewById(R.id.btnCompleteJob));
        // Drains the looper so the dialog fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The one-element array hands the detail activity back alongside the returned dialog.
        opened[0] = detail;
        // The confirmation dialog is shown under ProblemDetailFragment.TAG in the activity's
        // fragment manager.
        return (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(ProblemDetailFragment.TAG);
    }

    @Test
    public void finishedRepairIsConfirmedDone() throws Exception {
        ProblemDetailActivity[] opened = new ProblemDetailActivity[1];
        DialogFragment confirm = askIfDone(opened);
        ProblemDetailActivity detail = opened[0];
        tap(confirm.getDialog().findViewById(R.id.tvDialogPositive));
        // The done state is checked on the server: problem 1's status must read "9".
        waitFor(() -> juristicAnswer("{\"functionName\":\"inquiryProblemDetail\",\"problemId\":\"1\"}").contains("\"problemStatus\":\"9\""));
        // Polls until the dialog under the same tag is a different instance, that is, the
        // confirmation has been replaced by the result dialog.
        waitFor(() -> {
            DialogFragment done = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(ProblemDetailFragment.TAG);
            return done != null && done != confirm;
        });
        // The spinner shown by the confirm tap is gone once the success dialog shows.
        Fragment screen = detail.getSupportFragmentManager().findFragmentById(R.id.content_container);
        // The loading dialog is checked in both the screen's child manager and the activity's
        // manager, since it could sit in either.
        assertNull(screen.getChildFragmentManager().findFragmentByTag(LoadingDialogIntermediate.TAG));
        assertNull(detail.getSupportFragmentManager().findFragmentByTag(LoadingDialogIntermediate.TAG));
    }

    /** Whether a message in the office chat carries the text (in its payload, as the app encodes it). */
    private static boolean chatHas(String text) {
        try {
            // Reads the raw JSON of the office room's messages through ChatJobTest.database.
            String messages = ChatJobTest.database("chats/" + ChatJobTest.ROOM + "/messages");
            // Each message's dataBase64 value is captured; the MIME decoder accepts line breaks
            // inside the base64, and the decoded bytes are read as UTF-8.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"dataBase64\":\"([^\"]*)\"").matcher(messages);
            while (m.find()) {
                if (new String(java.util.Base64.getMimeDecoder().decode(m.group(1)), StandardCharsets.UTF_8).contains(text)) return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private static String juristicAnswer(String body) {
        try {
            return juristic(body);
        } catch (Exception e) {
            // An empty string contains no status, so a wait on it keeps polling while the server
            // cannot answer.
            return "";
        }
    }

    @Test
    public void complaintWithPhotoSentFromHotlineForm() throws Exception {
        // Granted up front for the photo step later in this test.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ResidentActivity hub = Robolectric.buildActivity(ResidentActivity.class).setup().get();
        th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.view.MainJuristicMenuFragment menu = ChatJobTest.openChatAndHelpTab(hub);
        // Menu position 4 shows the hotline dialog, found by its tag in the menu's parent manager.
        ChatJobTest.tapMenu(menu, 4);
        DialogFragment hotline = (DialogFragment) menu.getParentFragmentManager().findFragmentByTag("HotlineDialogFragment");
        ChatJobTest.tap(hotline.getView().findViewById(R.id.btnHotlineForm));
        Intent intent = nextStarted(hub);
        // With the server down the form tells that its rooms could not be loaded.
        server.stop();
        Robolectric.buildActivity(JuristicCreateComplaintActivity.class, intent).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        server = ChatJobTest.startServer();
        // Clearing the toast record means the later toast check can only pass on a new toast.
        ShadowToast.reset();
        // A second form is built from the same intent now that the server is back, so its rooms
        // load.
        JuristicCreateComplaintActivity form = Robolectric.buildActivity(JuristicCreateComplaintActivity.class, intent).setup().get();
        CustomSpinner rooms = form.findViewById(R.id.spinnerJuristicCreateComplaintRoom);
        waitFor(() -> ((android.widget.Spinner) rooms.findViewById(R.id.spinner_custom)).getCount() > 1);
        View send = form.findViewById(R.id.btnJuristicCreateComplaint);
        ((EditText) form.findViewById(R.id.edtJuristicCreateComplaintTopic)).setText("ขอชมเชย รปภ. กะดึก");
        ((EditText) form.findViewById(R.id.edtJuristicCreateComplaintDetail)).setText("ช่วยเหลือขนของขึ้นห้องอย่างดี");
        rooms.setSelection(1);
        waitFor(send::isEnabled);
        // A send that fails is told, and the form stays to send again.
        server.stop();
        ChatJobTest.tap(send);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        server = ChatJobTest.startServer();
        // The image button starts a pick, which pickAndCrop completes on the form before the
        // second send.
        ChatJobTest.tap(form.findViewById(R.id.ivJuristicCreateComplaint));
        ChatJobTest.pickAndCrop(form);
        ChatJobTest.tap(send);
        Intent success = nextStarted(form);
        assertEquals(CreateComplaintSuccessActivity.class.getName(), success.getComponent().getClassName());
        // Lists this user's problems on the server and requires the new complaint's topic together
        // with a storage path for its uploaded photo.
        String mine = juristic("{\"functionName\":\"listProblem\",\"userIdentify\":\"ODlrUXBva3dHWUEvV0VXd3luaHFoUT09\"}");
        assertTrue(mine, mine.contains("ขอชมเชย รปภ. กะดึก") && mine.contains("/firebase/storage/files/problems/"));
        Robolectric.buildActivity(CreateComplaintSuccessActivity.class, success).setup();
    }

    @Test
    public void finishedRepairComplainedAbout() throws Exception {
        ProblemDetailActivity[] opened = new ProblemDetailActivity[1];
        // Answering no to the done question replaces it with the complaint form under the same
        // tag.
        ChatJobTest.tap(askIfDone(opened).getDialog().findViewById(R.id.tvDialogNegative));
        DialogFragment complaint = (DialogFragment) opened[0].getSupportFragmentManager().findFragmentByTag(ProblemDetailFragment.TAG);
        android.app.Dialog form = complaint.getDialog();
        // An empty complaint is not saved.
        ChatJobTest.tap(form.findViewById(R.id.btnSaveCustomerComplaint));
        // Waits a fixed second so any save request from the empty form would have reached the
        // server; absence of a change cannot be polled for.
        Thread.sleep(1000);
        assertFalse(juristicAnswer("{\"functionName\":\"inquiryProblemDetail\",\"problemId\":\"1\"}").contains("\"problemStatus\":\"4\""));
        // Picks a preset reason; the saved remark joins that reason's text and the typed remark
        // with ", ", as the check below expects.
        ChatJobTest.tap(form.findViewById(R.id.imgTools));
        ((EditText) form.findViewById(R.id.edtCustomerRemark)).setText("ยังมีน้ำซึม");
        ChatJobTest.tap(form.findViewById(R.id.btnSaveCustomerComplaint));
        // After a valid save, problem 1's status reads "4" on the server.
        waitFor(() -> juristicAnswer("{\"functionName\":\"inquiryProblemDetail\",\"problemId\":\"1\"}").contains("\"problemStatus\":\"4\""));
        assertTrue(juristicAnswer("{\"functionName\":\"inquiryProblemDetail\",\"problemId\":\"1\"}").contains("การทำงานของอุปกรณ์, ยังมีน้ำซึม"));
        // Polls until the dialog under the tag is the complaint-success dialog.
        waitFor(() -> {
            DialogFragment done = (DialogFragment) opened[0].getSupportFragmentManager().findFragmentByTag(ProblemDetailFragment.TAG);
            return done instanceof th.co.fenlanor.myliving.app.problem.detail.fragment.dialog.JobComplaintSuccessfulyDialog;
        });
    }
}
