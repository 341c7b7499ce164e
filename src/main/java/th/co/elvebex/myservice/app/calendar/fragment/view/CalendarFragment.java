/*
 * Shows a calendar with markers for holidays and upcoming bookings, plus two lists of the entries
 * on a chosen day. setupCalendar sends a holiday request and an upcoming request for today. Each
 * success callback replaces its full list, adds markers to the shared events list, picks today's
 * entries for display and builds that list's adapter. Day clicks filter both full lists for the
 * clicked day. Page changes filter them for the selected date, and entries stay listed only while
 * that date lies on the page shown. The full lists start empty and are filled only in the
 * callbacks that also create the adapters, so the filters do nothing until a response arrives.
 */
package th.co.elvebex.myservice.app.calendar.fragment.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.calendar.fragment.adapter.BookingDateServiceAdapter;
import th.co.elvebex.myservice.app.calendar.fragment.adapter.HolidayCalendarServiceAdapter;
import th.co.elvebex.myservice.manager.http.api.ServiceRepository;
import th.co.elvebex.myservice.manager.http.listener.RepositoryCallback;
import th.co.elvebex.myservice.pojo.dao.upcomingandholiday.ListHoliday;
import th.co.elvebex.myservice.pojo.dao.upcomingandholiday.ListUpcoming;
import th.co.elvebex.myservice.pojo.response.GetHolidayDateResponse;
import th.co.elvebex.myservice.pojo.response.GetUpCommingResponse;
import th.co.elvebex.myservice.utilities.Format;

public class CalendarFragment extends BaseFragment {
    /**
     * Tag under which CalendarActivity adds this fragment.
     */
    public static final String TAG = CalendarFragment.class.getSimpleName();

    @BindView(R.id.layout_action_bar)
    MyActionBar actionBar;
    @BindView(R.id.calenderView)
    CalendarView calendarView;
    @BindView(R.id.rvCalendarBooking)
    RecyclerView rvCalendarBooking;
    @BindView(R.id.rvHolidatBooking)
    RecyclerView rvHolidayBooking;
    @BindView(R.id.tvCalendar)
    TextView tvCalendar;

    /**
     * Created by setupUpcoming on each successful response, and null before that. The filters
     * reach it only once upcommingServiceList is non-empty, and that list is filled in the same
     * method.
     */
    private BookingDateServiceAdapter bookingDateServiceAdapter;
    /**
     * Created by setupHoliday. The filters reach it only once listHolidays is non-empty.
     */
    private HolidayCalendarServiceAdapter holidayCalendarServiceAdapter;
    /**
     * Created in initInstances and used for both requests.
     */
    private ServiceRepository serviceRepository;

    /**
     * Both responses append markers to this shared list. setupCalendar clears it before the
     * requests are sent.
     */
    List<EventDay> events = new ArrayList<>();
    /**
     * Full upcoming list from the last response. It is replaced, not merged, on each response, and
     * the day and page filters read from it.
     */
    private List<ListUpcoming> upcommingServiceList = new ArrayList<>();
    /**
     * Upcoming entries for the day being shown. setupCalendar clears it, setupUpcoming fills it,
     * and getSelectUpcoming swaps in a new list.
     */
    private List<ListUpcoming> mUpcoming = new ArrayList<>();
    /**
     * Full holiday list from the last response, replaced on each response.
     */
    private List<ListHoliday> listHolidays = new ArrayList<>();
    /**
     * Holiday entries for the day being shown, handled the same way as mUpcoming.
     */
    private List<ListHoliday> mHolidays = new ArrayList<>();

    /**
     * The moment setupCalendar ran. The success callbacks pick the first entries to show by
     * comparing against this day, not against a clicked date.
     */
    private Calendar mCalendar;

    private int cDay;
    /**
     * One-based: Calendar.MONTH counts from 0, so the +1 below turns the third month into 3.
     */
    private int cMonth;
    private int cYear;



    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static CalendarFragment newInstance() {
        CalendarFragment fragment = new CalendarFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View view) {
        // Binding must come first, because setupCalendar uses actionBar, calendarView and
        // tvCalendar.
        ButterKnife.bind(this, view);
        serviceRepository = new ServiceRepository();
        setupCalendar();
    }

    public void setupCalendar() {
        actionBar.setTitle(getString(R.string.fragment_calendar_title));
        actionBar.goneNegativeIcon();
        // Any exception here is caught and ignored, so the steps after a failing one are skipped
        // without notice.
        try{
            mCalendar = Calendar.getInstance();
            cDay = mCalendar.get(Calendar.DATE);
            cMonth = mCalendar.get(Calendar.MONTH) + 1;
            cYear = mCalendar.get(Calendar.YEAR);
            // Fields are not zero-padded: month 3 and day 5 give ...-3-5, not ...-03-05.
            String date = cYear + "-" + cMonth + "-" + cDay;

            // Emptied before the requests go out, so the callbacks append to empty lists.
            // listHolidays and upcommingServiceList are replaced inside the callbacks instead.
            events.clear();
            mHolidays.clear();
            mUpcoming.clear();
            // Each callback adds its own markers and calls setEvents itself, so the result does
            // not depend on which response comes first.
            serviceRepository.holidayService(date,mOnHolidayCallback);
            serviceRepository.upcomingService(date,mOnUpCommingCallback);

            calendarView.getSelectedDates();
            updateTitlePage();

            // A day click filters both full lists again for the clicked day.
            calendarView.setOnDayClickListener(eventDay -> {
                Calendar clickedDayCalendar = eventDay.getCalendar();

                getSelectUpcoming(clickedDayCalendar);
                getSelectHoliday(clickedDayCalendar);

            });

            // Shows whatever markers are present at this point. The callbacks call setEvents again
            // after adding theirs.
            if(events != null){
                calendarView.setEvents(events);
            }

            // A forward page change refreshes the title and filters again against the selected
            // date, which may lie on another page.
            calendarView.setOnForwardPageChangeListener(() -> {
                updateTitlePage();
                onChangeHoliday();
                onChangeUpcoming();
            });

            // Same refresh for a backward page change.
            calendarView.setOnPreviousPageChangeListener(() -> {
                updateTitlePage();
                onChangeHoliday();
                onChangeUpcoming();
            });
        }catch (Exception e){
            // Error
        }

    }

    /**
     * On success with a body, this builds the holiday markers and list. A null body shows a toast
     * and finishes the host activity. A failure shows an error dialog and keeps the screen open.
     */
    private RepositoryCallback<GetHolidayDateResponse> mOnHolidayCallback = new RepositoryCallback<GetHolidayDateResponse>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(GetHolidayDateResponse response) {
            if (response != null) {
                setupHoliday(response);
            } else {
                Toast.makeText(getActivity(), getString(R.string.text_alert_error), Toast.LENGTH_LONG).show();
                getActivity().finish();
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            // Call modal error
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPostExecute() {

        }
    };
    /**
     * Same handling as the holiday callback, applied to upcoming bookings.
     */
    private RepositoryCallback<GetUpCommingResponse> mOnUpCommingCallback = new RepositoryCallback<GetUpCommingResponse>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(GetUpCommingResponse response) {
            if (response != null) {
                setupUpcoming(response);
            } else {
                Toast.makeText(getActivity(), getString(R.string.text_alert_error), Toast.LENGTH_LONG).show();
                getActivity().finish();
            }

        }

        @Override
        public void onFailure(Throwable throwable) {
            // Call modal error
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPostExecute() {

        }
    };

    /**
     * Sets the enabled flag on v and then, depth first, on every descendant. For example, a
     * ViewGroup with two child groups that each hold one view ends with all five views set.
     */
    public static void enableDisableView(View v, boolean enabled) {
        v.setEnabled(enabled);
        if ( v instanceof ViewGroup ) {
            ViewGroup vg = (ViewGroup) v;
            for ( int i = 0; i < vg.getChildCount(); i++ )
                enableDisableView(vg.getChildAt(i), enabled);
        }
    }

    /**
     * Writes the current page's date, formatted with Format.TYPE_MONTH, into tvCalendar.
     */
    public void updateTitlePage(){
        Calendar currentPageDate = calendarView.getCurrentPageDate();
        tvCalendar.setText(Format.convertDate(currentPageDate,Format.TYPE_MONTH));
    }

    public void setupHoliday(GetHolidayDateResponse response){
        // Replaced, not merged: a repeated response swaps this list, while events keeps growing
        // until setupCalendar clears it.
        listHolidays = new ArrayList<>();
        if(response.getData().getListHolidays() != null){
            listHolidays.addAll(response.getData().getListHolidays());
        }

        // Every holiday gets a marker. Only those whose getShow string matches mCalendar formatted
        // with TYPE_DATE_SELECT_E also go into mHolidays for the first list shown.
        for(ListHoliday item : listHolidays){
            Calendar getDateUpComming = Format.convertDateUP(item.getDate_holiday());
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_point_event_calendar_booking_48dp);
            events.add(new EventDay(getDateUpComming, drawable));

            String shows = Format.getShow(item.getDate_holiday());
            String showCurrent = Format.convertDate(mCalendar,Format.TYPE_DATE_SELECT_E);
            if (shows.equals(showCurrent)){
                mHolidays.add(item);
            }
        }

        // Passes the whole shared list, so markers from the upcoming response stay visible as
        // well.
        calendarView.setEvents(events);

        // A new adapter is made for each response and holds mHolidays by reference. The holiday
        // RecyclerView's visibility is not changed here.
        holidayCalendarServiceAdapter = new HolidayCalendarServiceAdapter(getActivity());
        holidayCalendarServiceAdapter.setCalendarHolidayBooking(mHolidays);
        holidayCalendarServiceAdapter.notifyDataSetChanged();
        rvHolidayBooking.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHolidayBooking.setAdapter(holidayCalendarServiceAdapter);
    }

    /**
     * Mirrors setupHoliday for upcoming bookings, using bookingDate both for the markers and for
     * the day comparison.
     */
    public void setupUpcoming(GetUpCommingResponse response){
        upcommingServiceList = new ArrayList<>();
        if(response.getData().getUpcomming()!=null){
            upcommingServiceList.addAll(response.getData().getUpcomming());
        }

        for(ListUpcoming item : upcommingServiceList){

            Calendar getDateUpComming = Format.convertDateUP(item.getBookingDate());
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_point_event_calendar_booking_48dp);
            events.add(new EventDay(getDateUpComming, drawable));

            String shows = Format.getShow(item.getBookingDate());
            String showCurrent = Format.convertDate(mCalendar,Format.TYPE_DATE_SELECT_E);
            if (shows.equals(showCurrent)){
                mUpcoming.add(item);
            }

        }

        calendarView.setEvents(events);

        bookingDateServiceAdapter = new BookingDateServiceAdapter(getActivity());
        bookingDateServiceAdapter.setCalendarBooking(mUpcoming);
        bookingDateServiceAdapter.notifyDataSetChanged();
        rvCalendarBooking.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCalendarBooking.setAdapter(bookingDateServiceAdapter);

    }

    /**
     * Rebuilds mUpcoming from the entries whose Format.getShow string matches the clicked day
     * formatted with TYPE_DATE_SELECT_E. With three bookings and one on that day, the list shows
     * that one; with none, the list is hidden. If no bookings were loaded, nothing changes, not
     * even visibility.
     */
    public void getSelectUpcoming(Calendar calendar){
        mUpcoming = new ArrayList<>();
        if(upcommingServiceList.size() !=0){
            for(ListUpcoming items :upcommingServiceList){
                String show = Format.getShow(items.getBookingDate());
                String showCurrent = Format.convertDate(calendar,Format.TYPE_DATE_SELECT_E);
                if (show.equals(showCurrent)){
                    mUpcoming.add(items);
                }
            }
            if(mUpcoming.size() !=0){
                rvCalendarBooking.setVisibility(View.VISIBLE);
                // The adapter must get the new list, because it still holds the old mUpcoming
                // reference.
                bookingDateServiceAdapter.setCalendarBooking(mUpcoming);
                bookingDateServiceAdapter.notifyDataSetChanged();
            }else {
                rvCalendarBooking.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Holiday counterpart of getSelectUpcoming. When no holidays were loaded, it likewise leaves
     * everything unchanged.
     */
    private void getSelectHoliday(Calendar calendar){
        mHolidays = new ArrayList<>();
        if(listHolidays.size() !=0){
            for(ListHoliday items : listHolidays){
                String shows = Format.getShow(items.getDate_holiday());
                String showCurrent = Format.convertDate(calendar,Format.TYPE_DATE_SELECT_E);
                if (shows.equals(showCurrent)){
                    mHolidays.add(items);
                }
            }

            if(mHolidays.size() !=0){
                rvHolidayBooking.setVisibility(View.VISIBLE);
                holidayCalendarServiceAdapter.setCalendarHolidayBooking(mHolidays);
                holidayCalendarServiceAdapter.notifyDataSetChanged();
            }else {
                rvHolidayBooking.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Keeps a holiday only if both tests pass: the selected date and the page date give the same
     * TYPE_CHANGE string, and the selected date and the holiday give the same TYPE_SELECT_CHANGE
     * string. Paging so that the first test fails for every entry hides the list. Unlike a click,
     * this passes the filtered list to the adapter without replacing mHolidays.
     */
    public void onChangeHoliday(){
        List<ListHoliday> list = new ArrayList<ListHoliday>();
        if(listHolidays.size() !=0){
            for(ListHoliday items : listHolidays){
                // Uses this class's convertDate(String), which falls back to the current time when
                // the string does not parse.
                Calendar getDateHoliday = convertDate(items.getDate_holiday());

                String getDateDefault = Format.convertDate(calendarView.getSelectedDate(),Format.TYPE_CHANGE);
                String dateCurrent = Format.convertDate(calendarView.getCurrentPageDate(),Format.TYPE_CHANGE);

                String getDateDay = Format.convertDate(calendarView.getSelectedDate(),Format.TYPE_SELECT_CHANGE);
                String dateDay = Format.convertDate(getDateHoliday,Format.TYPE_SELECT_CHANGE);

                if(getDateDefault.equals(dateCurrent) && getDateDay.equals(dateDay)){
                    list.add(items);
                }
            }

            if(list.size() !=0){
                rvHolidayBooking.setVisibility(View.VISIBLE);
                holidayCalendarServiceAdapter.setCalendarHolidayBooking(list);
                holidayCalendarServiceAdapter.notifyDataSetChanged();
            }else {
                rvHolidayBooking.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Upcoming counterpart of onChangeHoliday, matching on bookingDate and sending the result to
     * the booking adapter.
     */
    public void onChangeUpcoming(){
        List<ListUpcoming> list = new ArrayList<ListUpcoming>();
        if(upcommingServiceList.size() !=0){
            for(ListUpcoming items : upcommingServiceList){
                Calendar getDateHoliday = convertDate(items.getBookingDate());

                String getDateDefault = Format.convertDate(calendarView.getSelectedDate(),Format.TYPE_CHANGE);
                String dateCurrent = Format.convertDate(calendarView.getCurrentPageDate(),Format.TYPE_CHANGE);

                String getDateDay = Format.convertDate(calendarView.getSelectedDate(),Format.TYPE_SELECT_CHANGE);
                String dateDay = Format.convertDate(getDateHoliday,Format.TYPE_SELECT_CHANGE);

                if(getDateDefault.equals(dateCurrent) && getDateDay.equals(dateDay)){
                    list.add(items);
                }
            }

            if(list.size() !=0){
                rvCalendarBooking.setVisibility(View.VISIBLE);
                bookingDateServiceAdapter.setCalendarBooking(list);
                bookingDateServiceAdapter.notifyDataSetChanged();
            }else {
                rvCalendarBooking.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Parses the timestamp pattern with its literal Z, so the text is read in the device's default
     * time zone. On a ParseException the stack trace is printed and a calendar set to the moment
     * of the call is returned, so a bad string lands on today.
     */
    public Calendar convertDate(String date){

        Calendar cal = new GregorianCalendar();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Locale("th",
                "TH"));
        try {
            cal.setTime(df.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return cal;

    }

    /**
     * Works like convertDate(String) but for a yyyy-MM-dd string, with the same fallback to the
     * current moment.
     */
    public Calendar convertShow(String date){

        Calendar cal = new GregorianCalendar();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", new Locale("th",
                "TH"));
        try {
            cal.setTime(df.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return cal;

    }


}
