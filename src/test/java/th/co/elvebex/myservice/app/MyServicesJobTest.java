/*
 * Robolectric tests that walk the MY Services screens end to end against a local HTTP server,
 * which setUp starts on a fixed port for each test after logging in a resident. Screens are not
 * really launched: next() takes the intent an activity recorded and builds the target activity
 * from it, and results are handed back with receiveResult. Network answers arrive on other
 * threads, so the tests poll with waitFor and idle the main looper. layOut forces a layout where a
 * list must bind its rows before any frame is drawn, and dialog() finds dialogs by fragment tag.
 * tearDown idles the looper, clears RxJava's error handler and stops the server, so no state
 * carries into the next test.
 */
package th.co.elvebex.myservice.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.click;
import static th.co.fenlanor.myliving.JobTestSupport.tap;
import static th.co.fenlanor.myliving.JobTestSupport.texts;
import static th.co.fenlanor.myliving.JobTestSupport.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.applandeo.materialcalendarview.utils.CalendarProperties;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;
import th.co.elvebex.myservice.app.bookingservice.activity.BookingServiceActivity;
import th.co.elvebex.myservice.app.bookingservice.tax.activity.TaxInvoiceServiceActivity;
import th.co.elvebex.myservice.app.calendar.activity.CalendarActivity;
import th.co.elvebex.myservice.app.location.activity.LocationHelperActivity;
import th.co.elvebex.myservice.pojo.dao.address.District;
import th.co.elvebex.myservice.pojo.dao.address.Province;
import th.co.elvebex.myservice.app.chooseservice.activity.ChooseServiceActivity;
import th.co.elvebex.myservice.app.requestservice.activity.RequestServiceActivity;
import th.co.elvebex.myservice.app.termandcondition.activity.TermAndConditionActivity;
import th.co.elvebex.myservice.app.mainmyservice.activity.MainMyServiceActivity;
import th.co.elvebex.myservice.component.dialog.ChooseServiceNumberDialog;
import th.co.elvebex.myservice.component.dialog.PopupServiceDialog;
import th.co.fenlanor.myliving.JobTestSupport;
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.CustomSpinner;
import th.co.fenlanor.myliving.components.dialog.card.view.CardListDialog;
import th.co.fenlanor.myliving.components.dialog.password.view.SecurePasswordDialog;
import th.co.fenlanor.myspace.app.R;

/** Jobs 52-57: the MY Services module from its home, MainMyServiceActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyServicesJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server on the same port, which is why tearDown must stop it
        // before the next test starts.
        server = StandInServer.start(StandInServer.PORT);
        JobTestSupport.logIn("resident@example.com", "Resident1234");
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debouncing (static, shared by later tests) re-enable itself.
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the error handler that serviceAddressEditedThenDeleted installs, so later tests
        // again see RxJava's default handling.
        RxJavaPlugins.reset();
        server.stop();
    }

    /** Job 55: the home lists categories, recommendations, banners, recent orders and the unread badge; "all services" pops up. */
    @Test
    public void homeShowsServicesRecommendationsBannersOrdersAndBadge() throws Exception {
        // setup() runs the activity through create, start and resume, so the home's network
        // requests are already in flight when this returns.
        MainMyServiceActivity home = Robolectric.buildActivity(MainMyServiceActivity.class).setup().get();
        View root = home.findViewById(android.R.id.content);
        TextView badge = home.findViewById(R.id.tvCountNotificationJuristicPerson);
        // The condition covers each part of the home that loads from its own answer: the package
        // text, the "see all" count, the badge count 2, the grid and the banner pager. The
        // assertions below then read a settled screen.
        waitFor(() -> texts(root).containsAll(Arrays.asList("ล้างแอร์ติดผนัง", "ดูทั้งหมด (1)")) && "2".equals(badge.getText().toString())
                && texts(home.findViewById(R.id.rv_service)).contains("Local Life")
                && ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.vp_main_service)).getAdapter() != null);
        List<String> shown = texts(root);
        assertTrue(texts(home.findViewById(R.id.rv_service)).contains("ทำความสะอาดบ้าน"));
        assertTrue(shown.toString(), shown.contains("ล้างแอร์ครบวงจร เริ่มต้น 500 บาท") && shown.contains("ดูทั้งหมด (1)"));
        // The test data yields exactly one banner page.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.vp_main_service)).getAdapter().getCount());
        assertEquals(View.VISIBLE, badge.getVisibility());

        tap(home.findViewById(R.id.btn_all_service));
        // The popup is shown through a fragment transaction posted to the main looper; idling runs
        // it so the tag lookup finds the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment popup = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(PopupServiceDialog.TAG);
        assertNotNull(popup);
        assertTrue(texts(popup.getDialog().getWindow().getDecorView()).contains("ล้างแอร์"));
    }

    /** Job 57: the calendar icon opens the calendar; a booked day lists the booking, a holiday lists the holiday. */
    @Test
    public void calendarListsUpcomingBookingAndHolidays() throws Exception {
        MainMyServiceActivity home = Robolectric.buildActivity(MainMyServiceActivity.class).setup().get();
        tap(home.findViewById(R.id.imv_action_bar_positive_calendar));
        // Robolectric only records the started intent, so CalendarActivity is built from that
        // intent by hand.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), started.getComponent().getClassName());
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, started).setup().get();
        RecyclerView bookings = calendar.findViewById(R.id.rvCalendarBooking);
        RecyclerView holidays = calendar.findViewById(R.id.rvHolidatBooking);
        // Both adapters are set only once the calendar's answers arrive.
        waitFor(() -> bookings.getAdapter() != null && holidays.getAdapter() != null);

        // The day-click listener is read from the view's private calendarProperties field by
        // reflection and called directly in place of a tap on a day cell.
        Field f = CalendarView.class.getDeclaredField("calendarProperties");
        f.setAccessible(true);
        OnDayClickListener tap = ((CalendarProperties) f.get(calendar.findViewById(R.id.calenderView))).getOnDayClickListener();
        // day() counts from today, so the test expects the booking four days ahead; on the 30th of
        // a 31-day month, day(4) is the 3rd of the next month.
        tap.onDayClick(new EventDay(day(4)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(bookings).toString(), texts(bookings).contains("ล้างแอร์ติดผนัง"));
        // Five days ahead the expected entry is a holiday rather than a booking.
        tap.onDayClick(new EventDay(day(5)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(holidays).toString(), texts(holidays).contains("วันหยุดนักขัตฤกษ์"));
        // On a day with only a holiday, the booking list is hidden entirely, not just left empty.
        assertEquals(View.GONE, bookings.getVisibility());
    }

    /** Job 56: the chat icon opens a room with MY Services staff, created once and found afterwards. */
    @Test
    public void chatIconOpensTheMyServicesRoom() throws Exception {
        MainMyServiceActivity home = Robolectric.buildActivity(MainMyServiceActivity.class).setup().get();
        tap(home.findViewById(R.id.imv_action_bar_positive));
        // The room is looked up or created asynchronously before ChatRoomActivity starts, so the
        // test polls for the intent.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent first = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), first.getComponent().getClassName());
        // The extra "friend_name" carries the display name of the room's other side.
        assertEquals("MY Services", first.getStringExtra("friend_name"));

        // As in tearDown, idling lets the click debouncing re-enable, so the second tap is not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        tap(home.findViewById(R.id.imv_action_bar_positive));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The same "key" extra on the second open shows the room created by the first tap was
        // found again rather than created anew.
        assertEquals(first.getStringExtra("key"), shadowOf(home).getNextStartedActivity().getStringExtra("key"));
    }

    /**
     * Job 52: a home service booked from the home's service grid through terms, package, date and
     * time, address, promotion code, card and PIN: the order is created and the card charge answers
     * unpaid, which the app shows. A bad or expired code is refused; WELCOME20 gives its discount.
     */
    @Test
    public void bookCleaningPayByCardOrderCreatedChargeUnpaid() throws Exception {
        Activity booking = openBookingAtPrice();
        RecyclerView steps = booking.findViewById(R.id.rv_request_service);

        // Promotion codes: an unknown and an expired one are refused, WELCOME20 takes 20% off.
        EditText code = booking.findViewById(R.id.edtPromotionCode);
        // An unknown code and an expired one must behave the same: the total stays 890.00 and the
        // code text turns red.
        for (String refused : new String[]{"NOSUCHCODE", "OLD10"}) {
            code.setText(refused);
            tap(booking.findViewById(R.id.btnCheckPromotion));
            // Nothing is expected to change on a refusal, so there is no condition to poll;
            // settle() just gives the answer time to arrive.
            settle();
            assertTrue(texts(steps).contains("890.00"));
            assertEquals(booking.getColor(R.color.red), ((EditText) booking.findViewById(R.id.edtPromotionCode)).getCurrentTextColor());
        }
        code.setText("WELCOME20");
        tap(booking.findViewById(R.id.btnCheckPromotion));
        // 20% of 890 is 178, so the discounted total is 890 - 178 = 712.00.
        waitFor(() -> texts(steps).contains("712.00"));
        assertTrue(texts(steps).contains("-178 บาท"));
        // The VAT inside the discounted 712 baht (712 - 712 * 100 / 107), not inside the 178 off.
        assertEquals("46.58 บาท", ((TextView) booking.findViewById(R.id.tvSummaryVat)).getText().toString());

        // Card and PIN: the order is created, the charge answers unpaid and the app says so.
        tap(booking.findViewById(R.id.btnCreateOrderService));
        // The card list appears only after the order is accepted, so its dialog is polled for.
        waitFor(() -> dialog(booking, CardListDialog.TAG) != null);
        // The first card is the one kept, and its row shows it checked.
        RecyclerView cards = dialog(booking, CardListDialog.TAG).getDialog().findViewById(R.id.rv_card_list_dialog);
        // The dialog's rows are bound asynchronously after it is shown.
        waitFor(() -> cards.getChildCount() > 0);
        assertTrue(((RadioButton) cards.getChildAt(0).findViewById(R.id.rdoSelectCard)).isChecked());
        tap(dialog(booking, CardListDialog.TAG).getDialog().findViewById(R.id.btn_card_list_dialog_confirm_card));
        // Idling runs the transaction that swaps the card list for the PIN dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog(booking, SecurePasswordDialog.TAG).getDialog().findViewById(R.id.edt_secure_password)).setText("123456");
        // No confirm tap follows the PIN: the six digits entered are what moves the payment on,
        // and the test waits for the resulting alert.
        waitFor(() -> dialog(booking, MyAlertDialog.TAG) != null);
        assertTrue(texts(dialog(booking, MyAlertDialog.TAG).getDialog().getWindow().getDecorView()).contains("เกิดข้อผิดพลาด กรุณาลองใหม่อีกครั้ง"));
        // An unpaid charge leaves the booking screen open so the resident can try again.
        assertFalse(booking.isFinishing());
    }

    /**
     * Job 52: WELCOME20 is checked, then a code the server refuses; the order then goes without a
     * promotion at the full price, is created, and its card charge answers unpaid.
     */
    @Test
    public void refusedCodeAfterGoodOneOrdersWithoutPromotion() throws Exception {
        Activity booking = openBookingAtPrice();
        RecyclerView steps = booking.findViewById(R.id.rv_request_service);
        EditText code = booking.findViewById(R.id.edtPromotionCode);
        code.setText("WELCOME20");
        tap(booking.findViewById(R.id.btnCheckPromotion));
        waitFor(() -> texts(steps).contains("712.00"));
        code.setText("NOSUCHCODE");
        tap(booking.findViewById(R.id.btnCheckPromotion));
        // A refused code after a good one drops the earlier discount, taking the total from 712.00
        // back to 890.00.
        waitFor(() -> texts(steps).contains("890.00"));

        tap(booking.findViewById(R.id.btnCreateOrderService));
        waitFor(() -> dialog(booking, CardListDialog.TAG) != null);
        tap(dialog(booking, CardListDialog.TAG).getDialog().findViewById(R.id.btn_card_list_dialog_confirm_card));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog(booking, SecurePasswordDialog.TAG).getDialog().findViewById(R.id.edt_secure_password)).setText("123456");
        // The order as the app sent it (its own log line), then the server's answer: created, so charged.
        waitFor(() -> !ShadowLog.getLogsForTag("test").isEmpty());
        // The first line logged under the "test" tag is the order JSON the app sent.
        String order = ShadowLog.getLogsForTag("test").get(0).msg;
        // The order must carry no promotion, an empty promocode and the full total as the text
        // 890.0, not the 712 from the earlier code.
        assertTrue(order, order.contains("\"promotion_included\":false") && order.contains("\"promocode\":\"\"")
                && order.contains("\"total_price\":\"890.0\""));
        waitFor(() -> dialog(booking, MyAlertDialog.TAG) != null);
        assertTrue(texts(dialog(booking, MyAlertDialog.TAG).getDialog().getWindow().getDecorView()).contains("เกิดข้อผิดพลาด กรุณาลองใหม่อีกครั้ง"));
    }

    /**
     * Job 52: two air-conditioner lines booked (the second through "add a service"); in remove mode
     * the second line is picked and, after confirming, is gone from the summary.
     */
    @Test
    public void bookedServiceLineRemoved() throws Exception {
        MainMyServiceActivity home = Robolectric.buildActivity(MainMyServiceActivity.class).setup().get();
        // click is retried by waitFor until it returns true, which needs the grid's rows to have
        // loaded.
        waitFor(() -> click(home.findViewById(R.id.rv_service), "ล้างแอร์"));
        Activity choose = next(home, ChooseServiceActivity.class);
        waitFor(() -> click(choose.findViewById(R.id.rvRecyclerViewPackage), "ล้างแอร์ติดผนัง"));
        Activity term = next(choose, TermAndConditionActivity.class);
        waitFor(() -> ((TextView) term.findViewById(R.id.tv_term_and_condition_detail)).getText().length() > 0);
        tap(term.findViewById(R.id.btnConfirmTerm));
        Activity request = next(term, RequestServiceActivity.class);
        // First line: the smaller size with two machines, which leads on to the booking screen.
        pickAirConditioner(request, "9,000 - 18,000 BTU");
        Activity booking = next(request, BookingServiceActivity.class);
        RecyclerView steps = booking.findViewById(R.id.rv_request_service);
        waitFor(() -> booking.findViewById(R.id.linear_add_service) != null);
        tap(booking.findViewById(R.id.linear_add_service));
        // "Add a service" starts RequestServiceActivity for a result. A second instance is built
        // from that intent, and its result intent is passed back to the booking by hand.
        ShadowActivity.IntentForResult asked = shadowOf(booking).getNextStartedActivityForResult();
        Activity add = Robolectric.buildActivity(RequestServiceActivity.class, asked.intent).setup().get();
        pickAirConditioner(add, "มากกว่า 18,000 BTU");
        shadowOf(booking).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // Both the new line and the remove control must be present before remove mode is entered.
        waitFor(() -> texts(steps).contains("มากกว่า 18,000 BTU") && booking.findViewById(R.id.linear_remove_service) != null);

        tap(booking.findViewById(R.id.linear_remove_service));
        // Entering remove mode animates the rows, and the radio button is clicked only once they
        // have stopped moving.
        waitFor(() -> !steps.isAnimating());
        assertTrue(click(steps, "มากกว่า 18,000 BTU", R.id.rdoRemove));
        tap(booking.findViewById(R.id.btnRemove));
        // Removal waits for the alert's positive button; without that tap the line would stay.
        tap(dialog(booking, MyAlertDialog.TAG).getDialog().findViewById(R.id.tv_my_living_dialog_positive));
        waitFor(() -> !texts(steps).contains("มากกว่า 18,000 BTU"));
        // Only the picked line goes; the first size is still listed.
        assertTrue(texts(steps).contains("9,000 - 18,000 BTU"));
    }

    /** Job 52: a service's screen left before its services arrive, and left before its call fails. */
    @Test
    public void serviceScreenLeftBeforeItsAnswer() throws Exception {
        MainMyServiceActivity home = Robolectric.buildActivity(MainMyServiceActivity.class).setup().get();
        waitFor(() -> click(home.findViewById(R.id.rv_service), "ล้างแอร์"));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent choose = shadowOf(home).getNextStartedActivity();
        // First the screen is left while the server is up, so its services answer arrives after
        // the screen is gone.
        JobTestSupport.leaveBeforeAnswer(ChooseServiceActivity.class, choose);
        // With the server stopped, the second visit's call fails, and that failure also arrives
        // after the screen has been left.
        server.stop();
        JobTestSupport.leaveBeforeAnswer(ChooseServiceActivity.class, choose);
    }

    /** On the request screen: the air-conditioner size, the package, and two machines. */
    private static void pickAirConditioner(Activity request, String size) throws InterruptedException {
        // The size category is chosen first; its packages load only after the confirm tap.
        assertTrue(click(request.findViewById(R.id.rv_choose_type_service), "ขนาดแอร์"));
        tap(request.findViewById(R.id.btn_confirm_choose_type_service));
        waitFor(() -> click(request.findViewById(R.id.rvPreRequest), size, R.id.relative_item_package_service));
        // The machine-count dialog is shown under PopupServiceDialog's tag, hence the lookup by
        // that tag and the cast.
        ChooseServiceNumberDialog numbers = (ChooseServiceNumberDialog) dialog(request, PopupServiceDialog.TAG);
        // Index 2 is the choice for two machines.
        numbers.selectItem(2);
        tap(numbers.getDialog().findViewById(R.id.btnConfirmNumber));
    }

    /** From the home's service grid through terms, package, date and time and the saved address, to the price step. */
    private static Activity openBookingAtPrice() throws Exception {
        Activity booking = openBookingAtAddresses();
        RecyclerView steps = booking.findViewById(R.id.rv_request_service);
        // findFirst().get() throws if no row mentions the street, but openBookingAtAddresses has
        // already waited for one.
        assertTrue(click(steps, texts(steps).stream().filter(t -> t.contains("99 ถนนสุขุมวิท")).findFirst().get()));
        tap(booking.findViewById(R.id.btnConfirmLocationService));
        // The confirm adds the price step, and laying out binds its rows so the promotion button
        // can appear.
        layOut(steps);
        waitFor(() -> booking.findViewById(R.id.btnCheckPromotion) != null);
        return booking;
    }

    /** From the home's service grid through terms, package, date and time, to the service addresses. */
    private static Activity openBookingAtAddresses() throws Exception {
        MainMyServiceActivity home = Robolectric.buildActivity(MainMyServiceActivity.class).setup().get();
        waitFor(() -> click(home.findViewById(R.id.rv_service), "ทำความสะอาดบ้าน"));
        Activity choose = next(home, ChooseServiceActivity.class);
        waitFor(() -> click(choose.findViewById(R.id.rvRecyclerViewPackage), "ทำความสะอาดห้องชุด"));
        Activity term = next(choose, TermAndConditionActivity.class);
        TextView terms = term.findViewById(R.id.tv_term_and_condition_detail);
        // The terms are loaded from the server; waiting for a known clause makes sure the full
        // text is there before confirming.
        waitFor(() -> terms.getText().toString().contains("ยกเลิกได้ก่อน 24 ชั่วโมง"));
        tap(term.findViewById(R.id.btnConfirmTerm));
        Activity request = next(term, RequestServiceActivity.class);
        assertTrue(click(request.findViewById(R.id.rv_choose_type_service), "ขนาดห้องชุด"));
        tap(request.findViewById(R.id.btn_confirm_choose_type_service));
        // Runs the work posted by the confirm tap so the package list request is sent.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> click(request.findViewById(R.id.rvPreRequest), "1 ห้องนอน (36-60 ตร.ม.)", R.id.relative_item_package_service));
        Activity booking = next(request, BookingServiceActivity.class);
        RecyclerView steps = booking.findViewById(R.id.rv_request_service);

        // Date and time (the first day offered), then the saved address.
        waitFor(() -> booking.findViewById(R.id.btn_confirm_datetime_service) != null);
        // The date and time step is confirmed as first offered, without picking anything.
        tap(booking.findViewById(R.id.btn_confirm_datetime_service));
        // Without a frame being drawn, the new address step would not bind its rows, and the wait
        // below would never end.
        layOut(steps);
        waitFor(() -> texts(steps).stream().anyMatch(t -> t.contains("99 ถนนสุขุมวิท")));
        return booking;
    }

    /**
     * Job 53: a saved address is edited on the map screen (its province and district listed and
     * preselected, while its point is geocoded), the booking lists it changed; then it is deleted
     * there after confirming.
     */
    @Test
    @Config(shadows = KnownStreetGeocoder.class)
    public void serviceAddressEditedThenDeleted() throws Exception {
        Activity booking = openBookingAtAddresses();
        RecyclerView steps = booking.findViewById(R.id.rv_request_service);
        // An answer handler that throws would crash the phone; here it is noted.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // RxJava otherwise sends an undeliverable error to the thread's uncaught-exception
        // handler; here each one is collected and must stay empty by the check after the map
        // closes.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // With location permission already granted, the map screen goes straight to its content
        // instead of asking.
        shadowOf(booking.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The click goes to the edit icon inside the row, not to the row itself.
        assertTrue(click(steps, texts(steps).stream().filter(t -> t.contains("99 ถนนสุขุมวิท")).findFirst().get(), R.id.ivAddressEdit));
        ShadowActivity.IntentForResult asked = shadowOf(booking).getNextStartedActivityForResult();
        assertEquals(LocationHelperActivity.class.getName(), asked.intent.getComponent().getClassName());
        Activity map = Robolectric.buildActivity(LocationHelperActivity.class, asked.intent).setup().get();
        CustomSpinner district = map.findViewById(R.id.spnDistrict);
        // The province and district lists load asynchronously before the saved ones are
        // preselected.
        waitFor(() -> district.getSelectedObject() != null);
        assertEquals("กรุงเทพมหานคร", ((Province) ((CustomSpinner) map.findViewById(R.id.spnProvince)).getSelectedObject()).getProvinceName());
        assertEquals("เขตคลองเตย", ((District) district.getSelectedObject()).getAmphur_name());
        ((EditText) map.findViewById(R.id.edtAddressDetail)).setText("ห้อง 202 อาคาร B");
        tap(map.findViewById(R.id.btnConfirmAgainLocation));
        waitFor(map::isFinishing);
        // Checked after the map screen finishes, so errors from every answer it handled are
        // counted.
        assertTrue(crashes.toString(), crashes.isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        shadowOf(booking).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // The typed detail now starts the address row, which shows the edit reached the booking.
        waitFor(() -> texts(steps).stream().anyMatch(t -> t.startsWith("ห้อง 202 อาคาร B")));

        assertTrue(click(steps, texts(steps).stream().filter(t -> t.startsWith("ห้อง 202")).findFirst().get(), R.id.btnBookingDeleteAddress));
        // Deletion needs the alert's positive button, as with removing a service line.
        tap(dialog(booking, MyAlertDialog.TAG).getDialog().findViewById(R.id.tv_my_living_dialog_positive));
        // The wait ends once no row mentions the original street any more.
        waitFor(() -> texts(steps).stream().noneMatch(t -> t.contains("99 ถนนสุขุมวิท")));
        // Checks the threads that KnownStreetGeocoder recorded, so geocoding on the main thread
        // fails the test.
        JobTestSupport.assertGeocodedOffMainThread();
    }

    /**
     * Job 53: a new address is picked where the phone stands (the point geocoded), given its
     * province, district and detail, saved, and listed on the booking.
     */
    @Test
    @Config(shadows = KnownStreetGeocoder.class)
    public void serviceAddressAddedAtCurrentPosition() throws Exception {
        Activity booking = openBookingAtAddresses();
        RecyclerView steps = booking.findViewById(R.id.rv_request_service);
        shadowOf(booking.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(booking.findViewById(R.id.linear_add_location));
        ShadowActivity.IntentForResult asked = shadowOf(booking).getNextStartedActivityForResult();
        Activity map = Robolectric.buildActivity(LocationHelperActivity.class, asked.intent).setup().get();
        // The reported point is turned into the street line by KnownStreetGeocoder, whatever the
        // point.
        JobTestSupport.reportPosition(13.7563, 100.5018);
        TextView shown = map.findViewById(R.id.tvAddress);
        // The exact equality shows the first address line returned by the geocoder is shown as it
        // is.
        waitFor(() -> shown.getText().toString().equals("1 ถนนราชดำเนิน"));

        // Confirming the point opens the second step, where province and district are preselected
        // asynchronously.
        tap(map.findViewById(R.id.btnConfirmLocation));
        CustomSpinner province = map.findViewById(R.id.spnProvince);
        CustomSpinner district = map.findViewById(R.id.spnDistrict);
        waitFor(() -> province.getSelectedObject() != null && district.getSelectedObject() != null);
        assertEquals("1 ถนนราชดำเนิน", ((TextView) map.findViewById(R.id.tvAddressAgain)).getText().toString());
        ((EditText) map.findViewById(R.id.edtAddressDetail)).setText("บ้านเลขที่ 1");
        tap(map.findViewById(R.id.btnConfirmAgainLocation));
        waitFor(map::isFinishing);
        shadowOf(booking).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        waitFor(() -> texts(steps).stream().anyMatch(t -> t.startsWith("บ้านเลขที่ 1")));
        // Adding an address keeps the saved one listed as well.
        assertTrue(texts(steps).stream().anyMatch(t -> t.contains("99 ถนนสุขุมวิท")));
        JobTestSupport.assertGeocodedOffMainThread();
    }

    /** The phone's geocoder, which here knows one street wherever the point is; it notes the threads it is asked on. */
    @Implements(Geocoder.class)
    public static class KnownStreetGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reporting the geocoder as present makes the app use it at all.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The asking thread is recorded before answering, for assertGeocodedOffMainThread.
            JobTestSupport.WatchedGeocoder.askedOn.add(Thread.currentThread());
            Address address = new Address(new Locale("th", "TH"));
            address.setAddressLine(0, "1 ถนนราชดำเนิน");
            address.setThoroughfare("ถนนราชดำเนิน");
            address.setPostalCode("10200");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            // Exactly one result, whatever maxResults asks for.
            return Collections.singletonList(address);
        }
    }

    /**
     * Job 54: ticking "tax invoice" on the booking opens the tax form; filled in (shipping to the
     * same address), it goes back to the booking as the result, and the box stays ticked.
     */
    @Test
    public void taxInvoiceFilledAndCarriedBackToBooking() throws Exception {
        Activity booking = openBookingAtPrice();
        tap(booking.findViewById(R.id.checkInvoice));
        ShadowActivity.IntentForResult asked = shadowOf(booking).getNextStartedActivityForResult();
        assertEquals(TaxInvoiceServiceActivity.class.getName(), asked.intent.getComponent().getClassName());
        Activity tax = Robolectric.buildActivity(TaxInvoiceServiceActivity.class, asked.intent).setup().get();
        // The preselected subdistrict shows the address lists have loaded, so the fields typed
        // next are not overwritten.
        waitFor(() -> ((CustomSpinner) tax.findViewById(R.id.spnSubDistrict)).getSelectedObject() != null);
        ((EditText) tax.findViewById(R.id.edtHomeNo)).setText("99/101");
        ((EditText) tax.findViewById(R.id.soy)).setText("-");
        ((EditText) tax.findViewById(R.id.edtRoad)).setText("สุขุมวิท");
        ((EditText) tax.findViewById(R.id.edtPost)).setText("10110");
        // The same-address choice fills the shipping address from the tax address; its subdistrict
        // is preselected asynchronously, hence the wait.
        tap(tax.findViewById(R.id.rdoSameTaxAddress));
        waitFor(() -> ((CustomSpinner) tax.findViewById(R.id.spnSubDistrictShip)).getSelectedObject() != null);
        // The payer's name and ID typed last still make the form complete.
        ((EditText) tax.findViewById(R.id.edtTaxPlayer)).setText("สมชาย ใจดี");
        ((EditText) tax.findViewById(R.id.identification)).setText("1100100100011");
        // The button must already be enabled with the payer fields typed after the address.
        assertTrue(tax.findViewById(R.id.btnConfirmTax).isEnabled());
        tap(tax.findViewById(R.id.btnConfirmTax));
        // Idling runs the finish and result posted by the confirm tap.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tax.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tax).getResultCode());
        Intent result = shadowOf(tax).getResultIntent();
        String json = result.getStringExtra("service.extra.DATA.add.tax.service");
        // The result JSON must hold the typed ID and the preselected district as the text "1".
        assertTrue(json, json.contains("1100100100011") && json.contains("\"district_id\":\"1\""));
        shadowOf(booking).receiveResult(asked.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        // The box stays ticked only because the result came back RESULT_OK.
        assertTrue(((CheckBox) booking.findViewById(R.id.checkInvoice)).isChecked());
    }

    /** Job 54: the tax form confirmed with no shipping address chosen shows the error alert and stays open. */
    @Test
    public void taxInvoiceWithoutShippingAddressShowsAnErrorAndStaysOpen() throws Exception {
        Activity booking = openBookingAtPrice();
        tap(booking.findViewById(R.id.checkInvoice));
        Activity tax = Robolectric.buildActivity(TaxInvoiceServiceActivity.class, shadowOf(booking).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> ((CustomSpinner) tax.findViewById(R.id.spnSubDistrict)).getSelectedObject() != null);
        ((EditText) tax.findViewById(R.id.edtTaxPlayer)).setText("สมชาย ใจดี");
        ((EditText) tax.findViewById(R.id.identification)).setText("1100100100011");
        ((EditText) tax.findViewById(R.id.edtHomeNo)).setText("99/101");
        ((EditText) tax.findViewById(R.id.soy)).setText("-");
        ((EditText) tax.findViewById(R.id.edtRoad)).setText("สุขุมวิท");
        ((EditText) tax.findViewById(R.id.edtPost)).setText("10110");
        tap(tax.findViewById(R.id.btnConfirmTax));
        // Checked right after the tap with no waiting: the refusal needs no server answer.
        assertNotNull(dialog(tax, MyAlertDialog.TAG));
        assertFalse(tax.isFinishing());
    }

    /** Lets answers that should change nothing arrive (about a second). */
    private static void settle() throws InterruptedException {
        // Each round advances the main looper's clock by 50 ms and sleeps 25 ms of real time so
        // network threads can post their answers. The 20 rounds give 1 s of looper time and about
        // 0.5 s of wall time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    /** Lays the screen out at once, as a frame would before the network answers. */
    private static void layOut(View view) {
        View root = view.getRootView();
        // Measuring at the root's current size with EXACTLY and laying out at the same bounds
        // keeps the size while making the lists bind rows for new data.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        // Starts are recorded asynchronously after a tap or an answer, so the intent is polled for
        // before being taken.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so a later call sees only the next start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The target is built and run through resume from the same intent, as a real start would
        // pass it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static DialogFragment dialog(Activity activity, String tag) {
        // Searches the top-level fragments and one level of child fragments; a dialog nested
        // deeper would not be found.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // A fragment whose dialog is not created yet counts as absent, so callers poll until
            // it is shown.
            if (tag.equals(f.getTag()) && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (tag.equals(c.getTag()) && c instanceof DialogFragment && ((DialogFragment) c).getDialog() != null) return (DialogFragment) c;
            }
        }
        // Null when no match is found, which is what waitFor and assertNotNull test for.
        return null;
    }

    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        // Calendar.add carries into the next month and year, so day(5) on 29 December is 3
        // January.
        c.add(Calendar.DATE, fromToday);
        return c;
    }
}
