/*
 * Declares the four reservation calls (list for a day, create, delete, update) that post to the
 * server and report back through a CallbackListener.
 */
package th.co.fenlanor.myliving.app.facility.calendar.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface CalendarItemReserveInteractor {
    void listItemReserve(String itemId, String useDate, CallbackListener listener);

    void createReserveItemUse(String itemId, String useDate, String useStartTime, String useEndTime, CallbackListener listener);
    void deleteReserveItemUse(String itemUseId, CallbackListener listener);
    void updateReserveItemUse(String itemId,String useDate,String useStartTime,String useEndTime,String itemUseId,CallbackListener listener);
}
