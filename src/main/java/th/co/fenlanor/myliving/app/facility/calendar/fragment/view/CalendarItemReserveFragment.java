/*
 * Shows one facility item's reservations as a month calendar above a day-by-hour WeekView, and
 * lets the signed-in member create, edit and delete their own bookings. initInstances binds the
 * views, creates the presenter and requests the day's list, then installs the loader and
 * empty-slot listener; setupCalendar wires the calendar and WeekView callbacks. The presenter
 * answers through setItemReserve, which rebuilds mNewEvents, and the custom WeekViewLoader hands
 * those events to the view. Scrolling to a new day sets useDate and requests again. Dialog
 * callbacks check the times and send create, update or delete requests, and closing a dialog
 * reloads the list.
 */
package th.co.fenlanor.myliving.app.facility.calendar.fragment.view;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.alamkanak.weekview.WeekViewLoader;
import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.facility.calendar.fragment.dialog.BookingDialog;
import th.co.fenlanor.myliving.app.facility.calendar.fragment.dialog.BookingSuccessfulyDialog;
import th.co.fenlanor.myliving.app.facility.calendar.fragment.presenter.CalendarItemReservePresenter;
import th.co.fenlanor.myliving.app.facility.calendar.fragment.presenter.JuristicCalendarPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.action.ActionSheetDialog;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.listitemreserve.ItemReserveDetail;
import th.co.fenlanor.myliving.pojo.dao.listitemreserve.ListItemReserveUse;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.fenlanor.myliving.utilities.L;

public class CalendarItemReserveFragment extends BaseFragment implements CalendarItemReserveView, MonthLoader.MonthChangeListener
        , BookingDialog.ConfirmJobIsCompleteDialogListener, BookingSuccessfulyDialog.ConfirmJobIsCompleteDialogListener {

    /**
     * Fragment-manager tag shared by the booking and success dialogs; initInstances looks it up to
     * reuse a restored booking dialog.
     */
    public static final String TAG = CalendarItemReserveFragment.class.getSimpleName();
    /**
     * Holds the binding made in onCreateView so onDestroyView can release the views.
     */
    Unbinder unbinder;

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    @BindView(th.co.fenlanor.myspace.app.R.id.layout_action_bar)
    MyActionBar actionBar;

    @BindView(R.id.tvCalendar)
    TextView tvCalendar;

    @BindView(R.id.weekView)
    WeekView mWeekView;

    private ActionSheetDialog actionSheet;

    private CalendarItemReservePresenter presenter;

    /**
     * Item whose reservations are shown, read from the hosting intent's itemId extra and sent with
     * every presenter request.
     */
    private String itemId;
    /**
     * Day sent to the presenter: today as yyyy-MM-dd at start, then the WeekView's first visible
     * day after a scroll; setItemReserve also joins it with the item's start time.
     */
    private String useDate;

    private BookingDialog bookingDialog;
    /**
     * First entry of the latest presenter response; null until setItemReserve runs, and read by
     * the dialogs and by event-click handling.
     */
    private ItemReserveDetail itemReserveDetail;
    /**
     * Events built by setItemReserve and handed to the WeekView by the loader; cleared and
     * refilled on each response.
     */
    private ArrayList<WeekViewEvent> mNewEvents;

    private int[] arrColor = new int[]{R.color.warmPurple_80, R.color.warmPurple_60
            , R.color.warmPurple_40, R.color.warmPurple_20, R.color.warmPurple_10};

    /**
     * Returns a fragment with an empty arguments bundle; the item id comes from the intent
     * instead.
     */
    public static CalendarItemReserveFragment newInstance() {
        CalendarItemReserveFragment fragment = new CalendarItemReserveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_calendar_item_reserve, container, false);
        // initInstances binds the views itself before using them; the binder from the bind on the
        // next line is the one kept for unbinding.
        initInstances(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);
        presenter = new JuristicCalendarPresenterImpl(this);

        actionBar.setActivity(getActivity());

        itemId = getIntent().getStringExtra("itemId");
        useDate = DateFormat.format("yyyy-MM-dd", new Date());

        dismissLoadingIntermediate();
        L.e(" itemId : " + itemId);

        presenter.listItemReserve(itemId, useDate);
        setupCalendar();

        // After recreation the fragment manager restores a booking dialog that was showing; that one
        // is kept, so it answers to this screen again.
        Fragment restored = getFragmentManager().findFragmentByTag(TAG);
        // A restored success dialog also uses TAG, so the instanceof test keeps it from being
        // taken for a booking dialog.
        bookingDialog = restored instanceof BookingDialog ? (BookingDialog) restored : new BookingDialog();
        bookingDialog.setListener(this);

        mWeekView.setMonthChangeListener(this);
        mNewEvents = new ArrayList<>();

        mWeekView.setWeekViewLoader(new WeekViewLoader() {

            // Starting at 1, the first two onLoad calls raise this to 2 and 3 and return empty
            // lists; the third resets it and returns the events.
            int loadCount = 1;

            @Override
            public double toWeekViewPeriodIndex(Calendar instance) {
                return instance.getTime().getDate() + instance.getTime().getDate();
            }

            @Override
            public List<WeekViewEvent> onLoad(int periodIndex) {

                // Events are only handed out on every third load
                if (loadCount == 3) {
                    loadCount = 1;

                    ArrayList<WeekViewEvent> events = new ArrayList<>();
                    for (WeekViewEvent currentEvent : mNewEvents) {
                        // This overwrites the red set in setItemReserve with warmPurple_60 on the
                        // same objects held in mNewEvents.
                        currentEvent.setColor(getResources().getColor(R.color.warmPurple_60));
                        events.add(currentEvent);
                        L.e("onMonthChange : " + currentEvent.getName());
                        L.e("onMonthChange : " + currentEvent.getStartTime().getTime());

                    }
                    return events;
                }
                loadCount++;
                return new ArrayList<>();
            }
        });

        mWeekView.setEmptyViewClickListener(new WeekView.EmptyViewClickListener() {

            @Override
            public void onEmptyViewClicked(Calendar time) {

                L.e("onEmptyViewClicked : " + time);

                ItemReserveDetail item = itemReserveDetail;

                Calendar setTimeClick = Calendar.getInstance();
                setTimeClick.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
                setTimeClick.set(Calendar.MINUTE, 0);

                // Only the hour of the tapped slot is kept: a tap at 14:37 passes "14:00:00", with
                // the current item detail, as the start of a new booking.
                bookingDialog.setCreateEvent(DateFormat.format("HH:00:00",time.getTime()),itemReserveDetail);
                // Shown under TAG so that a dialog restored after recreation is found again in
                // initInstances.
                bookingDialog.show(getFragmentManager(), TAG);
            }
        });
    }

    public void setupCalendar() {

        actionBar.setTitle(getString(R.string.fragment_calendar_title));

        try {
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, -1);

            List<Calendar> selectedDates = calendarView.getSelectedDates();
            calendarView.setEnabled(false);
            // Set to one day before today; calendarView.setDate in the scroll listener can throw
            // OutOfDateRangeException, which is caught there.
            calendarView.setMinimumDate(tomorrow);

            // Writes the month name for the page the calendar opens on.
            updateTitlePage();

            calendarView.setOnDayClickListener((day) -> {
                // Only enabled days, those on or after the minimum date, move the day view. The
                // calendar library's isEnabled() is true for a disabled or out-of-range day.
                if (!day.isEnabled()) {

                    calendarView.setSelected(true);
                    mWeekView.goToDate(day.getCalendar());

                }
            });

            // Paging the month calendar in either direction refreshes the month title.
            calendarView.setOnForwardPageChangeListener(() -> {
                updateTitlePage();
            });

            calendarView.setOnPreviousPageChangeListener(() -> {
                updateTitlePage();
            });

            mWeekView.setOnEventClickListener(new WeekView.EventClickListener() {
                @Override
                public void onEventClick(WeekViewEvent event, RectF eventRect) {

                    L.e(event.getName());
                    L.e(event.getId() + "");

                    // Only reservations whose user identifier equals this encrypted session member
                    // id count as the member's own.
                    final String memberId = CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId());

                    final String eventId = String.valueOf(event.getId());

                    actionSheet = ActionSheetDialog.newInstance();
                    // The sheet is offered only when a reservation's item-use id equals the tapped
                    // event's id as text and the reservation is the member's; the id went through
                    // Long.parseLong in setItemReserve, so an id stored as "042" would not match
                    // "42".
                    for (ListItemReserveUse current : itemReserveDetail.getListItemReserveUse()) {

                        L.e("current : " + current.getItemUseId());
                        if (eventId.equals(current.getItemUseId()) && memberId.equals(current.getUserIdentify())) {

                            if (getFragmentManager() != null) {
                                // The positive option opens the booking dialog in edit mode for
                                // this reservation; the negative one asks the presenter to delete
                                // it for the current item and day.
                                actionSheet.setPositiveText("แก้ไข").setNegativeText("ลบ").
                                        setPositiveListener(() -> {
                                            // แก้ไข
                                            navigateToEditReserveItemUse(current);
                                        }).
                                        setNegativeListener(() -> {
                                            presenter.deleteReserveItemUse(eventId, itemId, useDate, itemReserveDetail.getItemName());
                                        }).
                                        show(getFragmentManager(), ActionSheetDialog.TAG);
                            }
                        }
                    }
                }
            });

            mWeekView.setScrollListener(new WeekView.ScrollListener() {
                @Override
                public void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay) {
                    try {
                        L.e("newFirstVisibleDay : " + newFirstVisibleDay.getTime().toString());
                        if (oldFirstVisibleDay != null) {
                            L.e("oldFirstVisibleDay : " + oldFirstVisibleDay.getTime().toString());
                        }
                        // setDate runs first, so if it throws OutOfDateRangeException, useDate
                        // keeps its old value and no reload is requested.
                        calendarView.setDate(newFirstVisibleDay);

                        // useDate is rebuilt here without zero padding, unlike the yyyy-MM-dd form
                        // set at startup.
                        useDate = getDateFormCalendar(newFirstVisibleDay);

                        showLoadingIntermediate();
                        presenter.listItemReserve(itemId, useDate);

                    } catch (OutOfDateRangeException e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception ex) {

        }
    }

    /**
     * Fills the shared booking dialog with the reservation's id, start and end times and the item
     * detail, then shows it under TAG.
     */
    private void navigateToEditReserveItemUse(ListItemReserveUse current) {
        bookingDialog.setEditData(current.getItemUseId(), current.getUseStartTime(), current.getUseEndTime(), itemReserveDetail)
                .show(getFragmentManager(), TAG);
    }

    /**
     * Builds year-month-day from the calendar fields, adding 1 to the zero-based month; month
     * index 2 with day 5 gives the year followed by "-3-5".
     */
    private String getDateFormCalendar(Calendar calendar) {
        String ret = "";

        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int year = calendar.get(Calendar.YEAR);

        ret = year + "-" + month + "-" + day;

        return ret;
    }

    /**
     * Shows the full Thai month name of the page the month calendar is on, via convertDate.
     */
    public void updateTitlePage() {

        Calendar currentCalendar = calendarView.getCurrentPageDate();
        tvCalendar.setText(convertDate(currentCalendar));
    }

    private String convertDate(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat("MMMM", new Locale("th", "TH"));
        return format.format(calendar.getTime());
    }

    @Override
    public void showError(String error) {
        // Clears the loading indicator and, while a fragment manager is available, shows the error
        // text in an alert.
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance().setTitle("Error").setContent(error).show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void setItemReserve(List<ItemReserveDetail> response) {
        dismissLoadingIntermediate();

        List<WeekViewEvent> events = new ArrayList<>();
        // Only the first element is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        itemReserveDetail = response.get(0);

        // Joins useDate with the item's start-of-use time through the
        // string_format_2_string_variable resource and parses the result as yyyy-MM-dd HH:mm:ss; a
        // start time of 08:30:00 scrolls the WeekView to hour 8.
        Date d = DateFormat.format("yyyy-MM-dd HH:mm:ss", String.format(getResources().getString(R.string.string_format_2_string_variable)
                , useDate, itemReserveDetail.getItemStartUse()));
        Calendar jumpToTime = new GregorianCalendar();
        jumpToTime.setTime(d);

        int hourOfDay = jumpToTime.get(Calendar.HOUR_OF_DAY);
        L.e("UUUU -> : " + jumpToTime.getTime());
        L.e("UUUU -> : " + hourOfDay);

        mWeekView.goToHour(hourOfDay);
        // Cleared before refilling so that events from the previous day or response do not linger.
        mNewEvents.clear();

        for (ListItemReserveUse current : itemReserveDetail.getListItemReserveUse()) {

            // Each reservation's own date, with its start and end times, gives the event's bounds,
            // parsed the same way as above.
            Date start = DateFormat.format("yyyy-MM-dd HH:mm:ss", String.format(getResources().getString(R.string.string_format_2_string_variable)
                    , current.getUseDate(), current.getUseStartTime()));
            Date end = DateFormat.format("yyyy-MM-dd HH:mm:ss", String.format(getResources().getString(R.string.string_format_2_string_variable)
                    , current.getUseDate(), current.getUseEndTime()));

            Calendar startTime = new GregorianCalendar();
            Calendar endTime = new GregorianCalendar();
            startTime.setTime(start);
            endTime.setTime(end);

            // The item-use id must parse as a long; it becomes the event id that onEventClick
            // matches against, and the title joins the user's first name and surname.
            WeekViewEvent event = new WeekViewEvent(Long.parseLong(current.getItemUseId())
                    , String.format(getResources().getString(R.string.string_format_2_string_variable)
                    , current.getUserProfileName(), current.getUserProfileSurname()), startTime, endTime);
            event.setColor(getResources().getColor(R.color.red));
            event.setLocation(itemReserveDetail.getItemName());
            mNewEvents.add(event);

            L.e("Add : " + String.format(getResources().getString(R.string.string_format_2_string_variable)
                    , current.getUserProfileName(), current.getUserProfileSurname()));

        }
        // Asks the WeekView to refresh its events from the rebuilt list.
        mWeekView.notifyDatasetChanged();
    }

    @Override
    public void showSuccessDialog() {
        // Shown under the same TAG as the booking dialog; this fragment listens for the dialog's
        // close callback.
        BookingSuccessfulyDialog.newInstance().setListener(this).show(getFragmentManager(), TAG);
    }

    @Override
    public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
        return new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btnBooking)
    public void onViewClicked() {
        // Passes the latest item detail, which is null if no response has arrived yet, and opens
        // the dialog for a new booking.
        bookingDialog.setData(itemReserveDetail);
        bookingDialog.show(getFragmentManager(), TAG);
    }

    @Override
    public void onCloseDialog() {
        // Reloads the current item and day after a dialog closes, so new, changed or deleted
        // bookings appear.
        presenter.listItemReserve(itemId, useDate);
    }

    @Override
    public void onConfirmClick(String startTime, String endTime, boolean isCreateReserve, String itemUUId) {

        L.e("start time : " + startTime);
        L.e("end time : " + endTime);
        final Date start = DateFormat.format("HH:mm:ss", startTime);
        final Date end = DateFormat.format("HH:mm:ss", endTime);



        // Both times are parsed as HH:mm:ss only; a start after the end, such as 10:00:00 to
        // 09:00:00, shows an error and sends nothing, while equal times pass.
        if (start.after(end)) {
            if (getFragmentManager() != null) {
                MyAlertDialog.newInstance().setTitle("Error").setContent(getResources().getString(R.string.item_reserve_end_of_wrong))
                        .show(getFragmentManager(), MyAlertDialog.TAG);
            }
        } else {
            // isCreateReserve selects a new booking; otherwise itemUUId names the booking to
            // update.
            if (isCreateReserve) {
                // create reserveItem.
                presenter.createReserveItemUse(itemId, useDate, startTime, endTime, itemReserveDetail.getItemName());

            } else {
                // edit reserveItem.
                presenter.updateReserveItemUse(itemId, useDate, startTime, endTime, itemUUId, itemReserveDetail.getItemName());
            }
        }
    }
}
