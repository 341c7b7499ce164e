/*
 * Drives the resident app's bill, card-payment, QR and card-management screens end to end under
 * Robolectric, against a StandInServer that is started before each test and stopped after it. Each
 * test logs in through openHub, which builds the resident hub and stores it and its
 * ResidentFragment in fields that the navigation helpers read. Under Robolectric a tap that starts
 * an activity only records the intent, so started() takes that intent, checks its target and
 * builds the activity itself. Dialogs are found by scanning an activity's fragments for a showing
 * instance of a class. A card charge counts as refused when the alert text checked by unpaidShown
 * appears.
 */
package th.co.fenlanor.myliving.app.chat.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.tap;
import static th.co.fenlanor.myliving.JobTestSupport.texts;
import static th.co.fenlanor.myliving.JobTestSupport.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import standin.StandInServer;
import th.co.fenlanor.myliving.JobTestSupport;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.ChatJobTest;
import th.co.fenlanor.myliving.app.chat.bill.list.activity.BillListActivity;
import th.co.fenlanor.myliving.app.chat.bill.selectpayment.activity.BillSelectPaymentMethodActivity;
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity;
import th.co.fenlanor.myliving.app.profile.card.card.activity.CardActivity;
import th.co.fenlanor.myliving.app.profile.card.list.activity.CardListActivity;
import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.view.MainJuristicMenuFragment;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.resident.main.fragment.view.ResidentFragment;
import th.co.fenlanor.myliving.components.dialog.action.ActionSheetDialog;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.dialog.card.view.CardListDialog;
import th.co.fenlanor.myliving.components.dialog.password.view.SecurePasswordDialog;

/** Jobs 33, 34, 49, 50: bills paid by card or QR (from the bill list or the bill message in the office chat), payment cards, the payment PIN. Card billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BillsAndCardsJobTest {


    /**
     * Opened on a fixed port for every test, so it must be stopped before the next test can bind
     * that port again.
     */
    private StandInServer server;
    /**
     * Set by openHub. Every navigation helper starts from this activity, so openHub must run first
     * in each test.
     */
    private ResidentActivity hub;
    /**
     * Its child fragment manager holds whichever tab content is showing in the contentContainer.
     */
    private ResidentFragment resident;

    /**
     * A new server per test gives each test the same starting data, so a card saved or deleted in
     * one test does not reach another.
     */
    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(StandInServer.PORT);
    }

    @After
    public void tearDown() {
        // Frees the port. Without this, the next @Before would fail to start a server on PORT.
        server.stop();
    }

    /**
     * Runs every task queued on the main looper. A tap's handlers and fragment transactions
     * therefore finish before the next assertion reads the views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openHub(String email, String password) throws Exception {
        // The session must exist before the hub is built, because the hub reads it while it is
        // being set up.
        JobTestSupport.logIn(email, password);
        // setup() carries the activity through create, start and resume, so its fragments are
        // attached when get() returns.
        hub = Robolectric.buildActivity(ResidentActivity.class).setup().get();
        resident = (ResidentFragment) hub.getSupportFragmentManager().findFragmentByTag(ResidentFragment.TAG);
        // The tab content loads after resume, so the test polls until the container holds a
        // fragment instead of reading it at once.
        waitFor(() -> resident.getChildFragmentManager().findFragmentById(R.id.contentContainer) != null);
    }

    /**
     * peekNextStartedActivity leaves the intent in place, and getNextStartedActivity then removes
     * it. Each call therefore uses up one start. If the activity has already recorded an earlier
     * intent, the class check fails.
     */
    private <T extends Activity> T started(Activity from, Class<T> screen) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the recorded intent, so it receives the same extras the app put
        // there, such as which bill or card to show.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The chat-and-help tab's bill menu. */
    private BillListActivity openBills() throws Exception {
        // The tap goes to the bottom-menu layout inside the chat-and-help item, which is the view
        // that holds the click handler.
        tap(hub.findViewById(R.id.layoutMenuChatAndHelp).findViewById(R.id.layoutResidentBottomMenu));
        idle();
        waitFor(() -> resident.getChildFragmentManager().findFragmentById(R.id.contentContainer) instanceof MainJuristicMenuFragment);
        RecyclerView grid = resident.getChildFragmentManager().findFragmentById(R.id.contentContainer).getView().findViewById(R.id.rvJuristicMainMenu);
        // The grid fills in after the menu loads. Waiting for all 6 items makes position 2, the
        // third tile, the bill menu.
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        tap(JobTestSupport.shownRow(grid, 2).findViewById(R.id.btnMenu));
        idle();
        return started(hub, BillListActivity.class);
    }

    /** Pays the first unpaid bill: its payment screen opens. */
    private BillSelectPaymentMethodActivity payFirstUnpaid(BillListActivity bills) throws Exception {
        RecyclerView unpaid = bills.findViewById(R.id.rv_unpaid_bill);
        // The unpaid rows load from the server, so the list may still be empty just after the
        // activity is built.
        waitFor(() -> unpaid.getChildCount() > 0);
        tap(unpaid.getChildAt(0).findViewById(R.id.layout_chat_bill_payment));
        idle();
        return started(bills, BillSelectPaymentMethodActivity.class);
    }

    /**
     * Searches only the activity's own fragment manager and not child managers, and returns the
     * first match that is showing, or null. The cast means type must be a DialogFragment subclass.
     * A dismissed but still-attached dialog does not count.
     */
    private static DialogFragment dialog(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** The charge's outcome: billing answers unpaid, and the app shows it. */
    private static boolean unpaidShown(FragmentActivity activity) {
        String text = alertText(activity);
        // Both the Thai heading and the English server message must be present. Any other alert,
        // such as a wrong-PIN alert, does not count as the unpaid outcome.
        return text != null && text.contains("ชำระเงินไม่สำเร็จ") && text.contains("payment is not available");
    }

    private static String alertText(FragmentActivity activity) {
        DialogFragment alert = dialog(activity, MyAlertDialog.class);
        // Returns null when no MyAlertDialog is showing. Callers use that null to mean nothing has
        // gone wrong yet.
        return alert == null ? null : ((TextView) alert.getDialog().findViewById(R.id.tv_my_living_dialog_content)).getText().toString();
    }

    /** Card tab: pay, keep the first card, and the PIN dialog opens. */
    private DialogFragment payByCard(BillSelectPaymentMethodActivity pay) throws Exception {
        // Tapping the card option opens the card picker. The confirm button then accepts the card
        // that is already selected.
        tap(pay.findViewById(R.id.tvPaymentVisa));
        waitFor(() -> dialog(pay, CardListDialog.class) != null);
        tap(dialog(pay, CardListDialog.class).getDialog().findViewById(R.id.btn_card_list_dialog_confirm_card));
        idle();
        // Not polled: the PIN dialog must be showing as soon as the looper is drained after the
        // card is confirmed.
        DialogFragment pin = dialog(pay, SecurePasswordDialog.class);
        assertNotNull(pin);
        return pin;
    }

    /**
     * All six digits are set in one step, and the looper is drained so the dialog's reaction to
     * the text runs before the title is read.
     */
    private static void typePin(DialogFragment pin, String digits) {
        ((EditText) pin.getDialog().findViewById(R.id.edt_secure_password)).setText(digits);
        idle();
    }

    private static String pinTitle(DialogFragment pin) {
        return ((TextView) pin.getDialog().findViewById(R.id.tv_password_dialog_title)).getText().toString();
    }

    @Test
    public void billsAreListedAndACardPaymentAfterThePinAnswersUnpaid() throws Exception {
        openHub("resident@example.com", "Resident1234");
        BillListActivity bills = openBills();
        RecyclerView unpaid = bills.findViewById(R.id.rv_unpaid_bill);
        RecyclerView paid = bills.findViewById(R.id.rv_paid_bill);
        // The resident has two unpaid bills and one paid bill. Rows are attached only once the
        // server has answered, so the counts are polled.
        waitFor(() -> unpaid.getChildCount() == 2 && paid.getChildCount() == 1);
        assertTrue(texts(unpaid).containsAll(List.of("ค่าส่วนกลางและค่าน้ำประปา", "ค่าที่จอดรถเพิ่มเติม")));
        // The amount passes either as a whole row text or as a substring of the joined list, so
        // extra text in the price view does not fail the check.
        assertTrue(texts(unpaid).toString(), texts(unpaid).contains("฿1,750.50") || texts(unpaid).toString().contains("1,750.50"));
        assertTrue(texts(paid).contains("ค่าส่วนกลางเดือนก่อน"));

        BillSelectPaymentMethodActivity pay = payFirstUnpaid(bills);
        // The payment screen shows the name of the first unpaid row. For the total below, 1,750.50
        // × 1.03 = 1,803.015, and the check passes if the text contains 1,803.01.
        assertEquals("ค่าส่วนกลางและค่าน้ำประปา", ((TextView) pay.findViewById(R.id.tvVisaBillName)).getText().toString());
        // 1,750.50 plus the 3% card charge.
        assertTrue(((TextView) pay.findViewById(R.id.tv_list_item_chat_bill_total)).getText().toString().contains("1,803.01"));
        idle();
        // Opening the payment screen alone must not raise an alert. Otherwise unpaidShown could
        // later match an old dialog.
        assertEquals(null, alertText(pay));

        DialogFragment pin = payByCard(pay);
        // This resident already has a PIN, so the dialog asks for it instead of asking to set one.
        assertEquals("ใส่รหัสผ่าน", pinTitle(pin));
        typePin(pin, "123456");
        waitFor(() -> unpaidShown(pay));
        // A refused charge keeps the payment screen open and starts no receipt or other screen.
        assertFalse(pay.isFinishing());
        assertEquals(null, shadowOf(pay).getNextStartedActivity());

        // Nothing was paid: the bill is still unpaid.
        BillListActivity again = Robolectric.buildActivity(BillListActivity.class, bills.getIntent()).setup().get();
        // A fresh list built from the same intent loads the bills from the server again, so it
        // shows the server's state and not the old screen's memory.
        RecyclerView stillUnpaid = again.findViewById(R.id.rv_unpaid_bill);
        waitFor(() -> stillUnpaid.getChildCount() == 2);
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_paid_bill)).getChildCount());
    }

    @Test
    public void billInTheOfficeChatIsPaidFromItsPayControl() throws Exception {
        openHub("resident@example.com", "Resident1234");
        ChatJobTest.tapMenu(ChatJobTest.openChatAndHelpTab(hub), 0);
        ChatRoomActivity room = started(hub, ChatRoomActivity.class);
        RecyclerView messages = room.findViewById(R.id.rv_chat_message_list);
        // The office chat loads 11 messages. Row 4 is the bill message.
        waitFor(() -> messages.getAdapter().getItemCount() == 11);
        android.view.View bill = JobTestSupport.shownRow(messages, 4);
        assertTrue(texts(bill).toString(), texts(bill).containsAll(List.of("ค่าส่วนกลางและค่าน้ำประปา", "ชำระเงิน")));
        tap(bill.findViewById(R.id.layout_chat_bill_payment));
        // The chat's bill control opens the same payment screen as the bill list, for the same
        // bill.
        BillSelectPaymentMethodActivity pay = started(room, BillSelectPaymentMethodActivity.class);
        assertEquals("ค่าส่วนกลางและค่าน้ำประปา", ((TextView) pay.findViewById(R.id.tvVisaBillName)).getText().toString());
    }

    @Test
    public void qrPaymentImageIsShownSavedAndShared() throws Exception {
        // A device's storage: mounted, the public picture folders inside it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The public picture directory is placed inside the mounted external storage, so the save
        // can create its file there.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        openHub("resident@example.com", "Resident1234");
        BillSelectPaymentMethodActivity pay = payFirstUnpaid(openBills());
        TabLayout tabs = pay.findViewById(R.id.tabMenu);
        // Tab index 1 is the QR tab. Selecting it swaps the visible panel, which the next two
        // assertions check.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(android.view.View.VISIBLE, pay.findViewById(R.id.layQrPayment).getVisibility());
        assertEquals(android.view.View.GONE, pay.findViewById(R.id.layVisaCard).getVisibility());
        ImageView qr = pay.findViewById(R.id.ivQrCodePayment);
        // The QR image arrives later. The check waits until a bitmap is actually drawn, not just a
        // placeholder.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);

        // Granted before the save tap, so the save goes ahead without starting a permission
        // request.
        shadowOf(pay.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Saved as a picture of the QR panel, handed to the media scanner.
        tap(pay.findViewById(R.id.btnSaveImage));
        // The saved file shows up only when it is handed to the media scanner. The first scanned
        // path is taken as the saved image.
        waitFor(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        File saved = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertTrue(saved.getPath(), saved.getName().startsWith("qr_") && saved.length() > 0);
        // Clears any activity starts the save recorded, so the chooser found next is the share
        // tap's own.
        while (shadowOf(pay).getNextStartedActivity() != null) {
            idle();
        }

        // Shared through the chooser.
        tap(pay.findViewById(R.id.btnSharedImage));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, which carries the image as its stream extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.toString(), image.toString().endsWith(".jpg"));
    }

    @Test
    public void paymentPinIsSetThenVerifiedAndAWrongPinIsRefused() throws Exception {
        // The neighbour has a card and no PIN yet.
        openHub("neighbour@example.com", "Neighbour1234");
        BillListActivity bills = openBills();
        BillSelectPaymentMethodActivity pay = payFirstUnpaid(bills);
        DialogFragment pin = payByCard(pay);
        assertEquals("ตั้งรหัสผ่าน", pinTitle(pin));
        typePin(pin, "654321");
        // After the first entry the title changes to the confirm prompt. It is stored here so
        // later titles can be compared with it.
        String confirm = pinTitle(pin);
        typePin(pin, "111111");
        // A second entry that does not match moves the dialog away from the confirm prompt.
        assertFalse(confirm.equals(pinTitle(pin)));
        typePin(pin, "654321");
        // Entering the first PIN again brings back the confirm prompt. The next matching entry
        // sets the PIN.
        assertEquals(confirm, pinTitle(pin));
        typePin(pin, "654321");
        // Set: the charge follows, and billing answers unpaid.
        waitFor(() -> unpaidShown(pay));

        // Next time the PIN is asked for: a wrong one is refused, the right one lets the charge go.
        dialog(pay, MyAlertDialog.class).dismiss();
        // The unpaid alert is dismissed so that the next unpaidShown check must be satisfied by a
        // new charge.
        idle();
        DialogFragment verify = payByCard(pay);
        assertEquals("ใส่รหัสผ่าน", pinTitle(verify));
        typePin(verify, "000000");
        // A wrong PIN changes the title to an error and keeps the dialog open, and no charge
        // follows. The right PIN then lets the charge go ahead.
        waitFor(() -> "รหัส PIN ไม่ถูกต้อง".equals(pinTitle(verify)));
        assertTrue(verify.getDialog().isShowing());
        typePin(verify, "654321");
        waitFor(() -> unpaidShown(pay));
    }

    @Test
    public void cardsAreListedAddedOnlyWhenWellFormedEditedAndDeleted() throws Exception {
        openHub("resident@example.com", "Resident1234");
        tap(hub.findViewById(R.id.imgUserProfile));
        idle();
        // The profile menu is a dialog fragment added to the resident fragment's child manager
        // under this tag.
        DialogFragment profile = (DialogFragment) resident.getChildFragmentManager().findFragmentByTag("MenuProfileDialogFragment");
        tap(profile.getView().findViewById(R.id.layCard));
        idle();
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(CardListActivity.class.getName(), open.getComponent().getClassName());
        CardListActivity cards = Robolectric.buildActivity(CardListActivity.class, open).setup().get();
        RecyclerView list = cards.findViewById(R.id.rv_card_list);
        waitFor(() -> list.getChildCount() == 1);
        // The saved card is shown with only its first six and last four digits.
        assertEquals("424242XXXXXX4242", ((TextView) list.getChildAt(0).findViewById(R.id.tv_list_item_card_name_list)).getText().toString());

        // Add: the app formats the fields and keeps Save off for a short number; billing answers unpaid.
        tap(cards.findViewById(R.id.btn_card_list_add_new_card));
        idle();
        CardActivity add = started(cards, CardActivity.class);
        EditText name = add.findViewById(R.id.edt_card_detail_holder_name);
        EditText number = add.findViewById(R.id.edt_card_detail_number);
        EditText expiry = add.findViewById(R.id.edt_card_detail_expire_date);
        TextView save = add.findViewById(R.id.tv_save_card_detail);
        name.setText("somchai jaidee");
        number.setText("4111111111111111");
        expiry.setText("1230");
        ((EditText) add.findViewById(R.id.edt_card_detail_cvv)).setText("123");
        // The fields are formatted as they are typed: the holder name is upper-cased, the number
        // is grouped in fours, and 1230 becomes 12/30.
        assertEquals("SOMCHAI JAIDEE", name.getText().toString());
        assertEquals("4111 1111 1111 1111", number.getText().toString());
        assertEquals("12/30", expiry.getText().toString());
        assertTrue(save.isEnabled());
        // Eleven digits are grouped as 4, 4 and 3, and Save turns off until the number is
        // complete.
        number.setText("41111111111");
        assertEquals("4111 1111 111", number.getText().toString());
        assertFalse(save.isEnabled());
        // The dash and spaces are removed and the number is cut to 16 digits: 4111-1111 1111 1111
        // 999 becomes 4111 1111 1111 1111.
        number.setText("4111-1111 1111 1111 999");
        assertEquals("4111 1111 1111 1111", number.getText().toString());
        tap(save);
        waitFor(() -> alertText(add) != null);
        // The server refuses to add the card, so the form stays open with the alert.
        assertTrue(alertText(add), alertText(add).contains("payment is not available"));
        assertFalse(add.isFinishing());

        // Edit: the form shows the card; a new expiry and name are saved and shown when it is opened again.
        tap(list.getChildAt(0).findViewById(R.id.imv_list_item_card_edit));
        idle();
        // The positive action of the sheet opens the card's edit form. The negative action, used
        // at the end, deletes the card.
        tap(dialog(cards, ActionSheetDialog.class).getDialog().findViewById(R.id.layout_action_sheet_positive));
        idle();
        CardActivity edit = started(cards, CardActivity.class);
        EditText editExpiry = edit.findViewById(R.id.edt_card_detail_expire_date);
        EditText editName = edit.findViewById(R.id.edt_card_detail_holder_name);
        assertEquals("SOMCHAI JAIDEE", editName.getText().toString());
        assertEquals("12/31", editExpiry.getText().toString());
        // The number of a saved card cannot be changed. Only the holder name and expiry can be
        // edited.
        assertFalse(((EditText) edit.findViewById(R.id.edt_card_detail_number)).isEnabled());
        // 0632 is formatted as 06/32, and the changed fields turn Save back on.
        editExpiry.setText("0632");
        editName.setText("somchai j");
        assertTrue(((TextView) edit.findViewById(R.id.tv_save_card_detail)).isEnabled());
        tap(edit.findViewById(R.id.tv_save_card_detail));
        // A successful save closes the form.
        waitFor(edit::isFinishing);
        // The list opened again shows the saved expiry and name in the card's form.
        CardListActivity again = Robolectric.buildActivity(CardListActivity.class, open).setup().get();
        RecyclerView list2 = again.findViewById(R.id.rv_card_list);
        waitFor(() -> list2.getChildCount() == 1);
        tap(list2.getChildAt(0).findViewById(R.id.imv_list_item_card_edit));
        idle();
        tap(dialog(again, ActionSheetDialog.class).getDialog().findViewById(R.id.layout_action_sheet_positive));
        idle();
        CardActivity reopened = started(again, CardActivity.class);
        // The values come back from the server, which shows the edit was stored and not only shown
        // on screen.
        assertEquals("06/32", ((EditText) reopened.findViewById(R.id.edt_card_detail_expire_date)).getText().toString());
        assertEquals("SOMCHAI J", ((EditText) reopened.findViewById(R.id.edt_card_detail_holder_name)).getText().toString());

        // Delete: the list is empty.
        tap(list2.getChildAt(0).findViewById(R.id.imv_list_item_card_edit));
        idle();
        tap(dialog(again, ActionSheetDialog.class).getDialog().findViewById(R.id.layout_action_sheet_negative));
        // After the only card is deleted, the list is hidden instead of shown empty.
        waitFor(() -> list2.getVisibility() == android.view.View.GONE);
    }
}
