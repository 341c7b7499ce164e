/*
 * Contract for fetching a year's holidays and the juristic events in a date range, each answered
 * through a CallbackListener.
 */
package th.co.fenlanor.myliving.app.calendar.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface JuristicCalendarInteractor {
    void getHoliday(String year, CallbackListener callbackListener);
    void getCalendarJuristic(String startDate, String endDate, CallbackListener callbackListener);
}
