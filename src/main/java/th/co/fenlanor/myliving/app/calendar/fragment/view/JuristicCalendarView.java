/*
 * Callbacks the presenter uses to hand results to the calendar screen: an error message, the
 * month's holidays and the month's juristic events.
 */
package th.co.fenlanor.myliving.app.calendar.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.holiday.HolidayList;
import th.co.fenlanor.myliving.pojo.dao.listevent.ListEvent;

public interface JuristicCalendarView extends BaseView {

    @Override
    void showError(String error);

    void setHoliday(List<HolidayList> holidays);

    void setCalendarJuristic(List<ListEvent> calendarJuristic);
}
