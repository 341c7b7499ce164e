/*
 * Drives the resident hub's house-registration tab under Robolectric, logged in as a resident,
 * against a local server started on StandInServer.PORT. Setup opens the hub and waits until its
 * house-document menu is enabled and a content fragment is shown. It then taps that menu and waits
 * until the person list has bound a known member, so every test starts from a loaded tab held in
 * the tab field. Helpers advance the main looper with waitFor, find list rows by their text, and
 * read tagged child dialogs. The tests cover four jobs: removing a member, uploading a document
 * photo, adding a household member, and showing a QR code for a member who has the app.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.tap;
import static th.co.fenlanor.myliving.JobTestSupport.texts;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import standin.StandInServer;
import th.co.fenlanor.myliving.JobTestSupport;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.resident.main.fragment.view.ResidentFragment;
import th.co.fenlanor.myliving.app.resident.registerhome.JuristicRegisterHomeFragment;
import th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom.JuristicCreateMemberInRoomActivity;
import th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroomsuccess.CreateMemberInRoomSuccessActivity;
import th.co.fenlanor.myliving.app.resident.registerhome.dialog.CreateMemberInRoomByQrCodeDialogFragment;

/** Jobs 41–44: the house-registration tab (tab 3) of the resident hub. */
@RunWith(RobolectricTestRunner.class)
public class HouseRegistrationJobTest {

    /**
     * Started before each test and stopped after it, so each test gets its own server on the same
     * port.
     */
    private StandInServer server;
    private ActivityController<ResidentActivity> hub;
    /**
     * Set in setup; list() and the tests read its views, so it must exist before any of them run.
     */
    private JuristicRegisterHomeFragment tab;

    @Before
    public void openTab() throws Exception {
        server = StandInServer.start(StandInServer.PORT);
        JobTestSupport.logIn("resident@example.com", "Resident1234");
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached before the lookups below.
        hub = Robolectric.buildActivity(ResidentActivity.class).setup();
        ResidentFragment resident = (ResidentFragment) hub.get().getSupportFragmentManager().findFragmentByTag(ResidentFragment.TAG);
        // Tapping before the menu is enabled and the first content fragment is shown would race
        // the hub's own loading.
        waitFor(() -> hub.get().findViewById(R.id.layoutMenuHomeDocument).isEnabled()
                && resident.getChildFragmentManager().findFragmentById(R.id.contentContainer) != null);
        tap(hub.get().findViewById(R.id.layoutMenuHomeDocument).findViewById(R.id.layoutResidentBottomMenu));
        waitFor(() -> resident.getChildFragmentManager().findFragmentById(R.id.contentContainer) instanceof JuristicRegisterHomeFragment);
        tab = (JuristicRegisterHomeFragment) resident.getChildFragmentManager().findFragmentById(R.id.contentContainer);
        // The first wait is for the adapter to hold items, the second for the named row to be
        // bound, since row() can only match views the list has laid out.
        waitFor(() -> list(R.id.rvJuristicRegisterHomePerson).getAdapter().getItemCount() > 0);
        waitFor(() -> row(list(R.id.rvJuristicRegisterHomePerson), "สุดา ใจดี") != null);
    }

    /** Runs the main looper, with its clock moving so that layout passes run, until done holds (at most ~10 s). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 20 ms of looper time plus 30 ms of real sleep come to about 10 s. The real
        // sleep gives work on other threads, such as server replies, time to post back to the main
        // looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(30);
        }
        // One more idle after the loop runs whatever the last round posted. The check after it
        // fails the test if the condition never held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue("timed out", done.getAsBoolean());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView list(int id) {
        // requireView throws if the tab has no view, so this helper only works after setup.
        return tab.requireView().findViewById(id);
    }

    /** The row of the list that holds the text, scrolling the list through its items to find it. */
    private static View row(RecyclerView list, String text) {
        // Scrolls to each position in turn and idles so that position gets laid out, because only
        // bound child views can be searched. Returns null when no row holds the text, which job 41
        // uses to confirm a removal.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        return null;
    }

    private View dialogView(Fragment host, String tag) throws InterruptedException {
        // Dialogs are shown as child fragments of host under a tag, so the code waits for the tag
        // before reading the view.
        waitFor(() -> host.getChildFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag)).requireView();
    }

    private void click(View view) {
        tap(view);
        // idle() runs the work the tap posted without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Add person → the member type → whether the member has the app. */
    private void addPerson(int hasAppChoice) throws InterruptedException {
        // The three taps must come in this order because each dialog appears only after the
        // previous choice. hasAppChoice is the id of the option tapped in the last dialog, and it
        // decides whether a form activity (job 43) or a QR dialog (job 44) follows.
        click(tab.requireView().findViewById(R.id.btnJuristicRegisterHomeAddPerson));
        click(dialogView(tab, "SelectMemberInRoomTypeDialogFragment").findViewById(R.id.tvMemberInRoomTypeResident));
        click(dialogView(tab, "SelectMemberInRoomHasButlerAppDialogFragment").findViewById(hasAppChoice));
    }

    @Test
    public void job41_membersAndDocumentsOfMyRoomsListedAndMemberRemoved() throws Exception {
        RecyclerView people = list(R.id.rvJuristicRegisterHomePerson);
        // The name is the assert message, so a missing member is named in the failure.
        for (String name : List.of("สมชาย ใจดี", "สุดา ใจดี", "วิชัย รักบ้าน")) assertNotNull(name, row(people, name));
        RecyclerView documents = list(R.id.rvJuristicRegisterHomeDocument);
        // Counted before the removal so the test can check later that removing a member leaves the
        // document list unchanged.
        int documentItems = documents.getAdapter().getItemCount();

        // The delete button is looked up inside the matched row, so it removes that member and no
        // other.
        click(row(people, "สุดา ใจดี").findViewById(R.id.btnJuristicRegisterHomeDeltePerson));
        View confirm = dialogView(tab, "ConfirmDeleteMemberInRoomDialogFragment");
        assertTrue(texts(confirm).contains("สุดา ใจดี"));
        click(confirm.findViewById(R.id.btnAccept));

        // Waits until a full scroll through the list no longer finds the removed name; another
        // member must still be there.
        waitFor(() -> row(people, "สุดา ใจดี") == null);
        assertNotNull(row(people, "สมชาย ใจดี"));
        assertEquals(documentItems, documents.getAdapter().getItemCount());
    }

    @Test
    public void job42_photoOfRoomDocumentUploaded() throws Exception {
        // Switches the tab's menu to its second page, where the document list is visible.
        click(tab.requireView().findViewById(R.id.tabMenuJuristicRegisterHome).findViewById(R.id.layout_tab_menu_two));
        RecyclerView documents = list(R.id.rvJuristicRegisterHomeDocument);
        assertEquals(View.VISIBLE, documents.getVisibility());
        int before = documents.getAdapter().getItemCount();

        click(tab.requireView().findViewById(R.id.btnJuristicRegisterHomeAddDocument));
        // The room picker loads its rooms from the server, and the first bound room is the one
        // picked.
        RecyclerView rooms = dialogView(tab, "SelectRoomDialogFragment").findViewById(R.id.rvSelectRoom);
        waitFor(() -> rooms.getChildCount() > 0);
        click(rooms.getChildAt(0));

        // Writes a small 8 by 8 JPEG to a temp file; its file Uri is returned below as the picked
        // photo.
        File photo = File.createTempFile("contract", ".jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Activity activity = hub.get();
        // The app asks for the photo with ACTION_GET_CONTENT for a result. Robolectric records
        // that start instead of running a picker, so the result is delivered by hand with
        // receiveResult.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        // After the photo is returned, the app starts the cropper for a result. The cropper
        // activity is built from that intent and run.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The crop screen is the first child of the content view, and tapping its second child
        // confirms the crop. This depends on the order of views in the cropper's layout.
        ViewGroup cropScreen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        click(cropScreen.getChildAt(1));
        // The result the cropper set is handed back to the hub as the crop result, and the upload
        // goes on from there.
        Intent cropped = shadowOf(cropper).getResultIntent();
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, cropped);

        waitFor(() -> documents.getAdapter().getItemCount() == before + 1);
        assertEquals("Upload success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job43_householdMemberAddedAndEmptyNameKeepsSaveOff() throws Exception {
        // The "no app" option leads to the member form activity instead of the QR dialog.
        addPerson(R.id.layMemberInRoomHasNoApp);
        Intent open = shadowOf(hub.get()).getNextStartedActivity();
        assertEquals(JuristicCreateMemberInRoomActivity.class.getName(), open.getComponent().getClassName());
        // The default of true means this passes only when the extra is present and false.
        assertFalse(open.getBooleanExtra("is_edit_mode", true));

        Activity form = Robolectric.buildActivity(JuristicCreateMemberInRoomActivity.class, open).setup().get();
        Fragment fragment = ((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager().getFragments().get(0);
        View page = fragment.requireView();
        // Waits for the form to show its room, whose text ends with "/ 101".
        waitFor(() -> texts(page).stream().anyMatch(t -> t.endsWith("/ 101")));

        click(page.findViewById(R.id.edtJuristicCreateMemberInRoomBirth));
        // Tapping the birth field shows a date picker as a child DialogFragment tagged
        // "datePicker".
        DialogFragment picker = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("datePicker");
        DatePickerDialog date = (DatePickerDialog) picker.getDialog();
        // The month is zero-based, so 0 is January and the field reads "05-01-" followed by a
        // year. The year's format is not checked.
        date.updateDate(1990, 0, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(((EditText) page.findViewById(R.id.edtJuristicCreateMemberInRoomBirth)).getText().toString().startsWith("05-01-"));
        ((EditText) page.findViewById(R.id.edtJuristicCreateMemberInRoomIdCard)).setText("1100100100099");
        ((EditText) page.findViewById(R.id.edtJuristicCreateMemberInRoomTel)).setText("0870001111");

        View save = page.findViewById(R.id.btnJuristicCreateMemberInRoom);
        // Birth date, ID card and phone are filled, yet save stays off until a name is entered.
        assertFalse("an empty name keeps save off", save.isEnabled());
        ((EditText) page.findViewById(R.id.edtJuristicCreateMemberInRoomName)).setText("ก้อง ใจดี");
        assertTrue(save.isEnabled());
        click(save);

        // Saving goes through the server, and the success screen starts only when the reply
        // arrives, so the test waits for a started activity.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent done = shadowOf(form).getNextStartedActivity();
        assertEquals(CreateMemberInRoomSuccessActivity.class.getName(), done.getComponent().getClassName());
        Activity success = Robolectric.buildActivity(CreateMemberInRoomSuccessActivity.class, done).setup().get();
        assertTrue(texts(success.getWindow().getDecorView()).contains("คุณก้อง ใจดี"));

        // Pausing and resuming the hub is followed by a wait for the new member in the tab's list.
        hub.pause().resume();
        waitFor(() -> row(list(R.id.rvJuristicRegisterHomePerson), "ก้อง ใจดี") != null);
    }

    @Test
    public void job44_qrForNewMemberToRegisterIntoMyRoom() throws Exception {
        addPerson(R.id.layMemberInRoomHasApp);
        // The "has app" option shows the QR dialog instead of a form, and its image must hold a
        // BitmapDrawable.
        View qr = dialogView(tab, CreateMemberInRoomByQrCodeDialogFragment.TAG);
        ImageView image = qr.findViewById(R.id.ivMemberInRoom);
        assertNotNull(image.getDrawable());
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
    }
}
