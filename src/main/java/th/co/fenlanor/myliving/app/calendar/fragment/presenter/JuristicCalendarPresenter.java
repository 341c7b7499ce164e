/*
 * Calendar screen actions: load a year's holidays, or load the events in a date range.
 */
package th.co.fenlanor.myliving.app.calendar.fragment.presenter;

public interface JuristicCalendarPresenter {
    void getHoliday(String year);
    void getCalendarJuristic(String startDate, String endDate);
}
