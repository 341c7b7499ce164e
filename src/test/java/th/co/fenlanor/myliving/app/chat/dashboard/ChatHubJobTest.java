/*
 * Drives one resident session through the chat hub in Robolectric, against a StandInServer started
 * and logged into before the test and stopped after it. The single test walks from the home tab's
 * profile menu into ChatMainActivity, then through the friends, discover, chat rooms and QR pages
 * in that order. Each step relies on data the previous one changed: the rename, the added
 * neighbour, the block and the delete. Static helpers click a view and drain the main looper, pop
 * started intents, and read the first text of each list row. The instance helpers find pages and
 * dialog views through the hub field, so they only work after the test has assigned it.
 */
package th.co.fenlanor.myliving.app.chat.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.logIn;
import static th.co.fenlanor.myliving.JobTestSupport.shownRow;
import static th.co.fenlanor.myliving.JobTestSupport.tap;
import static th.co.fenlanor.myliving.JobTestSupport.texts;
import static th.co.fenlanor.myliving.JobTestSupport.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.dashboard.activity.view.ChatMainActivity;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.chat.view.ChatRoomListFragment;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.view.ContactListFragment;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.view.DiscoverFragment;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.activity.QrCodeScannerActivity;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.myqrcode.view.QrCodeFragment;
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.view.JuristicMainDashBoardFragment;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.resident.main.fragment.view.ResidentFragment;
import th.co.fenlanor.myliving.components.dialog.action.ActionSheetDialog;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.dialog.editcontact.EditContactDialog;

/** Job 51: the chat hub from the home tab's profile menu: contacts, chat rooms, discover, my QR. */
@RunWith(RobolectricTestRunner.class)
public class ChatHubJobTest {

    /**
     * The office contact as its row shows it; contact rows read back with a trailing space, so the
     * asserts append one.
     */
    static final String OFFICE = "นิติบุคคลอาคารชุด เดอะ สแตนด์อิน";
    /**
     * The office chat room's title as the room list shows it, with no trailing space.
     */
    static final String OFFICE_ROOM = "เดอะ สแตนด์อิน เรสซิเดนซ์";

    private StandInServer server;
    /**
     * Assigned by the test once the chat row has started the hub; page and dialogView read it.
     */
    private ChatMainActivity hub;

    @Before
    public void setUp() throws Exception {
        // The server listens on a fixed port, so tearDown must stop it before the next test can
        // bind that port again.
        server = StandInServer.start(StandInServer.PORT);
        logIn("resident@example.com", "Resident1234");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void residentUsesContactsRoomsDiscoverAndQr() throws Exception {
        // Home tab → profile picture → the menu's chat row opens the hub.
        ResidentActivity resident = Robolectric.buildActivity(ResidentActivity.class).setup().get();
        // The resident fragment is looked up by its tag, and the next wait polls until its content
        // container holds the dashboard, since setup alone does not leave it there.
        ResidentFragment residentFragment = (ResidentFragment) resident.getSupportFragmentManager().findFragmentByTag(ResidentFragment.TAG);
        waitFor(() -> residentFragment.getChildFragmentManager().findFragmentById(R.id.contentContainer) instanceof JuristicMainDashBoardFragment);
        Fragment home = residentFragment.getChildFragmentManager().findFragmentById(R.id.contentContainer);
        click(home.getView().findViewById(R.id.imgUserProfile));
        // The profile menu is added to the home fragment's parent manager under this tag, so it is
        // looked up there rather than in the activity.
        DialogFragment menu = (DialogFragment) home.getParentFragmentManager().findFragmentByTag("MenuProfileDialogFragment");
        click(menu.getView().findViewById(R.id.layChat));
        // started pops the intent the chat row fired and checks it targets the hub; the hub is
        // built from that intent so it receives the same extras.
        hub = Robolectric.buildActivity(ChatMainActivity.class, started(resident, ChatMainActivity.class)).setup().get();

        // Friends: the office, MY Services and the seeded friend.
        ContactListFragment contacts = page(ContactListFragment.class);
        // Contacts arrive asynchronously, so the test waits for the seeded friend before asserting
        // the office and service lists.
        waitFor(() -> rows(contacts, R.id.rv_contact_list_neighbor).contains("วีระ กล้าหาญ "));
        assertEquals(List.of(OFFICE + " "), rows(contacts, R.id.rv_contact_list_juristic));
        assertEquals(List.of("MY Services "), rows(contacts, R.id.rv_contact_list_service));

        // Rename the friend.
        click(row(contacts, R.id.rv_contact_list_neighbor, 0).findViewById(R.id.img_edit));
        // The sheet's positive action opens the edit-contact dialog, whose name field and positive
        // button come next.
        click(dialogView(ActionSheetDialog.TAG, R.id.layout_action_sheet_positive));
        ((EditText) dialogView(EditContactDialog.TAG, R.id.edt_contact_name)).setText("วีระ ห้อง 102");
        click(dialogView(EditContactDialog.TAG, R.id.tv_my_living_dialog_positive));
        // equals, not contains, so the old name must be gone and only the renamed friend left.
        waitFor(() -> rows(contacts, R.id.rv_contact_list_neighbor).equals(List.of("วีระ ห้อง 102 ")));

        // Discover: the neighbour who is no friend yet; adding her takes her off the list.
        click(hub.findViewById(R.id.layout_chat_menu_discover));
        DiscoverFragment discover = page(DiscoverFragment.class);
        waitFor(() -> rows(discover, R.id.rv_nearby_neighbor).contains("มาลี สุขใส"));
        // The count is taken before adding her, so the wait below can require exactly one row
        // fewer.
        int neighbours = rows(discover, R.id.rv_nearby_neighbor).size();
        // The row is found by its text because the test does not fix the discover list's order;
        // the row's option menu adds her as a friend.
        click(row(discover, R.id.rv_nearby_neighbor, rows(discover, R.id.rv_nearby_neighbor).indexOf("มาลี สุขใส"))
                .findViewById(R.id.layout_contact_list_option_menu));
        waitFor(() -> rows(discover, R.id.rv_nearby_neighbor).size() == neighbours - 1);
        assertFalse(rows(discover, R.id.rv_nearby_neighbor).contains("มาลี สุขใส"));

        // Back to friends: the search finds her; block her, then delete the renamed friend.
        click(hub.findViewById(R.id.layout_chat_menu_friends));
        ContactListFragment friends = page(ContactListFragment.class);
        EditText search = friends.getView().findViewById(R.id.edt_search);
        search.setText("มาลี");
        // The search narrows the neighbour list to her alone and empties the office list.
        waitFor(() -> rows(friends, R.id.rv_contact_list_neighbor).equals(List.of("มาลี สุขใส ")));
        assertTrue(rows(friends, R.id.rv_contact_list_juristic).isEmpty());
        search.setText("");
        // With the search cleared, both friends come back in this order; the next steps rely on
        // index 0 being the renamed friend and index 1 being her.
        waitFor(() -> rows(friends, R.id.rv_contact_list_neighbor).equals(List.of("วีระ ห้อง 102 ", "มาลี สุขใส ")));
        click(row(friends, R.id.rv_contact_list_neighbor, 1).findViewById(R.id.img_edit));
        // For this friend the sheet's general action holds exactly one text, the block label; this
        // is the same texts helper as the static import.
        assertEquals(List.of("บล็อค"), th.co.fenlanor.myliving.JobTestSupport.texts(dialogView(ActionSheetDialog.TAG, R.id.layout_action_sheet_general)));
        click(dialogView(ActionSheetDialog.TAG, R.id.layout_action_sheet_general));
        click(dialogView(MyAlertDialog.TAG, R.id.tv_my_living_dialog_positive));
        // A blocked friend's row reads with a "(BLOCK)" suffix and no trailing space, and its
        // unblock message is shown.
        waitFor(() -> rows(friends, R.id.rv_contact_list_neighbor).contains("มาลี สุขใส (BLOCK)"));
        assertEquals(View.VISIBLE, row(friends, R.id.rv_contact_list_neighbor, 1).findViewById(R.id.tv_unblock_message).getVisibility());
        click(row(friends, R.id.rv_contact_list_neighbor, 0).findViewById(R.id.img_edit));
        // The sheet's negative action deletes the contact once the alert is confirmed; only the
        // blocked friend should remain.
        click(dialogView(ActionSheetDialog.TAG, R.id.layout_action_sheet_negative));
        click(dialogView(MyAlertDialog.TAG, R.id.tv_my_living_dialog_positive));
        waitFor(() -> rows(friends, R.id.rv_contact_list_neighbor).equals(List.of("มาลี สุขใส (BLOCK)")));

        // Tapping the office opens its existing room; tapping the new friend creates one.
        click(row(friends, R.id.rv_contact_list_juristic, 0));
        // The office row reuses its existing room, so the intent carries that room's key.
        Intent officeRoom = started(hub, ChatRoomActivity.class);
        assertEquals("-0000000000000room-PJ01-1001", officeRoom.getStringExtra("key"));
        click(row(friends, R.id.rv_contact_list_neighbor, 0));
        Intent newRoom = started(hub, ChatRoomActivity.class);
        assertEquals("มาลี สุขใส", newRoom.getStringExtra("friend_name"));
        // The new room for a blocked friend is opened with the block extra set.
        assertTrue(newRoom.getBooleanExtra("block", false));

        // Chat rooms: both rooms listed; a tap opens one, a long press deletes it.
        click(hub.findViewById(R.id.layout_chat_menu_chat));
        ChatRoomListFragment rooms = page(ChatRoomListFragment.class);
        waitFor(() -> titles(rooms).size() == 2);
        assertTrue(titles(rooms).containsAll(List.of(OFFICE_ROOM, "มาลี สุขใส")));
        // The order of the two rooms is not fixed, so the office index is looked up; with exactly
        // two rows, 1 - office is the other one.
        int office = titles(rooms).indexOf(OFFICE_ROOM);
        click(row(rooms, R.id.rv_chat_room_list, office));
        assertEquals("-0000000000000room-PJ01-1001", started(hub, ChatRoomActivity.class).getStringExtra("key"));
        row(rooms, R.id.rv_chat_room_list, 1 - office).performLongClick();
        // A long press does not go through click, so the looper is drained here to show the action
        // sheet.
        idle();
        click(dialogView(ActionSheetDialog.TAG, R.id.layout_action_sheet_negative));
        click(dialogView(MyAlertDialog.TAG, R.id.tv_my_living_dialog_positive));
        waitFor(() -> titles(rooms).equals(List.of(OFFICE_ROOM)));

        // My QR: the code is drawn; the reader button opens the scanner once the camera is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(hub.findViewById(R.id.layout_chat_menu_qr_code));
        QrCodeFragment qr = page(QrCodeFragment.class);
        // A drawable on the image shows that the code was rendered.
        assertNotNull(((ImageView) qr.getView().findViewById(R.id.img_qr_code)).getDrawable());
        click(qr.getView().findViewById(R.id.btn_qr_code_reader));
        started(hub, QrCodeScannerActivity.class);
        // Opening the scanner leaves the hub running.
        assertFalse(hub.isFinishing());
    }

    // ---------------------------------------------------------------- steps

    static void idle() {
        // Runs the tasks queued on the main looper, such as posted UI work and pending fragment
        // transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A missing view fails here as an assertion rather than inside tap, and the looper is drained
     * so the click's effects are in place before the next lookup.
     */
    static void click(View view) {
        assertNotNull(view);
        tap(view);
        idle();
    }

    /**
     * Polls until an activity has been started, then pops that intent, so each started intent is
     * consumed once and the next call sees the one after it.
     */
    static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        // peekNextStartedActivity only looks at the intent; getNextStartedActivity below removes
        // it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The check fails if the next started activity is a different screen, even when the wanted
        // one follows later.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The pager's page of the class (the hub keeps its pages in its own fragment manager). */
    <T extends Fragment> T page(Class<T> type) throws InterruptedException {
        // Drains the looper first so a page switch from the last click has been applied.
        idle();
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            // Only a fragment whose view exists counts, so a page of the right class with no view
            // is passed over; if none matches, an AssertionError names the class.
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** A view of the dialog shown under the tag. */
    View dialogView(String tag, int id) {
        idle();
        // Dialogs are looked up in the hub's own fragment manager, so this only finds dialogs
        // shown there.
        DialogFragment dialog = (DialogFragment) hub.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        // The id is looked for first in the fragment's view; if that view is null or lacks the id,
        // the dialog window is searched instead.
        View view = dialog.getView() != null ? dialog.getView().findViewById(id) : null;
        Dialog window = dialog.getDialog();
        return view != null ? view : window.findViewById(id);
    }

    /** The row the page's list shows at the position. */
    static View row(Fragment page, int list, int position) {
        return shownRow(page.getView().findViewById(list), position);
    }

    /** The first text each row of the list shows. */
    static List<String> rows(Fragment page, int list) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = page.getView().findViewById(list);
        // Loops over the adapter's item count, giving one string per item; a row with no text
        // gives an empty string.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            List<String> texts = texts(row(page, list, i));
            out.add(texts.isEmpty() ? "" : texts.get(0));
        }
        return out;
    }

    static List<String> titles(ChatRoomListFragment rooms) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = rooms.getView().findViewById(R.id.rv_chat_room_list);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Unlike rows, this takes the first text directly, so a room row with no text throws
            // IndexOutOfBoundsException.
            out.add(texts(row(rooms, R.id.rv_chat_room_list, i)).get(0));
        }
        return out;
    }
}
