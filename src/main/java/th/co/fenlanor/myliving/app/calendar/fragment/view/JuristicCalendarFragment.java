/*
 * Shows a month calendar with holiday and juristic event markers, plus two lists beneath it. Each
 * time the visible month changes, updateTitlePage clears the shared marker list and asks the
 * presenter for that month's holidays and events. The presenter answers through setHoliday and
 * setCalendarJuristic, which both append markers to the same events list and push it to the
 * calendar. setCalendarJuristic also keeps the event list so that a day click can filter it to
 * that day. Views must be bound before initInstances runs, because it configures the adapters and
 * the calendar straight away.
 */
package th.co.fenlanor.myliving.app.calendar.fragment.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekViewEvent;
import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import th.co.fenlanor.myliving.app.calendar.fragment.adapter.HolidayCalendarAdapter;
import th.co.fenlanor.myliving.app.calendar.fragment.adapter.JuristicCalendarListAdapter;
import th.co.fenlanor.myliving.app.calendar.fragment.presenter.JuristicCalendarPresenter;
import th.co.fenlanor.myliving.app.calendar.fragment.presenter.JuristicCalendarPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.holiday.HolidayList;
import th.co.fenlanor.myliving.pojo.dao.listevent.ListEvent;
import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myspace.app.R;

public class JuristicCalendarFragment extends BaseFragment implements JuristicCalendarView, MonthLoader.MonthChangeListener, JuristicCalendarListAdapter.JuristicNotifyListener {

    public static final String TAG = JuristicCalendarFragment.class.getSimpleName();
    /**
     * Holds the binding from the bind call in onCreateView; onDestroyView unbinds it, which nulls
     * the view fields that the result callbacks check.
     */
    Unbinder unbinder;
    @BindView(R.id.layout_action_bar)
    MyActionBar actionBar;
    @BindView(th.co.fenlanor.myliving.app.R.id.calendarView)
    CalendarView calendarView;
    @BindView(th.co.fenlanor.myliving.app.R.id.tvCalendar)
    TextView tvCalendar;
    @BindView(th.co.fenlanor.myliving.app.R.id.relative_calender_view)
    RelativeLayout relativeCalenderView;
    @BindView(th.co.fenlanor.myliving.app.R.id.rvHolidatBooking)
    RecyclerView rvHolidayBooking;
    @BindView(th.co.fenlanor.myliving.app.R.id.rvCalendarBooking)
    RecyclerView rvCalendarBooking;

    private JuristicCalendarPresenter presenter;
    /**
     * Markers for the visible month, shared by setHoliday and setCalendarJuristic; updateTitlePage
     * clears it so one month's markers do not carry into the next.
     */
    List<EventDay> events = new ArrayList<>();

    /**
     * First and last day of the visible month as year-month-day without zero padding, rebuilt on
     * every page change.
     */
    private String startDate;
    private String endDate;

    private List<HolidayList> mHolidays = new ArrayList<>();
    private HolidayCalendarAdapter holidayCalendarAdapter;
    private JuristicCalendarListAdapter juristicCalendarListAdapter;
    /**
     * Last event list delivered for the visible month; the day click filter reads it, so it is
     * empty until the first result arrives.
     */
    private List<ListEvent> calendarJuristic = new ArrayList<>();

    public JuristicCalendarFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument bundle, so the fragment reads no arguments.
     */
    public static JuristicCalendarFragment newInstance() {
        JuristicCalendarFragment fragment = new JuristicCalendarFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(th.co.fenlanor.myliving.app.R.layout.activity_juristic_calendar, container, false);

        initInstances(view);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initInstances(View view) {
        // Binds here as well because the action bar, adapters and calendar are used before the
        // bind call in onCreateView runs.
        ButterKnife.bind(this, view);

        // The presenter receives this fragment as its view and reports results through the
        // JuristicCalendarView methods.
        presenter = new JuristicCalendarPresenterImpl(this);
        actionBar.setActivity(getActivity());

        juristicCalendarListAdapter = new JuristicCalendarListAdapter(this);
        rvCalendarBooking.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCalendarBooking.setAdapter(juristicCalendarListAdapter);

        holidayCalendarAdapter = new HolidayCalendarAdapter(getActivity());
        rvHolidayBooking.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHolidayBooking.setAdapter(holidayCalendarAdapter);

        setupCalendar();
    }

    public void setupCalendar() {

        actionBar.setTitle(getString(th.co.fenlanor.myliving.app.R.string.fragment_calendar_title));

        try {
            List<Calendar> daySelect = calendarView.getSelectedDates();

            // Loads the first page's data once at setup; the page listeners below reload it on
            // every month change.
            updateTitlePage();

            calendarView.setOnDayClickListener(day -> {
                if (!day.isEnabled()) {
                    calendarView.setSelected(true);
                }
            });

            // Both paging directions trigger the same reload, which resets the markers and
            // requests the new month.
            calendarView.setOnForwardPageChangeListener(() -> {
                updateTitlePage();
            });

            calendarView.setOnPreviousPageChangeListener(() -> {
                updateTitlePage();
            });

            calendarView.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    L.e("onDayClick : " + eventDay.getCalendar().getTime());
                    // Shows only the events whose start slot date matches the clicked day.
                    // calendarJuristic is empty until setCalendarJuristic assigns it.
                    List<ListEvent> sortEvent = new ArrayList<>();
                    for (ListEvent eventJuristic : calendarJuristic) {
                        Calendar calendar = Calendar.getInstance();
                        // The match is a string comparison, so an event only appears for a clicked
                        // day when its start slot date is written exactly as yyyy-MM-dd.
                        String timeAddEvent = DateFormat.format("yyyy-MM-dd", eventDay.getCalendar().getTime());
                        String time2 = eventJuristic.getStartSlotDate();
                        L.e("time add event2 : " + calendar.getTime());
                        L.e("compare : " + timeAddEvent + " -> " + time2 + " ** " + timeAddEvent.equals(time2));
                        if (timeAddEvent.equals(time2)) {
                            sortEvent.add(eventJuristic);
                        }
                    }
                    juristicCalendarListAdapter.setEventList(sortEvent);
                    juristicCalendarListAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Sets the month heading, clears the marker and holiday lists, then requests data covering the
     * page's whole month.
     */
    public void updateTitlePage() {
        Calendar currentPage = calendarView.getCurrentPageDate();
        tvCalendar.setText(convertDate(currentPage));

        events.clear();
        mHolidays.clear();

        L.e("get Page date : " + currentPage.getTime());

        // Calendar.MONTH is zero based, hence the +1; a February page in a leap year gives month 2
        // and 29 days, so startDate ends in -2-1 and endDate in -2-29.
        int totalDayOfamonth = currentPage.getActualMaximum(Calendar.DAY_OF_MONTH);
        int month = currentPage.get(Calendar.MONTH) + 1;
        int year = currentPage.get(Calendar.YEAR);

        startDate = year + "-" + month + "-" + 1;
        endDate = year + "-" + month + "-" + totalDayOfamonth;

        // Holidays are requested by start date only, while events use the full range; both
        // responses append to events and each pushes the whole list, so the later response shows
        // both kinds.
        presenter.getHoliday(startDate);
        presenter.getCalendarJuristic(startDate, endDate);
    }

    /**
     * Formats only the full month name in the Thai locale; the year is not shown.
     */
    private String convertDate(Calendar date) {
        SimpleDateFormat sdfCalendar = new SimpleDateFormat("MMMM", new Locale("th", "TH"));
        return sdfCalendar.format(date.getTime());
    }

    @Override
    public void showError(String error) {
        dismissLoadingIntermediate();
        // The dialog is shown only while a fragment manager is available; otherwise the error is
        // dropped after the loading indicator is dismissed.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(error)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void setHoliday(List<HolidayList> mHolidays) {
        // Results may arrive after onDestroyView has nulled the views; returning early avoids
        // touching them.
        if (calendarView == null) {
            return;
        }
        // The parameter shadows the field; items are copied into the field list that
        // updateTitlePage cleared, so the adapter shows only the current month's holidays.
        for (HolidayList holidayItem : mHolidays) {
            Calendar calendar = Calendar.getInstance();
            String timeMain = DateFormat.format("yyyy-MM-dd", calendar.getTime());
            DateFormat.format("yyyy-MM-dd", holidayItem.getDateHoliday());
            // The holiday date is parsed as a timestamp with milliseconds and a Z suffix, and that
            // instant becomes the marker's day.
            calendar.setTime(DateFormat.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", holidayItem.getDateHoliday()));
            Drawable iconPoint = context.getResources().getDrawable(th.co.fenlanor.myliving.app.R.drawable.ic_point_event_calendar_booking_48dp);
            L.e("time add event : " + calendar.getTime());
            events.add(new EventDay(calendar, iconPoint));
            this.mHolidays.add(holidayItem);
        }

        holidayCalendarAdapter.setCalendarHolidayBooking(this.mHolidays);
        holidayCalendarAdapter.notifyDataSetChanged();

        calendarView.setEvents(events);
    }

    @Override
    public void setCalendarJuristic(List<ListEvent> calendarJuristic) {
        if (calendarView == null) {
            return;
        }
        // Stored as given, so the day click filter later iterates this same list.
        this.calendarJuristic = calendarJuristic;
        List<ListEvent> sortEvent = new ArrayList<>();

        for (ListEvent eventJuristic : calendarJuristic) {
            Calendar calendar = Calendar.getInstance();
            // timeAddEvent is today's date, so the list first shows only today's events; if today
            // is outside the visible month, the list starts empty until a day is clicked.
            String timeAddEvent = DateFormat.format("yyyy-MM-dd", calendar.getTime());
            String time2 = eventJuristic.getStartSlotDate();
            // Start slot dates are parsed as yyyy-MM-dd for the marker, the same form the string
            // comparisons rely on.
            calendar.setTime(DateFormat.format("yyyy-MM-dd", eventJuristic.getStartSlotDate()));
            Drawable iconPoint = context.getResources().getDrawable(th.co.fenlanor.myliving.app.R.drawable.ic_point_event_calendar_booking_48dp);
            L.e("time add event2 : " + calendar.getTime());
            events.add(new EventDay(calendar, iconPoint));
            L.e("compare : " + timeAddEvent + " ->  -> " + timeAddEvent.equals(time2));
            if (timeAddEvent.equals(time2)) {
                sortEvent.add(eventJuristic);
            }
        }

        // The events list may already hold this month's holiday markers, so the calendar shows
        // both kinds together.
        calendarView.setEvents(events);
        juristicCalendarListAdapter.setEventList(sortEvent);
        juristicCalendarListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which setHoliday and setCalendarJuristic check before
        // use.
        unbinder.unbind();
    }

    @Override
    public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
        return new ArrayList<WeekViewEvent>();
    }

    @Override
    public void onItemCalendarClicked(ListEvent eventName) {
        // Clicking an event row only logs its slot id.
        L.e("onItemCalendarClicked : " + eventName.getSlotId());
    }
}
