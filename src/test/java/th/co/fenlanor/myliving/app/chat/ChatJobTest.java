/*
 * Exercises the resident hub's chat-and-help tab and the chat room with the office, under
 * Robolectric against a StandInServer whose database and storage the tests read back over HTTP.
 * setUp starts the server, retrying while its fixed port is busy, then logs in through the app's
 * own Firebase sign-in and loginV2 call and stores the session as the app does, so every test
 * starts signed in. Tests open screens by following started intents, tap views, answer gallery and
 * crop requests with a small photo file, and wait on conditions with waitFor, which also advances
 * the main looper's clock. Several helpers are public and static, so they work without an instance
 * of this class.
 */
package th.co.fenlanor.myliving.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.realm.Realm;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import th.co.fenlanor.myliving.JobTestSupport;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.login.fragment.interactor.LoginInteractorImpl;
import th.co.fenlanor.myliving.app.chat.note.create.activity.CreateNoteActivity;
import th.co.fenlanor.myliving.app.chat.note.detail.activity.NoteDetailActivity;
import th.co.fenlanor.myliving.app.chat.note.list.activity.NoteListActivity;
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity;
import th.co.fenlanor.myliving.app.chat.room.fragment.dialog.ChatWebViewDialog;
import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.view.MainJuristicMenuFragment;
import th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.selecthotline.SelectHotlineDialogFragment;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.components.dialog.action.ActionSheetDialog;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.dialog.problem.description.ProblemDetailDialog;
import th.co.fenlanor.myliving.components.dialog.problem.image.view.ProblemImageDialog;
import th.co.fenlanor.myliving.components.dialog.problem.title.ProblemTitleDialog;
import th.co.fenlanor.myliving.components.dialog.problemtype.view.ProblemTypeDialog;
import th.co.fenlanor.myliving.app.resident.main.fragment.view.ResidentFragment;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.AppUtil;

/** Jobs 24, 25, 27-29, 39, 40: the chat-and-help tab of the resident hub and the chat room with the office. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    /**
     * Room key used in the database paths for the room's messages and unread counts, and in the
     * storage path of sent photos.
     */
    public static final String ROOM = "-0000000000000room-PJ01-1001";
    /**
     * Member key of the office side in the notifications tree; its unread count for ROOM rises
     * after the resident sends.
     */
    static final String OFFICE = "cUFzbjZKZlpCTVdCN3NCKzQydnJ0UT09";

    private StandInServer server;
    /**
     * Set by the tests that build the resident hub, so started intents can be read from it.
     */
    private ResidentActivity hub;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // The server must be up first, because logIn's Firebase sign-in and loginV2 call both go
        // to it.
        logIn();
    }

    /** The resident's login through the app's own code (Firebase sign-in, loginv2, session stored). */
    public static void logIn() throws Exception {
        AppSession.getInstance().clear();
        // The callback runs off the test thread, so the reply is passed through an AtomicReference
        // and polled.
        AtomicReference<String> answer = new AtomicReference<>();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Sign-in, then a forced-fresh ID token, then loginV2 with the uid, token and email; only
        // onSuccess stores the reply, so a failure leaves it null and waitFor fails with timed
        // out.
        auth.signInWithEmailAndPassword("resident@example.com", "Resident1234").addOnCompleteListener(t -> {
            FirebaseUser user = auth.getCurrentUser();
            user.getIdToken(true).addOnSuccessListener(r -> new LoginInteractorImpl().loginV2(user.getUid(), r.getToken(),
                    "resident@example.com", new CallbackListenerAdapter() {
                        @Override
                        public void onSuccess(String response) {
                            answer.set(response);
                        }
                    }));
        });
        waitFor(() -> answer.get() != null);
        // The reply is stored through AppUtil with the default Realm, as the app stores a real
        // login, so the screens opened later find a session.
        AppUtil.getInstance().setLoginSession(answer.get(), Realm.getDefaultInstance());
    }

    /** Starts the stand-in server, waiting while another test run holds its port. */
    public static StandInServer startServer() throws Exception {
        // A BindException means the port is still held; it retries every 100 ms and rethrows once
        // the counter passes 1200, about two minutes of waiting.
        for (int i = 0; ; i++) {
            try {
                return StandInServer.start(StandInServer.PORT);
            } catch (java.net.BindException e) {
                if (i > 1200) throw e;
                Thread.sleep(100);
            }
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens tab 2 of the resident hub and waits for its menu grid. */
    public static MainJuristicMenuFragment openChatAndHelpTab(ResidentActivity hub) throws Exception {
        // The hub's ResidentFragment is found by TAG; its child container must already hold the
        // first tab before the chat-and-help item is tapped.
        ResidentFragment residentFragment = (ResidentFragment) hub.getSupportFragmentManager().findFragmentByTag(ResidentFragment.TAG);
        waitFor(() -> residentFragment.getChildFragmentManager().findFragmentById(R.id.contentContainer) != null);
        // The tappable area is the bottom-menu layout nested inside the chat-and-help menu item.
        JobTestSupport.tap(hub.findViewById(R.id.layoutMenuChatAndHelp).findViewById(R.id.layoutResidentBottomMenu));
        shadowOf(Looper.getMainLooper()).idle();
        // The tab switch is complete only when the container holds MainJuristicMenuFragment.
        waitFor(() -> residentFragment.getChildFragmentManager().findFragmentById(R.id.contentContainer) instanceof MainJuristicMenuFragment);
        MainJuristicMenuFragment menu = (MainJuristicMenuFragment) residentFragment.getChildFragmentManager().findFragmentById(R.id.contentContainer);
        RecyclerView grid = menu.getView().findViewById(R.id.rvJuristicMainMenu);
        // The office's unread count (2) comes on its own and binds the grid again, so rows are found after it shows.
        waitFor(() -> grid.getAdapter().getItemCount() == 6 && grid.findViewHolderForAdapterPosition(0) != null
                && ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCountNotification)).getText().toString().equals("2"));
        return menu;
    }

    /** Taps the grid menu at the position (0 chat, 1 problems, 4 compliment/hotline). */
    public static void tapMenu(MainJuristicMenuFragment menu, int position) throws Exception {
        RecyclerView grid = menu.getView().findViewById(R.id.rvJuristicMainMenu);
        // shownRow returns the laid-out row at that position, and the tap goes to its btnMenu view
        // rather than to the row itself.
        JobTestSupport.tap(JobTestSupport.shownRow(grid, position).findViewById(R.id.btnMenu));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the hub started next, waiting for it. */
    public static Intent nextStarted(Activity from) throws Exception {
        // waitFor asserts on timeout, so this returns an intent and never null;
        // getNextStartedActivity also consumes it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    ChatRoomActivity openOfficeChat() throws Exception {
        // A fresh hub is built each time, so each test opens the room from a newly built tab.
        hub = Robolectric.buildActivity(ResidentActivity.class).setup().get();
        tapMenu(openChatAndHelpTab(hub), 0);
        Intent intent = nextStarted(hub);
        assertEquals(ChatRoomActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the room the extras the menu put there.
        return Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
    }

    static RecyclerView messages(ChatRoomActivity room) {
        return room.findViewById(R.id.rv_chat_message_list);
    }

    /** The texts a row of the message list shows, bound by the room's own adapter. */
    static String rowText(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A throwaway holder of the position's own view type is created and bound, so rows that
        // are off screen in the test window can still be read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // The texts are joined with a bar after each, e.g. a row showing A then B yields A|B|.
        StringBuilder out = new StringBuilder();
        collect(holder.itemView, out);
        return out.toString();
    }

    static void collect(View view, StringBuilder out) {
        // An invisible or gone view is skipped with all its children, so hidden controls never add
        // text; empty text views add nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** What the stand-in's database holds at the path (JSON text). */
    public static String database(String path) throws Exception {
        // A plain GET on the server's database path; the backslash-A delimiter makes Scanner
        // return the whole body as one token, and an empty body makes next() throw, which the
        // polling callers count as not yet.
        try (InputStream in = new URL("http://127.0.0.1:" + StandInServer.PORT + "/firebase/database/" + path).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // idleFor advances the paused main looper's clock by 50 ms so delayed posts also run,
            // and the sleep gives background threads time; 200 rounds is about 10 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike a bare loop, a condition still false after the last round fails the test here.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void chatWithOfficeShowsEveryKindAndSendsMine() throws Exception {
        ChatRoomActivity room = openOfficeChat();
        assertEquals("เดอะ สแตนด์อิน เรสซิเดนซ์", ((TextView) room.findViewById(R.id.tv_chat_room_header_message)).getText().toString());
        RecyclerView list = messages(room);
        // The room holds 11 messages when opened; the row checks below depend on that count and
        // order.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        List<String> rows = new ArrayList<>();
        // Each row is read with rowText so every message kind is bound, whether or not it is on
        // screen.
        for (int i = 0; i < 11; i++) rows.add(rowText(list, i));
        assertTrue(rows.get(0), rows.get(0).contains("นิติบุคคลยินดีให้บริการ"));
        assertTrue(rows.get(1), rows.get(1).contains("ลานจอดรถ อาคาร B"));
        assertTrue(rows.get(3), rows.get(3).contains("มีพัสดุถึง สมชาย ใจดี ห้อง 101"));
        assertTrue(rows.get(4), rows.get(4).contains("1,750.50"));
        assertTrue(rows.get(5), rows.get(5).contains("ก๊อกน้ำในห้องน้ำรั่ว"));
        assertTrue(rows.get(6), rows.get(6).contains("งานทำบุญประจำปีของโครงการ"));
        assertTrue(rows.get(7), rows.get(7).contains("ประกาศปิดปรับปรุงสระว่ายน้ำ"));
        assertTrue(rows.get(8), rows.get(8).contains("เลือกสีทาภายนอกอาคารใหม่"));
        assertTrue(rows.get(9), rows.get(9).contains("ห้องประชุม"));
        assertTrue(rows.get(10), rows.get(10).contains("ต้องการสอบถามเรื่องใดเพิ่มเติมคะ"));
        // The office's and the bot's text rows show their text, with no pay or vote control.
        for (int i : new int[]{0, 10}) {
            // shownRow gives the row as laid out, so this checks what is really visible for the
            // office's first and last text rows.
            List<String> shown = JobTestSupport.texts(JobTestSupport.shownRow(list, i));
            assertFalse(shown.toString(), shown.contains("ชำระเงิน") || shown.contains("โหวต"));
        }
        // The more options show only once "เพิ่มเติม" is tapped.
        View fixing = room.findViewById(R.id.layout_chat_input_notice_fixing);
        // isShown also checks the ancestors, so the option stays hidden while its panel is
        // collapsed.
        assertFalse(fixing.isShown());
        // JobTestSupport.click finds a view by its shown text and reports whether it found one.
        assertTrue(JobTestSupport.click(room.getWindow().getDecorView(), "เพิ่มเติม"));
        assertTrue(fixing.isShown());
        // The last message is a quick reply: its answers show.
        RecyclerView answers = room.findViewById(R.id.rvChatBotAnswer);
        assertEquals(View.VISIBLE, answers.getVisibility());
        assertEquals(2, answers.getAdapter().getItemCount());
        // Opening the room read it: my unread count is back to 0.
        waitFor(() -> {
            try {
                return database("notifications/ODlrUXBva3dHWUEvV0VXd3luaHFoUT09/rooms/" + ROOM).trim().equals("0");
            } catch (Exception e) {
                return false;
            }
        });

        // An empty message cannot be sent; a typed one is sent, shown as mine, counted unread for the office.
        EditText input = room.findViewById(R.id.edt_chat_text_input);
        // The send control starts disabled while the input is empty.
        assertFalse(room.findViewById(R.id.layout_chat_text_input_send).isEnabled());
        input.setText("ขอบคุณครับ ดูระเบียบที่ https://www.example.com/posts/pool-rules");
        JobTestSupport.tap(room.findViewById(R.id.layout_chat_text_input_send));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Sending clears the input, and the list grows by one row.
        assertEquals("", input.getText().toString());
        // The new row is bound directly to reach the own-message text view by id.
        RecyclerView.ViewHolder mine = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(11));
        list.getAdapter().bindViewHolder(mine, 11);
        TextView text = mine.itemView.findViewById(R.id.tv_list_item_chat_own_message);
        assertTrue(text.getText().toString().startsWith("ขอบคุณครับ"));
        // Its link preview is read from the link-preview service.
        RecyclerView preview = mine.itemView.findViewById(R.id.rv_preview_link_own);
        assertEquals(View.VISIBLE, preview.getVisibility());
        RecyclerView.ViewHolder link = preview.getAdapter().createViewHolder(preview, 0);
        preview.getAdapter().bindViewHolder(link, 0);
        TextView title = link.itemView.findViewById(R.id.tv_link_preview_title);
        // The preview title is filled only after the link-preview service answers, so the bound
        // view is polled.
        waitFor(() -> title.getText().toString().equals("ระเบียบการใช้สระว่ายน้ำ"));
        // The message is stored under the room's messages path.
        assertTrue(database("chats/" + ROOM + "/messages").contains("ขอบคุณครับ"));
        waitFor(() -> {
            try {
                // The office's unread count for the room becomes 1 after the send.
                return database("notifications/" + OFFICE + "/rooms/" + ROOM).trim().equals("1");
            } catch (Exception e) {
                return false;
            }
        });
        // The header's back arrow leaves the room.
        JobTestSupport.tap(room.findViewById(R.id.imv_chat_room_back));
        assertTrue(room.isFinishing());
    }

    @Test
    public void hotlineCallsTheChosenOfficeNumber() throws Exception {
        // The hotline opens from grid position 4 as a dialog fragment tagged HotlineDialogFragment
        // in the menu's parent manager.
        hub = Robolectric.buildActivity(ResidentActivity.class).setup().get();
        MainJuristicMenuFragment menu = openChatAndHelpTab(hub);
        tapMenu(menu, 4);
        DialogFragment hotline = (DialogFragment) menu.getParentFragmentManager().findFragmentByTag("HotlineDialogFragment");
        assertNotNull(hotline);
        JobTestSupport.tap(hotline.getView().findViewById(R.id.btnHotlineCall));
        shadowOf(Looper.getMainLooper()).idle();
        // The office has two numbers: a picker lists them.
        DialogFragment picker = (DialogFragment) hotline.getChildFragmentManager().findFragmentByTag(SelectHotlineDialogFragment.Companion.getTAG());
        RecyclerView numbers = picker.getView().findViewById(R.id.rvSelectJuristic);
        waitFor(() -> numbers.getChildCount() == 2);
        assertEquals("0811111111", ((TextView) numbers.getChildAt(1).findViewById(R.id.tvSelectHotlineTitle)).getText().toString());
        // The second row is chosen; the confirmation alert that follows is titled with that
        // number.
        JobTestSupport.tap(numbers.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) hotline.getParentFragmentManager().findFragmentByTag(MyAlertDialog.TAG);
        assertEquals("0811111111", ((TextView) confirm.getDialog().findViewById(R.id.tv_my_living_dialog_title)).getText().toString());
        JobTestSupport.tap(confirm.getDialog().findViewById(R.id.tv_my_living_dialog_positive));
        Intent dial = nextStarted(hub);
        // The positive button starts ACTION_DIAL, which opens the dialer with the number filled in
        // rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0811111111", dial.getData().toString());
    }

    private static android.app.Dialog dialog(androidx.fragment.app.FragmentActivity room, String tag) throws Exception {
        waitFor(() -> room.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // Waits for the fragment under the tag, then returns its Dialog so views can be found
        // inside the dialog window.
        return ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Unqualified tap calls in this class resolve here: after the tap the clock moves 600 ms, so
     * work delayed up to that long runs before the next step.
     */
    public static void tap(View view) {
        JobTestSupport.tap(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void repairWithPhotoReportedFromChat() throws Exception {
        ChatRoomActivity room = openOfficeChat();
        RecyclerView list = messages(room);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        tap(room.findViewById(R.id.layout_chat_input_more_menu));
        // The more-menu panel must open first, or the repair option is not reachable.
        tap(room.findViewById(R.id.layout_chat_input_notice_fixing));
        // Title: no next without a type.
        android.app.Dialog title = dialog(room, ProblemTitleDialog.TAG);
        ((EditText) title.findViewById(R.id.edt_problem_title)).setText("ไฟทางเดินชั้น 2 ดับ");
        tap(title.findViewById(R.id.btn_problem_title_next));
        // Next without a problem type opens no detail dialog.
        assertNull(room.getSupportFragmentManager().findFragmentByTag(ProblemDetailDialog.TAG));
        tap(title.findViewById(R.id.layout_problem_title_object_type));
        RecyclerView types = dialog(room, ProblemTypeDialog.TAG).findViewById(R.id.rv_problem_type);
        // The type list fills asynchronously; the second entry is picked once at least two rows
        // exist.
        waitFor(() -> types.getChildCount() > 1);
        tap(types.getChildAt(1));
        tap(title.findViewById(R.id.btn_problem_title_next));
        android.app.Dialog detail = dialog(room, ProblemDetailDialog.TAG);
        ((EditText) detail.findViewById(R.id.edt_problem_desc)).setText("หลอดไฟหน้าห้อง 201 ไม่ติด");
        tap(detail.findViewById(R.id.btn_problem_detail_next));
        // A photo from the gallery.
        android.app.Dialog image = dialog(room, ProblemImageDialog.TAG);
        tap(image.findViewById(R.id.layout_dialog_problem_image_gallery));
        // The gallery option starts ACTION_PICK for a result, and receiveResult answers it with
        // the photo file's URI.
        Intent pick = shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(room).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        // The send button appears only once the photo is attached.
        waitFor(() -> image.findViewById(R.id.btn_problem_image_send_request).getVisibility() == View.VISIBLE);
        tap(image.findViewById(R.id.btn_problem_image_send_request));
        // The problem is created and its message appears in the room.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        String row = rowText(list, 11);
        assertTrue(row, row.contains("ไฟทางเดินชั้น 2 ดับ"));
        assertTrue(row, row.contains("หลอดไฟหน้าห้อง 201 ไม่ติด"));
        String problems = database("chats/" + ROOM + "/messages");
        // The match is on raw JSON text, so it depends on the stored field being written without
        // spaces.
        assertTrue(problems.contains("\"convType\":6"));
    }

    @Test
    public void complaintFiledFromChat() throws Exception {
        ChatRoomActivity room = openOfficeChat();
        RecyclerView list = messages(room);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        tap(room.findViewById(R.id.layout_chat_input_more_menu));
        tap(room.findViewById(R.id.layout_chat_input_complaint));
        android.app.Dialog detail = dialog(room, ProblemDetailDialog.TAG);
        // An empty complaint goes nowhere.
        tap(detail.findViewById(R.id.btn_problem_detail_next));
        // Next with an empty description opens no image dialog.
        assertNull(room.getSupportFragmentManager().findFragmentByTag(ProblemImageDialog.TAG));
        ((EditText) detail.findViewById(R.id.edt_problem_desc)).setText("ที่จอดรถถูกจองโดยรถภายนอก");
        tap(detail.findViewById(R.id.btn_problem_detail_next));
        // Skipping the photo sends the complaint without one.
        tap(dialog(room, ProblemImageDialog.TAG).findViewById(R.id.btn_problem_image_skip));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        String row = rowText(list, 11);
        assertTrue(row, row.contains("ที่จอดรถถูกจองโดยรถภายนอก"));
    }

    @Test
    public void complaintPhotoThatCannotBeUploadedIsToldAndCanBeSentAgain() throws Exception {
        ChatRoomActivity room = openOfficeChat();
        waitFor(() -> messages(room).getAdapter().getItemCount() == 11);
        tap(room.findViewById(R.id.layout_chat_input_more_menu));
        tap(room.findViewById(R.id.layout_chat_input_complaint));
        android.app.Dialog detail = dialog(room, ProblemDetailDialog.TAG);
        ((EditText) detail.findViewById(R.id.edt_problem_desc)).setText("ที่จอดรถถูกจองโดยรถภายนอก");
        tap(detail.findViewById(R.id.btn_problem_detail_next));
        android.app.Dialog image = dialog(room, ProblemImageDialog.TAG);
        tap(image.findViewById(R.id.layout_dialog_problem_image_gallery));
        shadowOf(room).receiveResult(shadowOf(room).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo()));
        waitFor(() -> image.findViewById(R.id.btn_problem_image_send_request).getVisibility() == View.VISIBLE);
        // No connection: the upload fails.
        server.stop();
        tap(image.findViewById(R.id.btn_problem_image_send_request));
        waitFor(() -> room.getSupportFragmentManager().findFragmentByTag(MyAlertDialog.TAG) != null);
        // After the failure the loading view is gone and the send button is enabled again, so the
        // same photo can be sent once more.
        assertEquals(View.GONE, image.findViewById(R.id.av_loading_upload_problem_image).getVisibility());
        assertTrue(image.findViewById(R.id.btn_problem_image_send_request).isEnabled());
    }

    /** A photo file as the gallery would hand it back. */
    static android.net.Uri photo() throws Exception {
        // A small temporary file with a .jpg name, returned as a file URI the way a gallery result
        // carries one.
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return android.net.Uri.fromFile(photo);
    }

    /**
     * Answers the screen's gallery pick with a photo, and its crop with the whole picture (what the crop
     * screen answers; its preview cannot decode a file under the JVM's closed java.io module).
     */
    public static void pickAndCrop(Activity host) throws Exception {
        // getNextStartedActivityForResult consumes the for-result record; getNextStartedActivity
        // removes the same start from the plain queue, so a later nextStarted does not return the
        // picker.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).getNextStartedActivity();
        // The screen must have asked for images only.
        assertEquals("image/*", pick.getType());
        android.net.Uri photo = photo();
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(Looper.getMainLooper()).idle();
        // The pick result makes the screen start the crop screen, which is answered the same way.
        Intent crop = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).getNextStartedActivity();
        assertEquals(com.theartofdev.edmodo.cropper.CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop result carries the original photo URI under crop_image_result, standing for a
        // crop of the whole picture.
        shadowOf(host).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop_image_result", photo));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharedNoteCreatedWithPhotoAndCommented() throws Exception {
        ChatRoomActivity room = openOfficeChat();
        tap(room.findViewById(R.id.imv_chat_note));
        // The list intent is kept so the list can be rebuilt after the note is created and
        // deleted.
        Intent listIntent = nextStarted(room);
        NoteListActivity notes = Robolectric.buildActivity(NoteListActivity.class, listIntent).setup().get();
        // An empty list shows its share prompt, which also marks that loading finished.
        waitFor(() -> notes.findViewById(R.id.tv_note_list_share_it_now).getVisibility() == View.VISIBLE);
        tap(notes.findViewById(R.id.layout_add_note));
        CreateNoteActivity create = Robolectric.buildActivity(CreateNoteActivity.class, nextStarted(notes)).setup().get();
        // An empty note is not posted.
        tap(create.findViewById(R.id.tv_create_note_post));
        // Posting an empty note does not close the create screen.
        assertFalse(create.isFinishing());
        ((EditText) create.findViewById(R.id.edt_create_note)).setText("กำหนดการล้างแอร์ห้อง 101");
        tap(create.findViewById(R.id.layout_create_note_gallery));
        pickAndCrop(create);
        // After pick and crop the photo slide becomes visible, so the post carries an image.
        assertEquals(View.VISIBLE, create.findViewById(R.id.layout_create_note_image_slide).getVisibility());
        tap(create.findViewById(R.id.tv_create_note_post));
        waitFor(create::isFinishing);
        // The stored note refers to the uploaded image by its storage path.
        assertTrue(database("notes").contains("/firebase/storage/files/notes/"));

        // Back on the list the note shows; its detail takes a comment.
        NoteListActivity again = Robolectric.buildActivity(NoteListActivity.class, listIntent).setup().get();
        RecyclerView list = again.findViewById(R.id.rv_note_list);
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(JobTestSupport.texts(list.getChildAt(0)).contains("กำหนดการล้างแอร์ห้อง 101"));
        tap(list.getChildAt(0));
        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class, nextStarted(again)).setup().get();
        TextView post = detail.findViewById(R.id.tv_note_detail_post_text);
        waitFor(() -> post.getText().toString().equals("กำหนดการล้างแอร์ห้อง 101"));
        ((EditText) detail.findViewById(R.id.edt_comment_text_input)).setText("รับทราบค่ะ");
        tap(detail.findViewById(R.id.layout_comment_text_input_send));
        RecyclerView comments = detail.findViewById(R.id.rv_note_detail_comment);
        // Sending the comment adds one comment row and stores it under noteComments.
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertTrue(database("noteComments").contains("รับทราบค่ะ"));

        // Its author deletes it from the detail's options; the list is empty again.
        tap(detail.findViewById(R.id.layout_default_action_bar_positive_area));
        tap(dialog(detail, ActionSheetDialog.TAG).findViewById(R.id.layout_action_sheet_negative));
        waitFor(detail::isFinishing);
        NoteListActivity emptied = Robolectric.buildActivity(NoteListActivity.class, listIntent).setup().get();
        // A list rebuilt after deletion shows the empty prompt again.
        waitFor(() -> emptied.findViewById(R.id.tv_note_list_share_it_now).getVisibility() == View.VISIBLE);
    }

    @Test
    public void photoFromGallerySentAsMediaMessage() throws Exception {
        ChatRoomActivity room = openOfficeChat();
        RecyclerView list = messages(room);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        tap(room.findViewById(R.id.layout_chat_input_gallery));
        // The gallery option in the room goes through the same pick and crop answers as the note
        // screen.
        pickAndCrop(room);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        RecyclerView.ViewHolder mine = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(11));
        list.getAdapter().bindViewHolder(mine, 11);
        // The new own row shows a picture view rather than text.
        assertEquals(View.VISIBLE, mine.itemView.findViewById(R.id.imv_list_item_chat_own_picture).getVisibility());
        String stored = database("chats/" + ROOM + "/messages");
        // The stored message points into the room's storage folder.
        assertTrue(stored.contains("/firebase/storage/files/rooms/" + ROOM + "/"));
    }

    @Test
    @Config(shadows = JobTestSupport.WatchedGeocoder.class)
    public void locationSharedAsLocationMessage() throws Exception {
        ChatRoomActivity room = openOfficeChat();
        RecyclerView list = messages(room);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        tap(room.findViewById(R.id.laySharedLocation));
        android.app.Dialog share = dialog(room, ProblemDetailDialog.TAG);
        TextView address = share.findViewById(R.id.tvAddress);
        // The address stays empty until a position is reported.
        assertEquals("", address.getText().toString());
        // The position the phone reports is geocoded and shown.
        JobTestSupport.reportPosition(13.7563, 100.5018);
        waitFor(() -> address.getText().length() > 0);
        // The phone's geocoder knows no address for the point; it is asked off the main thread.
        assertEquals("Unknown address", address.getText().toString());
        JobTestSupport.assertGeocodedOffMainThread();
        tap(share.findViewById(R.id.btnConfirmLocation));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(rowText(list, 11).contains("Unknown address"));
        // The raw JSON is matched exactly, so it fixes the field order and values of the stored
        // location message.
        assertTrue(database("chats/" + ROOM + "/messages").contains("\"convType\":3,\"fromMemberId\":\"ODlrUXBva3dHWUEvV0VXd3luaHFoUT09\",\"message\":\"Unknown address\""));
    }

    @Test
    public void covidScreeningBotAnswersAndShowsHistory() throws Exception {
        hub = Robolectric.buildActivity(ResidentActivity.class).setup().get();
        MainJuristicMenuFragment menu = openChatAndHelpTab(hub);
        tap(menu.getView().findViewById(R.id.imgJuristicMoreMenu));
        RecyclerView more = ((DialogFragment) menu.getParentFragmentManager().findFragmentByTag("MenuProfileDialogFragment")).getDialog().findViewById(R.id.rvSubMenuJuristic);
        // The more menu lists three items; the one at index 2 opens the screening chat.
        waitFor(() -> more.getChildCount() == 3);
        tap(more.getChildAt(2).findViewById(R.id.btnMenu));
        Intent intent = nextStarted(hub);
        // The intent carries user_type 4, and the room built from it shows the history icon.
        assertEquals(4, intent.getIntExtra("user_type", 0));
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, room.findViewById(R.id.imv_covid_research).getVisibility());
        RecyclerView list = messages(room);
        ((EditText) room.findViewById(R.id.edt_chat_text_input)).setText("เริ่มคัดกรอง");
        tap(room.findViewById(R.id.layout_chat_text_input_send));
        // The bot answers in the room with its first question and quick replies.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(rowText(list, 1).contains("แบบคัดกรองโควิด-19"));
        RecyclerView answers = room.findViewById(R.id.rvChatBotAnswer);
        waitFor(() -> answers.getVisibility() == View.VISIBLE && answers.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder noFever = answers.getAdapter().createViewHolder(answers, 0);
        // A holder of view type 0 is bound to position 1, so this assumes all answer rows share
        // that type.
        answers.getAdapter().bindViewHolder(noFever, 1);
        assertEquals("ไม่มีไข้", ((TextView) noFever.itemView.findViewById(R.id.tvItemName)).getText().toString());
        // The tap goes to the laid-out row, since only a shown row has a click handler.
        tap(JobTestSupport.shownRow(answers, 1).findViewById(R.id.layoutChatBotAnswer));
        // The chosen answer and the bot's reply add two rows; their texts are joined so either
        // order passes.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        String latest = rowText(list, 2) + rowText(list, 3);
        // The bar after the answer comes from rowText, so the answer must be a whole text of its
        // own.
        assertTrue(latest, latest.contains("ไม่มีไข้|"));
        // The screening history opens in the in-app web view for my project and me.
        tap(room.findViewById(R.id.imv_covid_research));
        DialogFragment web = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag(ChatWebViewDialog.TAG);
        // The shadow WebView records the last URL loaded in the web-view dialog.
        String url = shadowOf((android.webkit.WebView) web.getDialog().findViewById(R.id.chatWebView)).getLastLoadedUrl();
        // The history URL is the base from resources plus the project id and the signed-in
        // member's key as query parameters.
        assertEquals(room.getString(R.string.base_url_covid_srceening_history) + "?pid=PJ01&uid=ODlrUXBva3dHWUEvV0VXd3luaHFoUT09", url);
    }
}
