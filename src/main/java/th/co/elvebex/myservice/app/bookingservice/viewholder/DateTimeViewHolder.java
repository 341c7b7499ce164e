/*
 * Drives one booking row in which the user picks a service date on a month calendar and a time in
 * a picker dialog, or sees a choice already made. The two setters, called before bindView, turn
 * upcoming bookings and holidays into calendar markers and into detail rows held in one shared
 * list. bindView sets the earliest pickable day and a default time from the service start and end
 * times, chooses the editor or the summary layout, and wires every listener. Day clicks and page
 * changes filter the shared rows into a fresh adapter for the list under the calendar. The confirm
 * button hands the chosen time string and day Calendar to OnClickSetDateTimeListener.
 */
package th.co.elvebex.myservice.app.bookingservice.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import th.co.fenlanor.myliving.components.dialog.datepicker.TimePickerDialogFragment;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.bookingservice.fragment.adapter.SelectDateToShowDetailAdapter;
import th.co.elvebex.myservice.app.bookingservice.mapping.LinkMappingCalendarUpComing;
import th.co.elvebex.myservice.component.dialog.CustomTimePickerDialog;
import th.co.elvebex.myservice.pojo.dao.bookingservice.DateTimeAfterUse;
import th.co.elvebex.myservice.pojo.dao.bookingservice.MainRequestServiceModel;
import th.co.elvebex.myservice.pojo.dao.bookingservice.SelectDateToShowDetailModel;
import th.co.elvebex.myservice.pojo.dao.bookingservice.TimeOrder;
import th.co.elvebex.myservice.pojo.dao.termandpackage.TermAndPackage;
import th.co.elvebex.myservice.pojo.dao.upcomingandholiday.ListHoliday;
import th.co.elvebex.myservice.pojo.dao.upcomingandholiday.ListUpcoming;
import th.co.elvebex.myservice.utilities.Format;

public class DateTimeViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tvDateDetail)
    TextView tvDateDetail;
    @BindView(R.id.tvTimeDetail)
    TextView tvTimeDetail;
    @BindView(R.id.tvDateName)
    TextView tvDateName;
    @BindView(R.id.tvTimeName)
    TextView tvTimeName;
    @BindView(R.id.btn_confirm_datetime_service)
    Button btnConfirmDateTime;
    @BindView(R.id.relative_main_datetime)
    RelativeLayout relative_main_datetime;
    @BindView(R.id.linear_datetime_service)
    LinearLayout linear_datetime_service;
    @BindView(R.id.calenderDateTimeView)
    CalendarView calendarView;
    @BindView(R.id.relative_time_to_want)
    RelativeLayout relative_time_to_want;
    @BindView(R.id.relative_head_datetime_service)
    RelativeLayout relative_head_datetime_service;
    @BindView(R.id.view_datetime_service)
    View view_datetime_service;
    @BindView(R.id.linear_button)
    LinearLayout linear_button;
    @BindView(R.id.tvCalendar)
    TextView tvCalendar;
    @BindView(R.id.relative_head_calendar_name)
    RelativeLayout relative_head_calendar_name;
    @BindView(R.id.rvRecyclerSelected)
    RecyclerView rvRecyclerSelected;
    @BindView(R.id.relative_recycler_selected)
    RelativeLayout relative_recycler_selected;
    private Context context;
    /**
     * time is the time string handed to the confirm listener; bindView sets a default and the
     * picker callback overwrites it.
     */
    private String date, time, timeCheck;
    /**
     * calendar is set to the current moment by bindView and is the reference onChange compares the
     * shown page with, so onChange needs bindView to have run first. calendarUse is the chosen day
     * the confirm button passes on.
     */
    private Calendar calendar, calendarUse;
    private GregorianCalendar currentDate;
    /**
     * Markers from both setters; they only append and nothing here clears the list, so calling a
     * setter twice adds each day twice.
     */
    private List<EventDay> events = new ArrayList<>();
    private TimePickerDialogFragment timePickerDialog;
    private List<ListUpcoming> mEventDays;
    /**
     * Earliest day the day-click listener accepts, set in bindView.
     */
    private Calendar mCalendar;
    private OnClickSetDateTimeListener onClickSetDateTimeListener;
    private List<ListHoliday> mCalendars;
    /**
     * Every booking and holiday row from the two setters; getDateShow and onChange filter it per
     * day.
     */
    private List<SelectDateToShowDetailModel> toShowDetailModels = new ArrayList<>();
    /**
     * Rows for the last clicked day; emptied at the start of every getDateShow call.
     */
    private List<SelectDateToShowDetailModel> beforeAddShowDetailModels = new ArrayList<>();
    private SelectDateToShowDetailAdapter selectDateToShowDetailAdapter;

    public void setOnClickSetDateTimeListener(OnClickSetDateTimeListener onClickSetDateTimeListener) {
        this.onClickSetDateTimeListener = onClickSetDateTimeListener;
    }


    public DateTimeViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * Must run before bindView, which hands events to the calendar only when this list was set; a
     * null list throws NullPointerException in the loop. Each booking's date becomes a marker with
     * the same drawable and also a detail row, both appended.
     */
    public void setmEventDays(List<ListUpcoming> mEventDays) {
        this.mEventDays = mEventDays;
        for (ListUpcoming upcoming : mEventDays) {
            Calendar calendar = Format.convertDateUP(upcoming.getBookingDate());
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_point_event_calendar_booking_48dp);
            events.add(new EventDay(calendar, drawable));
        }
        for (ListUpcoming upcoming : mEventDays) {

            SelectDateToShowDetailModel detailModel = LinkMappingCalendarUpComing.mappingUpComming(upcoming);
            toShowDetailModels.add(detailModel);

        }


    }

    /**
     * Adds holidays the same way into the same two lists. Their markers reach the calendar only if
     * setmEventDays was also called, because bindView checks mEventDays before setEvents.
     */
    public void setmCalendars(List<ListHoliday> mCalendars) {
        this.mCalendars = mCalendars;
        for (ListHoliday listHoliday : mCalendars) {
            Calendar calendar = Format.convertDateUP(listHoliday.getDate_holiday());
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_point_event_calendar_booking_48dp);
            events.add(new EventDay(calendar, drawable));
        }

        for (ListHoliday listHoliday : mCalendars) {

            SelectDateToShowDetailModel detailModel = LinkMappingCalendarUpComing.mappingHoliday(listHoliday);
            toShowDetailModels.add(detailModel);

        }
    }


    /**
     * Keeps the rows whose date, formatted as TYPE_DATE_SELECT_E, equals the clicked day's and
     * shows them in a new adapter. With no rows at all the panel's visibility is left as it was;
     * with rows but no match it is hidden.
     */
    private void getDateShow(Calendar mCalendar) {
        beforeAddShowDetailModels.clear();


        if (toShowDetailModels.size() != 0) {

            for (SelectDateToShowDetailModel selectDateToShowDetailModel : toShowDetailModels) {
                if (Format.convertDate(selectDateToShowDetailModel.getDate(), Format.TYPE_DATE_SELECT_E).equals(Format.convertDate(mCalendar, Format.TYPE_DATE_SELECT_E))) {
                    beforeAddShowDetailModels.add(selectDateToShowDetailModel);
                }

            }
            if (beforeAddShowDetailModels.size() != 0) {
                relative_recycler_selected.setVisibility(View.VISIBLE);
                selectDateToShowDetailAdapter = new SelectDateToShowDetailAdapter(context);
                selectDateToShowDetailAdapter.setSelectedDate(beforeAddShowDetailModels);
                selectDateToShowDetailAdapter.notifyDataSetChanged();
                rvRecyclerSelected.setAdapter(selectDateToShowDetailAdapter);
                rvRecyclerSelected.setLayoutManager(new LinearLayoutManager(context));

            } else {
                relative_recycler_selected.setVisibility(View.GONE);
            }


        }

    }

    /**
     * Refilters after a page change: a row is kept when the shown page and the calendar field
     * format alike under TYPE_CHANGE, and the selected day and the row's date format alike under
     * TYPE_SELECT_CHANGE. With no selected day it returns before touching the panel.
     */
    public void onChange() {
        List<SelectDateToShowDetailModel> toShowList = new ArrayList<>();
        if (toShowDetailModels.size() != 0) {
            for (SelectDateToShowDetailModel detailModel : toShowDetailModels) {
                String months = Format.convertDate(calendarView.getCurrentPageDate(), Format.TYPE_CHANGE);
                String months2 = Format.convertDate(calendar, Format.TYPE_CHANGE);
                String day, day2;
                if (calendarView.getSelectedDate() != null) {
                    day = Format.convertDate(calendarView.getSelectedDate(), Format.TYPE_SELECT_CHANGE);
                    day2 = Format.convertDate(detailModel.getDate(), Format.TYPE_SELECT_CHANGE);
                } else {
                    return;
                }


                if (months.equals(months2) && day.equals(day2)) {
                    toShowList.add(detailModel);
                }

            }
            if (toShowList.size() != 0) {
                relative_recycler_selected.setVisibility(View.VISIBLE);
                selectDateToShowDetailAdapter = new SelectDateToShowDetailAdapter(context);
                selectDateToShowDetailAdapter.setSelectedDate(toShowList);
                selectDateToShowDetailAdapter.notifyDataSetChanged();
                rvRecyclerSelected.setAdapter(selectDateToShowDetailAdapter);
                rvRecyclerSelected.setLayoutManager(new LinearLayoutManager(context));
            } else {
                relative_recycler_selected.setVisibility(View.GONE);
            }


        }

    }

    /**
     * Turns the summary labels back into order values through Format.getToCreateOrder, mode 1 for
     * the date and 2 for the time. Exceptions are swallowed: if the date conversion throws,
     * neither field is set; if only the time conversion throws, just the date is set.
     */
    public TimeOrder getDateTime() {
        TimeOrder timeOrder = new TimeOrder();
        String newDate = null, newTime = null;
        try {
            newDate = Format.getToCreateOrder(tvDateName.getText().toString(), 1);
            timeOrder.setDate(newDate);
            newTime = Format.getToCreateOrder(tvTimeName.getText().toString(), 2);
            timeOrder.setTime(newTime);
        } catch (Exception e) {

        }

        return timeOrder;
    }

    /**
     * Maps a quarter-hour minute to its slot index: 0, 15, 30 and 45 give 0 to 3, and any other
     * value gives 0. For example 30 gives 2.
     */
    public int checkTime(int i) {
        int result = 0;
        switch (i) {
            case 0:
                result = 0;
                break;
            case 15:
                result = 1;
                break;
            case 30:
                result = 2;
                break;
            case 45:
                result = 3;
                break;


        }
        return result;
    }


    /**
     * Shows the summary when model.isDatetime() is true, otherwise the editor. The listener field
     * is read at click time, so setOnClickSetDateTimeListener may be called before or after this.
     */
    public void bindView(MainRequestServiceModel model, TermAndPackage termAndPackage) {
        Typeface typeface = ResourcesCompat.getFont(context, R.font.sukhumvitset_bold);
        calendar = Calendar.getInstance();

        // Tomorrow at the current time of day; the first branch uses it as the earliest day.
        GregorianCalendar calendarUT = new GregorianCalendar();
        calendarUT.add(Calendar.DATE, 1);


        mCalendar = calendarUT;
        time = Format.convertDate(calendar, Format.TYPE_TIME);
        timeCheck = Format.convertDate(calendarUT, Format.TYPE_TIME);


        // These are lexicographic String comparisons. They order correctly only when the current
        // time and the service start and end times share one zero-padded layout. A time equal to
        // the start time takes the first branch, and one equal to the end time takes the second.
        if (time.compareTo(termAndPackage.getServiceDetail().getEndTime()) < 0 && time.compareTo(termAndPackage.getServiceDetail().getStartTime()) >= 0) {
            mCalendar = calendarUT;
            calendarUse = calendarUT;
            date = Format.convertDate(calendarUT, Format.TYPE_DATE);
            calendarView.setMinimumDate(calendarUT);
            tvDateDetail.setText(Format.convertDate(calendarUT, Format.TYPE_DATE));
            try {
                calendarView.setDate(calendarUT);
            } catch (OutOfDateRangeException e) {
                e.printStackTrace();
            }
            // Rounds the minute up to the next quarter and always moves forward: minute 52 gives
            // 60, and minute 45 gives 60 too. Calendar.getInstance is lenient by default, so
            // setting 60 rolls into the next hour, e.g. 10:52 becomes 11:00.
            int min = 15 - calendar.get(Calendar.MINUTE) % 15;
            min = calendar.get(Calendar.MINUTE) + min;

            calendar.set(Calendar.MINUTE, min);
            time = Format.convertDate(calendar, Format.TYPE_TIME);
            tvTimeDetail.setText(Format.convertDate(calendar, Format.TYPE_TIME));
        } else if (time.compareTo(termAndPackage.getServiceDetail().getEndTime()) >= 0) {
            GregorianCalendar calendarU = new GregorianCalendar();


            // mCalendar and calendarU are one object, so the hour, the minute and the two added
            // days all apply to both; the earliest day becomes the day after tomorrow at the start
            // hour with minute 00.
            mCalendar = calendarU;
            calendarUse = calendarU;
            // The hour comes from the first two characters of the start time, which must therefore
            // begin with a two-digit hour; e.g. "08:30" gives 8, and the minute is then forced to
            // 00.
            mCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(termAndPackage.getServiceDetail().getStartTime().substring(0, 2)));
            mCalendar.set(Calendar.MINUTE, Integer.valueOf("00"));
            calendarU.add(Calendar.DATE, 2);
            time = Format.convertDate(mCalendar, Format.TYPE_TIME);
            date = Format.convertDate(calendarU, Format.TYPE_DATE);

            calendarView.setMinimumDate(calendarU);
            tvDateDetail.setText(Format.convertDate(calendarU, Format.TYPE_DATE));
            try {
                calendarView.setDate(calendarU);
            } catch (OutOfDateRangeException e) {
                e.printStackTrace();
            }
            tvTimeDetail.setText(termAndPackage.getServiceDetail().getStartTime() + " AM");
        } else if (time.compareTo(termAndPackage.getServiceDetail().getStartTime()) < 0) {
            GregorianCalendar calendarU = new GregorianCalendar();


            // As in the previous branch but one day ahead: before opening hours the earliest day
            // is tomorrow at the start hour.
            mCalendar = calendarU;
            calendarUse = calendarU;


            mCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(termAndPackage.getServiceDetail().getStartTime().substring(0, 2)));
            mCalendar.set(Calendar.MINUTE, Integer.valueOf("00"));
            calendarU.add(Calendar.DATE, 1);
            time = Format.convertDate(mCalendar, Format.TYPE_TIME);
            date = Format.convertDate(calendarU, Format.TYPE_DATE);

            calendarView.setMinimumDate(calendarU);
            tvDateDetail.setText(Format.convertDate(calendarU, Format.TYPE_DATE));
            try {
                calendarView.setDate(calendarU);
            } catch (OutOfDateRangeException e) {
                e.printStackTrace();
            }
            tvTimeDetail.setText(termAndPackage.getServiceDetail().getStartTime() + " AM");
        }


        // Days before mCalendar are ignored. TYPE_DATE_SELECT text is parsed as an int, so that
        // format must give digits only or Integer.valueOf throws NumberFormatException, and the
        // numbers order like dates only when larger units come first.
        calendarView.setOnDayClickListener(eventDay -> {
            if (Integer.valueOf(Format.convertDate(eventDay.getCalendar(), Format.TYPE_DATE_SELECT)) >= Integer.valueOf(Format.convertDate(mCalendar, Format.TYPE_DATE_SELECT))) {
                getDateShow(eventDay.getCalendar());
                date = Format.convertDate(eventDay.getCalendar(), Format.TYPE_DATE);
                tvDateDetail.setText(date);
                // It is the Calendar the confirm button passes on.
                calendarUse = eventDay.getCalendar();
            }

        });


        List<Calendar> selectedDates = calendarView.getSelectedDates();

        updateTitlePage();


        // Holiday markers sit in events as well but reach the calendar only under this check.
        if (mEventDays != null) {
            calendarView.setEvents(events);
        }

        // Lists the rows for any day already selected on the calendar.
        onChange();

        if (model.isDatetime()) {
            onConfirm(model.getDateTimeAfterUse());
        } else {
            onChangeDate();
        }

        relative_time_to_want.setOnClickListener(view -> {
            // Tomorrow, compared with calendarUse as TYPE_DATE_SELECT text.
            currentDate = new GregorianCalendar();
            currentDate.add(Calendar.DATE, 1);


            String currentDateS = Format.convertDate(currentDate, Format.TYPE_DATE_SELECT);
            String newDateS = Format.convertDate(calendarUse, Format.TYPE_DATE_SELECT);

            String timeStart = termAndPackage.getServiceDetail().getStartTime();

            String hour, minute;
            int minute2 = 0;
            Calendar calendar = Calendar.getInstance();
            // The current time rounded up to the next quarter through manageMinute and lenient
            // roll-over.
            calendar.set(Calendar.MINUTE, manageMinute(calendar));
            String timeCheck2 = Format.convertDate(calendar, Format.TYPE_TIME);
            // Only when the selected day is tomorrow does the picker start from the later of now
            // and the start hour, with a rounded minute. Any other day starts at the start hour
            // with minute 00. For example, at 10:52 the picker starts at 11:00 and minute2 is 0.
            if (newDateS.compareTo(currentDateS) == 0) {
                // String order again, so timeCheck2 and timeStart need the same zero-padded
                // layout.
                if (timeCheck2.compareTo(timeStart) > 0) {
                    hour = timeCheck2.substring(0, 2);
                } else {
                    hour = timeStart.substring(0, 2);
                }
                minute2 = checkTime(calendar.get(Calendar.MINUTE));
                // Minute text such as "0" or "15", parsed by Integer.valueOf below as the picker's
                // starting minute.
                minute = String.valueOf(calendar.get(Calendar.MINUTE));
            } else {
                hour = timeStart.substring(0, 2);
                minute = "00";
            }

            CustomTimePickerDialog timePickerDialog = new CustomTimePickerDialog(context,
                    (timePicker, hourOfDay, minuteOfHour) -> {
                        // Hour and minute are set on the local calendar holding today's date; only
                        // the formatted time is kept, in time and in the label.
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minuteOfHour);
                        time = Format.convertDate(calendar, Format.TYPE_TIME);


                        tvTimeDetail.setText(time);
                    }, Integer.valueOf(hour), Integer.valueOf(minute), true);

            timePickerDialog.getWindow().
                    setBackgroundDrawableResource(android.R.color.transparent);
            // The dialog itself is registered as the handler of its positive button.
            timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "เลือก", timePickerDialog);


            // Limits the picker from the start hour to the service end time; minute2 is the
            // quarter slot from checkTime and stays 0 unless the chosen day is tomorrow.
            timePickerDialog.setMinMaxTime(hour, termAndPackage.getServiceDetail().getEndTime(), minute2);

            timePickerDialog.show();

            // The buttons are styled after show() and use the bold font loaded at the top of
            // bindView.
            timePickerDialog.getButton(timePickerDialog.BUTTON_POSITIVE).
                    setTextColor(context.
                            getResources().
                            getColor(R.color.salmon_0));
            timePickerDialog.getButton(timePickerDialog.BUTTON_POSITIVE).
                    setTypeface(typeface);

            timePickerDialog.getButton(timePickerDialog.BUTTON_NEGATIVE).
                    setTypeface(typeface);


        });

        // Each page change refreshes the month title and reruns onChange for the newly shown page.
        calendarView.setOnPreviousPageChangeListener(() -> {
            updateTitlePage();
            onChange();
        });

        calendarView.setOnForwardPageChangeListener(() -> {
            updateTitlePage();
            onChange();
        });


        // Passes the time string and calendarUse; without a listener the tap does nothing.
        btnConfirmDateTime.setOnClickListener(view -> {

            if (onClickSetDateTimeListener != null) {

                onClickSetDateTimeListener.OnSetDateTimeListener(time, calendarUse);

            }


        });

        // Tapping the summary only asks the listener to return to editing; this holder does not
        // switch layouts here.
        linear_datetime_service.setOnClickListener(view -> {
            if (onClickSetDateTimeListener != null) {
                onClickSetDateTimeListener.OnChangeDateTimeListener();
            }

        });


    }

    /**
     * Shows the summary and hides the editor; onChangeDate toggles the same seven views the other
     * way.
     */
    private void onConfirm(DateTimeAfterUse dateTimeAfterUse) {
        relative_main_datetime.setVisibility(View.GONE);
        calendarView.setVisibility(View.GONE);
        linear_button.setVisibility(View.GONE);
        relative_head_datetime_service.setVisibility(View.GONE);
        relative_head_calendar_name.setVisibility(View.GONE);
        linear_datetime_service.setVisibility(View.VISIBLE);
        view_datetime_service.setVisibility(View.VISIBLE);


        // The date comes from the saved Calendar formatted as TYPE_DATE_FIRM; the time is shown as
        // stored.
        tvDateName.setText(Format.convertDate(dateTimeAfterUse.getCalendar(), Format.TYPE_DATE_FIRM));
        tvTimeName.setText(dateTimeAfterUse.getTime());
    }

    private void onChangeDate() {
        relative_main_datetime.setVisibility(View.VISIBLE);
        calendarView.setVisibility(View.VISIBLE);
        linear_button.setVisibility(View.VISIBLE);
        relative_head_datetime_service.setVisibility(View.VISIBLE);
        relative_head_calendar_name.setVisibility(View.VISIBLE);
        linear_datetime_service.setVisibility(View.GONE);
        view_datetime_service.setVisibility(View.GONE);
    }

    /**
     * Puts the month of the shown page into the header; called from bindView and on every page
     * change.
     */
    public void updateTitlePage() {
        Calendar calendar = calendarView.getCurrentPageDate();
        tvCalendar.setText(Format.convertDate(calendar, Format.TYPE_MONTH));

    }

    /**
     * Returns the next quarter-hour strictly after the calendar's minute, from 15 to 60: 0 gives
     * 15, 44 gives 45, 45 gives 60. Callers pass it to Calendar.set, where 60 rolls over to minute
     * 0 of the next hour.
     */
    public static int manageMinute(Calendar calendar) {
        int min = 15 - calendar.get(Calendar.MINUTE) % 15;
        min = calendar.get(Calendar.MINUTE) + min;
        return min;
    }

    /**
     * Host callbacks: the first carries the chosen time string and day, the second asks to reopen
     * the editor from the summary.
     */
    public interface OnClickSetDateTimeListener {

        void OnSetDateTimeListener(String time, Calendar calendar);

        void OnChangeDateTimeListener();
    }


}
