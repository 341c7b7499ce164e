/*
 * Drives the resident hub's visitor and parcel tabs under Robolectric, logged in as a resident,
 * against a local server on StandInServer.PORT. Setup only opens the hub and waits for its first
 * content fragment. Each test then calls openTab, which taps a bottom-menu item and waits until
 * the resident fragment's content container holds the expected fragment type. Helpers advance the
 * main looper and find bound rows by text. They also wait for tagged dialogs whose Dialog object
 * exists, pick a date and time through two pickers, and check that an image view holds a bitmap.
 * The tests list, show, add, edit and delete visitors, then list parcels and send pickup QR codes
 * to another person, including a retry after a failed request.
 */
package th.co.fenlanor.myliving.app.resident.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.tap;
import static th.co.fenlanor.myliving.JobTestSupport.texts;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import th.co.fenlanor.myliving.JobTestSupport;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.resident.main.fragment.view.ResidentFragment;
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.CreateAlternateParcelSuccessDialogFragment;
import th.co.fenlanor.myliving.app.resident.parcel.view.JuristicParcelFragment;
import th.co.fenlanor.myliving.app.resident.visitor.addvisitor.AddVisitorActivity;
import th.co.fenlanor.myliving.app.resident.visitor.addvisitorsuccess.JuristicAddVisitorSuccessActivity;
import th.co.fenlanor.myliving.app.resident.visitor.view.JuristicVisitorFragment;
import th.co.fenlanor.myliving.components.dialog.loading.LoadingDialogIntermediate;

/** Jobs 45–48: the visitor (4) and parcel (5) tabs of the resident hub. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsAndParcelsJobTest {

    private StandInServer server;
    private ActivityController<ResidentActivity> hub;
    /**
     * The tabs are swapped inside this fragment's child manager, which is where openTab and the
     * tab checks look.
     */
    private ResidentFragment resident;

    @Before
    public void openHub() throws Exception {
        server = StandInServer.start(StandInServer.PORT);
        JobTestSupport.logIn("resident@example.com", "Resident1234");
        hub = Robolectric.buildActivity(ResidentActivity.class).setup();
        resident = (ResidentFragment) hub.get().getSupportFragmentManager().findFragmentByTag(ResidentFragment.TAG);
        // Waits until the hub shows its first content fragment, so tab switches start from a
        // loaded hub.
        waitFor(() -> resident.getChildFragmentManager().findFragmentById(R.id.contentContainer) != null);
    }

    /** Runs the main looper, with its clock moving so that layout passes run, until done holds (at most ~10 s). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // About 10 s in all: 200 rounds of 20 ms of looper time and 30 ms of real sleep, so
        // replies from other threads can post back. The final idle runs what the last round posted
        // before the timeout check.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue("timed out", done.getAsBoolean());
    }

    @After
    public void tearDown() {
        // Stops the server held in the field, which job 48 replaces with a restarted one partway
        // through.
        server.stop();
    }

    private Fragment openTab(int menu, Class<? extends Fragment> type) throws InterruptedException {
        // Returns only once the container holds the asked type, so callers can use the fragment
        // right away.
        click(hub.get().findViewById(menu).findViewById(R.id.layoutResidentBottomMenu));
        waitFor(() -> type.isInstance(resident.getChildFragmentManager().findFragmentById(R.id.contentContainer)));
        return resident.getChildFragmentManager().findFragmentById(R.id.contentContainer);
    }

    private static View row(RecyclerView list, String text) {
        // Searches only rows already bound, without scrolling, so a row that is not laid out gives
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static DialogFragment dialog(Fragment host, String tag) throws InterruptedException {
        // A tagged fragment can exist before its Dialog is created, so the wait also needs
        // getDialog() to be non-null; pickDateTime casts that Dialog directly.
        waitFor(() -> host.getChildFragmentManager().findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static void click(View view) {
        tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean hasQr(View view, int id) {
        ImageView image = view.findViewById(id);
        // True only for a BitmapDrawable that holds a bitmap; a null drawable or any other
        // drawable type fails.
        return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null;
    }

    /** A date and then a time, through the app's two picker dialogs. */
    private static void pickDateTime(Fragment form, String dateTag, String timeTag, Calendar at) throws InterruptedException {
        // The start or end button must be tapped first so the date dialog exists under dateTag.
        // Confirming the date then brings up the time dialog under timeTag.
        DatePickerDialog date = (DatePickerDialog) dialog(form, dateTag).getDialog();
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) dialog(form, timeTag).getDialog();
        // Only the hour comes from at and the minutes are set to 0, which is how job 46 gets a
        // 10:00 to 15:00 window.
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void job45_visitorsListedQrPassShownAndVisitorDeleted() throws Exception {
        Fragment tab = openTab(R.id.layoutMenuVisitor, JuristicVisitorFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.rvJuristicVisitor);
        // The visitor list fills from the server, so the test waits until the named row is bound.
        waitFor(() -> row(list, "สมหญิง ใจงาม") != null);
        View visitor = row(list, "สมหญิง ใจงาม");

        // Tapping the row's QR icon starts the pass screen. Robolectric records the intent, and
        // the screen is built from it to check the name and the QR bitmap.
        click(visitor.findViewById(R.id.ivQrCode));
        Intent pass = shadowOf(hub.get()).getNextStartedActivity();
        assertEquals(JuristicAddVisitorSuccessActivity.class.getName(), pass.getComponent().getClassName());
        Activity passScreen = Robolectric.buildActivity(JuristicAddVisitorSuccessActivity.class, pass).setup().get();
        View page = passScreen.getWindow().getDecorView();
        assertTrue(texts(page).contains("สมหญิง ใจงาม"));
        assertTrue(hasQr(page, R.id.ivQrCode));

        // The same row view is tapped again after the pass screen. Once the delete is confirmed,
        // the tab must show its empty layout, so this visitor is the only one listed.
        click(visitor.findViewById(R.id.btnVisitorDeltePerson));
        DialogFragment confirm = dialog(tab, "ConfirmDeleteVisitorDialogFragment");
        assertTrue(texts(confirm.requireView()).contains("สมหญิง ใจงาม"));
        click(confirm.requireView().findViewById(R.id.btnAccept));
        waitFor(() -> tab.requireView().findViewById(R.id.layoutJuristicVisitorEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void job46_visitorAddedWithEmptyNameCaughtAndQrPassShown() throws Exception {
        Fragment tab = openTab(R.id.layoutMenuVisitor, JuristicVisitorFragment.class);
        click(tab.requireView().findViewById(R.id.btnJuristicVisitorAddVisitor));
        Intent open = shadowOf(hub.get()).getNextStartedActivity();
        assertEquals(AddVisitorActivity.class.getName(), open.getComponent().getClassName());
        FragmentActivity formScreen = Robolectric.buildActivity(AddVisitorActivity.class, open).setup().get();
        Fragment form = formScreen.getSupportFragmentManager().getFragments().get(0);
        View page = form.requireView();
        // Waits until the form shows the room, whose text ends in "101".
        waitFor(() -> texts(page).stream().anyMatch(t -> t.endsWith("101")));

        // Starts two days from now at 10, and the same day at 15 becomes the end. For example, if
        // today is the 3rd, the window runs from the 5th at 10:00 to the 5th at 15:00.
        Calendar in = Calendar.getInstance();
        in.add(Calendar.DAY_OF_MONTH, 2);
        in.set(Calendar.HOUR_OF_DAY, 10);
        // Start and end each use their own date and time dialog tags.
        click(page.findViewById(R.id.btnAddVisitorStartDateTime));
        pickDateTime(form, "startDatePicker", "timePicker", in);
        in.set(Calendar.HOUR_OF_DAY, 15);
        click(page.findViewById(R.id.btnAddVisitorEndDateTime));
        pickDateTime(form, "endDatePicker", "endTimePicker", in);
        ((EditText) page.findViewById(R.id.edtJuristicAddVisitorTel)).setText("0865554444");

        View save = page.findViewById(R.id.btnJuristicAddVisitor);
        // Both times and the phone are set, yet save stays off until the name is filled.
        assertFalse("an empty name keeps save off", save.isEnabled());
        ((EditText) page.findViewById(R.id.edtJuristicAddVisitorName)).setText("ปรีชา มาเยือน");
        assertTrue(save.isEnabled());
        click(save);

        // Save waits for the server reply before starting the pass screen, so the wait is on the
        // form's next started activity.
        waitFor(() -> shadowOf(formScreen).peekNextStartedActivity() != null);
        Intent done = shadowOf(formScreen).getNextStartedActivity();
        assertEquals(JuristicAddVisitorSuccessActivity.class.getName(), done.getComponent().getClassName());
        Activity passScreen = Robolectric.buildActivity(JuristicAddVisitorSuccessActivity.class, done).setup().get();
        View pass = passScreen.getWindow().getDecorView();
        assertTrue(texts(pass).contains("ปรีชา มาเยือน"));
        // The pass shows the visit window picked, not the time it was made.
        assertTrue(texts(pass).toString(), texts(pass).stream().anyMatch(t -> t.endsWith("เวลา 10:00 - 15:00")));
        assertTrue(hasQr(pass, R.id.ivQrCode));

        // As on a device, the public Pictures dir lies under external storage (Robolectric gives each its own temp root).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Grants the app read and write storage permissions before the save and share steps.
        shadowOf(passScreen.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The picture cannot be written (a file stands where its folder goes): the buttons come back for another try.
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "myliving");
        // createNewFile succeeding shows the path was free. The plain file now sits where the save
        // folder would be created.
        assertTrue(album.createNewFile());
        click(pass.findViewById(R.id.btnCreateVisitorSuccessSaveImage));
        // layButton shown again means the screen restored its buttons after the failed save.
        assertTrue(pass.findViewById(R.id.layButton).isShown());
        // Deleting the blocking file frees the path before the share step.
        assertTrue(album.delete());
        click(pass.findViewById(R.id.btnCreateVisitorSuccessShare));
        // Share starts a chooser wrapping an ACTION_SEND of type image/jpeg, and the stream Uri it
        // carries must open and yield at least one byte.
        waitFor(() -> shadowOf(passScreen).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(passScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(passScreen.getContentResolver().openInputStream(image).read() != -1);

        // After the hub pauses and resumes, the new visitor must appear in the visitor tab.
        hub.pause().resume();
        RecyclerView list = tab.requireView().findViewById(R.id.rvJuristicVisitor);
        waitFor(() -> row(list, "ปรีชา มาเยือน") != null);
        // The window text on the listed visitor's pass is kept to compare after the edit.
        String window = sharedWindow(row(list, "ปรีชา มาเยือน"));

        // Edited (the form sends its date fields' text as they show): stored and listed, on the same day.
        click(row(list, "ปรีชา มาเยือน").findViewById(R.id.btnVisitorEditPerson));
        // Editing opens the same form activity, built from the hub's next started intent.
        FragmentActivity editScreen = Robolectric.buildActivity(AddVisitorActivity.class, shadowOf(hub.get()).getNextStartedActivity()).setup().get();
        View edit = editScreen.getSupportFragmentManager().getFragments().get(0).requireView();
        waitFor(() -> texts(edit).stream().anyMatch(t -> t.endsWith("101")));
        ((EditText) edit.findViewById(R.id.edtJuristicAddVisitorName)).setText("ปรีชา แวะอีกครั้ง");
        // Only the name changes. After save, the form must finish, and the wait is on isFinishing.
        click(edit.findViewById(R.id.btnJuristicAddVisitor));
        waitFor(editScreen::isFinishing);
        hub.pause().resume();
        waitFor(() -> row(list, "ปรีชา แวะอีกครั้ง") != null);
        // The edited visitor's pass must show the same window text as before the edit.
        assertEquals(window, sharedWindow(row(list, "ปรีชา แวะอีกครั้ง")));
    }

    /** The visit window that the listed visitor's QR pass shows. */
    private String sharedWindow(View visitor) {
        // Opens the row's pass screen and returns its first text ending with the 10:00 - 15:00
        // window, or "none" when no text matches.
        click(visitor.findViewById(R.id.ivQrCode));
        Activity pass = Robolectric.buildActivity(JuristicAddVisitorSuccessActivity.class, shadowOf(hub.get()).getNextStartedActivity()).setup().get();
        return texts(pass.getWindow().getDecorView()).stream().filter(t -> t.endsWith("เวลา 10:00 - 15:00")).findFirst().orElse("none");
    }

    @Test
    public void job47_parcelsListedAndPickupQrShown() throws Exception {
        Fragment tab = openTab(R.id.layoutMenuParcel, JuristicParcelFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.rvJuristicParcel);
        // The parcel list must bind exactly two rows before the search.
        waitFor(() -> list.getChildCount() == 2);
        View parcel = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches on the row's joined text, so the tracking number may sit inside a longer
            // text; if several rows match, the last one wins.
            if (texts(list.getChildAt(i)).toString().contains("KER987654321")) parcel = list.getChildAt(i);
        }
        assertNotNull(parcel);
        assertTrue(hasQr(parcel, R.id.ivJuristicParcelRight));
        // Today's parcel carries the "new" label.
        assertTrue(texts(parcel).toString(), texts(parcel).contains("ใหม่"));

        // Tapping the row's QR image opens the pickup QR dialog, which must repeat the tracking
        // number and hold a bitmap.
        click(parcel.findViewById(R.id.ivJuristicParcelRight));
        DialogFragment qr = dialog(tab, "ReceiveParcelByQrCodeDialogFragment");
        assertTrue(texts(qr.requireView()).toString().contains("KER987654321"));
        assertTrue(hasQr(qr.requireView(), R.id.ivQrCode));
    }

    @Test
    public void job48_alternateReceiverGetsPickupQrCodes() throws Exception {
        Fragment tab = openTab(R.id.layoutMenuParcel, JuristicParcelFragment.class);
        RecyclerView parcels = tab.requireView().findViewById(R.id.rvJuristicParcel);
        waitFor(() -> parcels.getChildCount() == 2);

        // Opens the person picker for an alternate receiver, then picks the named person.
        click(tab.requireView().findViewById(R.id.btnJuristicParcelAlternate));
        DialogFragment people = dialog(tab, "SelectPersonParcelDialogFragment");
        RecyclerView persons = people.requireView().findViewById(R.id.rvSelectPersonParcel);
        waitFor(() -> row(persons, "สมหมาย ใจดี") != null);
        click(row(persons, "สมหมาย ใจดี"));

        // The parcel-choice dialog is a child of the person dialog, not of the tab, so people is
        // the host for the lookup.
        DialogFragment choose = dialog(people, "CreateAlternateParcelDialogFragment");
        RecyclerView waiting = choose.requireView().findViewById(R.id.rvSelectPersonParcel);
        waitFor(() -> waiting.getChildCount() == 2);
        // One of the two waiting parcels is chosen.
        click(waiting.getChildAt(0));
        // With the server down the request fails: its loading closes and the dialog can send again.
        server.stop();
        click(choose.requireView().findViewById(R.id.btnCreateAlternatePersonParcelSubmit));
        // The failure must show a toast, and the loading dialog must leave the choice dialog
        // before the retry.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        waitFor(() -> choose.getChildFragmentManager().findFragmentByTag(LoadingDialogIntermediate.TAG) == null);
        // Restarts on the same port and reassigns the field, so tearDown stops this new server.
        server = StandInServer.start(StandInServer.PORT);
        click(choose.requireView().findViewById(R.id.btnCreateAlternatePersonParcelSubmit));

        // The success dialog is tagged under the tab. It must name the receiver, show a QR bitmap
        // and list one code, matching the single parcel picked.
        DialogFragment success = dialog(tab, CreateAlternateParcelSuccessDialogFragment.TAG);
        View page = success.requireView();
        assertTrue(texts(page).contains("สมหมาย ใจดี"));
        assertTrue(hasQr(page, R.id.ivCreateAlternateParcelSuccessQrCode));
        RecyclerView codes = page.findViewById(R.id.rvCreateAlternateParcelSuccessQrCode);
        waitFor(() -> codes.getChildCount() == 1);
    }
}
