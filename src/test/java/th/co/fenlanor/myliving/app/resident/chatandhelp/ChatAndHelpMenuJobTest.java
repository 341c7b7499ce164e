/*
 * Robolectric tests for the chat-and-help tab of the resident hub. The tests cover the emergency
 * number list with its call confirmation, the calendar's holidays and day events, and the building
 * information with its posts. They also book, change, refuse, cancel and rebook a facility slot,
 * read the office chat messages back from the server, and recreate the booking screen with its
 * dialogs open. openFromMenu is the single way in: it builds the hub, taps a menu position and
 * builds the started screen from the captured Intent, so extras reach it. The calendar helpers
 * page with the library's arrow buttons and click cells of the day grids. dayEvents, draw,
 * pickStart and closeSuccess drive the day view and the booking dialogs. Every date is relative to
 * LocalDate.now(), so the server's seeded bookings and holidays are expected at fixed offsets from
 * the current day.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp;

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
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.applandeo.materialcalendarview.CalendarView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import th.co.fenlanor.myliving.JobTestSupport;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.calendar.activity.JuristicCalendarActivity;
import th.co.fenlanor.myliving.app.emergency.activity.EmergencyListActivity;
import th.co.fenlanor.myliving.app.facility.calendar.activity.CalendarItemReserveActivity;
import th.co.fenlanor.myliving.app.facility.calendar.fragment.dialog.BookingDialog;
import th.co.fenlanor.myliving.app.facility.calendar.fragment.dialog.BookingSuccessfulyDialog;
import th.co.fenlanor.myliving.app.facility.list.activity.ListFacilityActivity;
import th.co.fenlanor.myliving.app.resident.chatandhelp.information.activity.JuristicInformationActivity;
import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.view.MainJuristicMenuFragment;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.resident.main.fragment.view.ResidentFragment;
import th.co.fenlanor.myliving.components.dialog.action.ActionSheetDialog;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;

/** Jobs 35-38: emergency numbers, calendar, building information and facility booking, from the chat-and-help menu. */
@RunWith(RobolectricTestRunner.class)
public class ChatAndHelpMenuJobTest {

    /** The resident's seeded chat room with the office. */
    private static final String ROOM = "-0000000000000room-PJ01-1001";

    private StandInServer server;
    /**
     * Set by each openFromMenu call to the hub it built; the started-activity checks read it.
     */
    private ResidentActivity hub;

    @Before
    public void logIn() throws Exception {
        // A fresh server per test, up before the login that goes through it.
        server = StandInServer.start(StandInServer.PORT);
        JobTestSupport.logIn("resident@example.com", "Resident1234");
    }

    @After
    public void tearDown() {
        // Freed so the next test can start a server on the same fixed port.
        server.stop();
    }

    /** Opens tab 2 of the hub, taps the menu at the position (grid 0-5, then the "more" list), builds the screen it starts. */
    private <T extends Activity> T openFromMenu(int position, Class<T> screen) throws Exception {
        // Each call builds a new hub, so a test opens exactly one screen through it.
        hub = Robolectric.buildActivity(ResidentActivity.class).setup().get();
        ResidentFragment resident = (ResidentFragment) hub.getSupportFragmentManager().findFragmentByTag(ResidentFragment.TAG);
        // Any content fragment will do here; it only shows that the hub is attached before its
        // bottom menu is tapped.
        waitFor(() -> resident.getChildFragmentManager().findFragmentById(R.id.contentContainer) != null);
        tap(hub.findViewById(R.id.layoutMenuChatAndHelp).findViewById(R.id.layoutResidentBottomMenu));
        idle();
        waitFor(() -> resident.getChildFragmentManager().findFragmentById(R.id.contentContainer) instanceof MainJuristicMenuFragment);
        Fragment menu = resident.getChildFragmentManager().findFragmentById(R.id.contentContainer);
        RecyclerView grid = menu.getView().findViewById(R.id.rvJuristicMainMenu);
        // The grid holds six entries. Positions 0 to 5 index it, and higher positions map to rows
        // of the "more" list, for example position 7 to row 1.
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        if (position < 6) {
            tap(JobTestSupport.shownRow(grid, position).findViewById(R.id.btnMenu));
        } else {
            tap(menu.getView().findViewById(R.id.imgJuristicMoreMenu));
            idle();
            // The "more" dialog is found by tag in the menu fragment's parent manager, not in the
            // menu's own child manager.
            DialogFragment more = (DialogFragment) menu.getParentFragmentManager().findFragmentByTag("MenuProfileDialogFragment");
            RecyclerView list = more.getDialog().findViewById(R.id.rvSubMenuJuristic);
            // Waiting for three laid-out children makes getChildAt below return real rows rather
            // than null.
            waitFor(() -> list.getChildCount() == 3);
            tap(list.getChildAt(position - 6).findViewById(R.id.btnMenu));
        }
        idle();
        // peek leaves the intent recorded and get consumes it, so the wait does not lose it.
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch started activities itself, so the screen is built from the
        // captured intent to receive its extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted UI work finishes before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of the type whose dialog is showing, or null. Only the activity's
     * own fragment manager is searched, and the type must be a DialogFragment class for the cast
     * to hold.
     */
    private static DialogFragment dialog(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static String alertText(FragmentActivity activity) {
        DialogFragment alert = dialog(activity, MyAlertDialog.class);
        // null when no alert shows, which is why callers compare as
        // constant.equals(alertText(...)).
        return alert == null ? null : ((TextView) alert.getDialog().findViewById(R.id.tv_my_living_dialog_content)).getText().toString();
    }

    /** Taps a day of the month page that shows it, as a finger on the calendar would. */
    private static void tapDay(CalendarView calendar, LocalDate day) {
        // Midnight in the default zone, because the grid items are matched with equals and must
        // hold that exact instant.
        Date date = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        List<GridView> grids = new ArrayList<>();
        collectGrids(calendar, grids);
        for (GridView grid : grids) {
            // A month page puts the first of its month in one of the first seven cells, so cell 15
            // falls on day 10 or later of the page's own month. For example, with the first in
            // cell 6, cell 15 is the 10th.
            Date middle = (Date) grid.getAdapter().getItem(15);
            // Pages of other months are skipped; only the month number is compared.
            if (middle.getMonth() != date.getMonth()) continue;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (grid.getAdapter().getItem(i).equals(date)) {
                    // Index i serves as both the adapter position and the child view, with i also
                    // passed as the id.
                    grid.performItemClick(grid.getChildAt(i), i, i);
                    idle();
                    return;
                }
            }
        }
        // Fails when no page of the calendar contains the day.
        throw new AssertionError("no page shows " + day);
    }

    /**
     * Depth-first: the view itself is checked first, then each child in order.
     */
    private static void collectGrids(View view, List<GridView> out) {
        if (view instanceof GridView) out.add((GridView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collectGrids(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Pages the calendar to the month of the day with its arrows, as the user would. */
    private static void showMonthOf(Activity screen, CalendarView calendar, LocalDate day) throws Exception {
        for (int i = 0; i < 3; i++) {
            Calendar page = calendar.getCurrentPageDate();
            // Months from the page shown to the target; Calendar.MONTH counts from zero, hence the
            // +1. For example, a page in month 11 and a day in month 1 of the next year give 12 +
            // 1 - 11 = 2, so two forward taps.
            int diff = (day.getYear() - page.get(Calendar.YEAR)) * 12 + day.getMonthValue() - (page.get(Calendar.MONTH) + 1);
            if (diff == 0) return;
            String arrow = diff > 0 ? "forwardButton" : "previousButton";
            // The arrows are found by id name, so their ids come from the package's resources at
            // run time.
            tap(calendar.findViewById(screen.getResources().getIdentifier(arrow, "id", screen.getPackageName())));
            idle();
        }
        // The check runs before each of the three taps, so a target at most two pages away is
        // reached; anything further ends here.
        throw new AssertionError("cannot page to " + day);
    }

    @Test
    public void emergencyNumbersAreListedAndOneIsCalled() throws Exception {
        // Position 3 of the grid opens EmergencyListActivity.
        EmergencyListActivity screen = openFromMenu(3, EmergencyListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvEmergencyList);
        // Three groups of numbers; their names and numbers are all checked below.
        waitFor(() -> list.getChildCount() == 3);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("สำนักงานนิติบุคคล", "021234567", "0811111111",
                "รปภ. ป้อมหน้าโครงการ", "0822222222", "แจ้งเหตุด่วนเหตุร้าย", "191")));

        // Granted up front; the test expects the confirmation alert right after the tap.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        RecyclerView numbers = list.getChildAt(0).findViewById(R.id.rvTelephoneList);
        // The first number of the first group, the one the call intent must dial.
        tap(numbers.getChildAt(0).findViewById(R.id.btnTelephone));
        idle();
        assertEquals("ยืนยันการโทรออก", alertText(screen));
        tap(dialog(screen, MyAlertDialog.class).getDialog().findViewById(R.id.tv_my_living_dialog_positive));
        idle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call uses ACTION_CALL with a tel: URI of exactly the number tapped.
        assertEquals("tel:021234567", call.getDataString());
    }

    @Test
    public void calendarShowsHolidaysAndMyEventsOfTheDayTapped() throws Exception {
        // Position 5 of the grid opens the calendar screen.
        JuristicCalendarActivity screen = openFromMenu(5, JuristicCalendarActivity.class);
        CalendarView calendar = screen.findViewById(R.id.calendarView);
        RecyclerView holidays = screen.findViewById(R.id.rvHolidatBooking);
        RecyclerView events = screen.findViewById(R.id.rvCalendarBooking);

        // The month of the public holiday in five days lists it, not the one in forty.
        LocalDate holiday = LocalDate.now().plusDays(5);
        // Paging is needed when five days ahead falls in the next month.
        showMonthOf(screen, calendar, holiday);
        waitFor(() -> texts(holidays).contains("วันหยุดนักขัตฤกษ์"));
        assertFalse(texts(holidays).contains("วันหยุดประจำปี"));

        // Tapping the day in three days shows my room's appointment.
        LocalDate inspection = LocalDate.now().plusDays(3);
        showMonthOf(screen, calendar, inspection);
        // The day is tapped again on each poll until that day's event list shows the appointment.
        waitFor(() -> {
            tapDay(calendar, inspection);
            return texts(events).contains("นัดตรวจระบบไฟฟ้าในห้องชุด");
        });
        // Exactly one event, so no other day's events leak into the list.
        assertEquals(1, events.getAdapter().getItemCount());
    }

    @Test
    public void buildingInformationAndOfficePostsAreShown() throws Exception {
        // Position 6 is the first row of the "more" list.
        JuristicInformationActivity screen = openFromMenu(6, JuristicInformationActivity.class);
        TextView name = screen.findViewById(R.id.tvJuristicName);
        waitFor(() -> name.getText().toString().equals("อาคารชุด เดอะ สแตนด์อิน เรสซิเดนซ์"));
        assertTrue(((TextView) screen.findViewById(R.id.tvAddress)).getText().toString().contains("99 ถนนสุขุมวิท"));
        RecyclerView posts = screen.findViewById(R.id.rvListJuristicNews);
        // Two posts, counted as laid-out children.
        waitFor(() -> posts.getChildCount() == 2);
        assertTrue(texts(posts).containsAll(List.of("ระเบียบการใช้สระว่ายน้ำ", "รายงานการประชุมใหญ่สามัญประจำปี")));

        tap(posts.getChildAt(0));
        // Tapping a post starts an ACTION_VIEW intent with the post's link as its data.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://www.example.com/posts/pool-rules", open.getDataString());

        // Left before the building and its posts arrive: the answers reach the closed screen.
        JobTestSupport.leaveBeforeAnswer(JuristicInformationActivity.class, screen.getIntent());
    }

    /** The events the day view draws for the day shown (the screen's loader hands them out every third load). */
    private static List<String> dayEvents(WeekView week) {
        // Calls the loader up to three times and stops at the first non-empty result. Each event
        // becomes id:name@start hour, so event 1 starting at 10 ends in "@10", and whole lists can
        // be compared.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 3 && out.isEmpty(); i++) {
            for (WeekViewEvent e : week.getWeekViewLoader().onLoad(0)) {
                out.add(e.getId() + ":" + e.getName() + "@" + e.getStartTime().get(Calendar.HOUR_OF_DAY));
            }
        }
        return out;
    }

    private static void draw(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // Draws the decor view into an off-screen bitmap so drawing code runs even though
        // Robolectric does not draw by itself.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
    }

    /** Opens the booking dialog's start-time picker and picks the hour. */
    private static void pickStart(BookingDialog booking, int hour) {
        // The start field opens a TimePickerDialog, taken as the latest dialog shown.
        tap(booking.getDialog().findViewById(R.id.relBookingStart));
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's inner view has a platform id, looked up by name in the android package.
        TimePicker time = picker.findViewById(Resources.getSystem().getIdentifier("timePicker", "id", "android"));
        time.setHour(hour);
        // Only the positive button commits the hour; minutes stay as they were.
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
    }

    /** How many messages of the office chat (the stand-in's database) carry the text. */
    private static int messages(String text) {
        // Reads the body of the office chat's messages path from the local server.
        try (InputStream in = new URL("http://127.0.0.1:" + StandInServer.PORT + "/firebase/database/chats/" + ROOM + "/messages").openStream()) {
            // "\\A" makes the whole body one token. split with limit -1 keeps trailing empty
            // pieces, so pieces minus one counts the occurrences: text found twice gives 3 - 1 =
            // 2.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().split(text, -1).length - 1;
        } catch (Exception e) {
            // Any read failure fails the test.
            throw new AssertionError(e);
        }
    }

    /** Waits for the booking-done dialog and closes it (the day then reloads). */
    private static void closeSuccess(FragmentActivity screen) throws Exception {
        waitFor(() -> dialog(screen, BookingSuccessfulyDialog.class) != null);
        // btnCloseAll dismisses the success dialog.
        tap(dialog(screen, BookingSuccessfulyDialog.class).getDialog().findViewById(R.id.btnCloseAll));
        idle();
    }

    @Test
    public void facilitySlotIsBookedChangedAndCancelledWithMessagesToTheOffice() throws Exception {
        // Position 7 is the second "more" row, the facility list.
        ListFacilityActivity list = openFromMenu(7, ListFacilityActivity.class);
        RecyclerView items = list.findViewById(R.id.rvListItemReserve);
        waitFor(() -> items.getChildCount() == 3);
        assertTrue(texts(items).containsAll(List.of("ห้องประชุม", "ฟิตเนส", "สระว่ายน้ำ")));
        tap(items.getChildAt(0).findViewById(R.id.layoutItemReserve));
        idle();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The first facility passes itemId "1" to the booking screen.
        assertEquals("1", intent.getStringExtra("itemId"));
        CalendarItemReserveActivity screen = Robolectric.buildActivity(CalendarItemReserveActivity.class, intent).setup().get();

        // Tomorrow (a tap in the month calendar): the neighbour's 10:00-11:00 booking shows.
        WeekView week = screen.findViewById(R.id.weekView);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        showMonthOf(screen, screen.findViewById(R.id.calendarView), tomorrow);
        tapDay(screen.findViewById(R.id.calendarView), tomorrow);
        // Ten drawing passes give the day view time to settle on the tapped day.
        for (int f = 0; f < 10; f++) draw(screen);
        // The day view's first visible day must be tomorrow.
        assertEquals(LocalDate.now().plusDays(1).getDayOfMonth(), week.getFirstVisibleDay().get(Calendar.DAY_OF_MONTH));
        waitFor(() -> dayEvents(week).equals(List.of("1:มาลี สุขใส@10")));

        // That slot is taken: refused.
        tap(screen.findViewById(R.id.btnBooking));
        idle();
        BookingDialog booking = (BookingDialog) dialog(screen, BookingDialog.class);
        // The booking dialog opens with a start of 08:00:00.
        assertEquals("08:00:00", ((TextView) booking.getDialog().findViewById(R.id.tvTimeDetailStart)).getText().toString());
        pickStart(booking, 10);
        // The end follows the picked start by one hour: start 10 gives 11:00:00.
        assertEquals("11:00:00", ((TextView) booking.getDialog().findViewById(R.id.tvTimeDetailEnd)).getText().toString());
        tap(booking.getDialog().findViewById(R.id.btnBooking));
        // constant.equals avoids a NullPointerException while no alert shows.
        waitFor(() -> "ช่วงเวลานี้มีผู้จองเต็มแล้ว".equals(alertText(screen)));
        // Dismissed directly, with no button tap.
        dialog(screen, MyAlertDialog.class).dismiss();
        idle();

        // 14:00-15:00 is booked; the office's chat gets the booking.
        tap(screen.findViewById(R.id.btnBooking));
        idle();
        pickStart((BookingDialog) dialog(screen, BookingDialog.class), 14);
        tap(dialog(screen, BookingDialog.class).getDialog().findViewById(R.id.btnBooking));
        closeSuccess(screen);
        // Booking 3 at 14 joins the existing booking at 10.
        waitFor(() -> dayEvents(week).equals(List.of("1:มาลี สุขใส@10", "3:สมชาย ใจดี@14")));
        // One chat message for the booking made.
        waitFor(() -> messages("มีการจอง ห้องประชุม") == 1);

        // Changed to 16:00-17:00 from its action sheet (a tap on my booking in the day view reaches the screen's event-click listener).
        week.getEventClickListener().onEventClick(new WeekViewEvent(3, "", Calendar.getInstance(), Calendar.getInstance()), null);
        idle();
        // The action sheet's positive action opens the booking dialog for a change.
        tap(dialog(screen, ActionSheetDialog.class).getDialog().findViewById(R.id.layout_action_sheet_positive));
        idle();
        BookingDialog edit = (BookingDialog) dialog(screen, BookingDialog.class);
        // The change dialog starts from the booking's current start of 14:00:00.
        assertEquals("14:00:00", ((TextView) edit.getDialog().findViewById(R.id.tvTimeDetailStart)).getText().toString());
        pickStart(edit, 16);
        tap(edit.getDialog().findViewById(R.id.btnBooking));
        closeSuccess(screen);
        waitFor(() -> dayEvents(week).equals(List.of("1:มาลี สุขใส@10", "3:สมชาย ใจดี@16")));
        // A change also sends a booking message, so the count rises to two.
        waitFor(() -> messages("มีการจอง ห้องประชุม") == 2);

        // Cancelled: gone from the day, and the office is told.
        week.getEventClickListener().onEventClick(new WeekViewEvent(3, "", Calendar.getInstance(), Calendar.getInstance()), null);
        idle();
        // The negative action cancels the booking.
        tap(dialog(screen, ActionSheetDialog.class).getDialog().findViewById(R.id.layout_action_sheet_negative));
        waitFor(() -> dayEvents(week).equals(List.of("1:มาลี สุขใส@10")));
        // The cancellation sends its own message, counted separately from booking messages.
        waitFor(() -> messages("ยกเลิกการจอง ห้องประชุม") == 1);

        // Booked again after the change: a new booking, not a change of the cancelled one.
        tap(screen.findViewById(R.id.btnBooking));
        idle();
        pickStart((BookingDialog) dialog(screen, BookingDialog.class), 18);
        tap(dialog(screen, BookingDialog.class).getDialog().findViewById(R.id.btnBooking));
        closeSuccess(screen);
        // The booking list shows id 3 again, now at 18.
        waitFor(() -> dayEvents(week).equals(List.of("1:มาลี สุขใส@10", "3:สมชาย ใจดี@18")));
    }

    /** Shows tomorrow in the day view (a tap in the month calendar) and waits for its bookings. */
    private static void showTomorrow(Activity screen, List<String> bookings) throws Exception {
        // The same steps as the booking test, made reusable after each recreate.
        WeekView week = screen.findViewById(R.id.weekView);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        showMonthOf(screen, screen.findViewById(R.id.calendarView), tomorrow);
        tapDay(screen.findViewById(R.id.calendarView), tomorrow);
        for (int f = 0; f < 10; f++) draw(screen);
        waitFor(() -> dayEvents(week).equals(bookings));
    }

    @Test
    public void bookingDialogsOutliveARotation() throws Exception {
        ListFacilityActivity list = openFromMenu(7, ListFacilityActivity.class);
        RecyclerView items = list.findViewById(R.id.rvListItemReserve);
        waitFor(() -> items.getChildCount() == 3);
        tap(items.getChildAt(0).findViewById(R.id.layoutItemReserve));
        idle();
        // The controller is kept so recreate can be called; screen.get() is read again after each
        // recreate to reach the new activity.
        ActivityController<CalendarItemReserveActivity> screen = Robolectric.buildActivity(CalendarItemReserveActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        showTomorrow(screen.get(), List.of("1:มาลี สุขใส@10"));

        // 14:00-15:00 is booked, and the phone is turned while the booking-done dialog shows.
        tap(screen.get().findViewById(R.id.btnBooking));
        idle();
        pickStart((BookingDialog) dialog(screen.get(), BookingDialog.class), 14);
        tap(dialog(screen.get(), BookingDialog.class).getDialog().findViewById(R.id.btnBooking));
        waitFor(() -> dialog(screen.get(), BookingSuccessfulyDialog.class) != null);
        // Recreated while the success dialog shows; closeSuccess then needs it restored on the new
        // activity.
        screen.recreate();
        closeSuccess(screen.get());
        showTomorrow(screen.get(), List.of("1:มาลี สุขใส@10", "3:สมชาย ใจดี@14"));

        // Turned while the booking dialog is open: it keeps its item, and the screen still answers it.
        tap(screen.get().findViewById(R.id.btnBooking));
        idle();
        // Recreated with the booking dialog open; the next lookup searches the new activity's
        // manager.
        screen.recreate();
        idle();
        BookingDialog booking = (BookingDialog) dialog(screen.get(), BookingDialog.class);
        // The restored dialog still shows the default start.
        assertEquals("08:00:00", ((TextView) booking.getDialog().findViewById(R.id.tvTimeDetailStart)).getText().toString());
        pickStart(booking, 10);
        // The end is set to 9, earlier than the start of 10 picked above, which replaced the
        // automatic 11.
        tap(booking.getDialog().findViewById(R.id.relBookingEnd));
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        ((TimePicker) picker.findViewById(Resources.getSystem().getIdentifier("timePicker", "id", "android"))).setHour(9);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        tap(booking.getDialog().findViewById(R.id.btnBooking));
        // The new screen answers the restored dialog with the end-before-start alert.
        waitFor(() -> "เวลาสิ้นสุดต้องไม่ก่อนเวลาเริ่ม".equals(alertText(screen.get())));
    }
}
