/*
 * Declares the reservation actions a calendar view triggers; itemName is used only to title the
 * chat message sent after a change.
 */
package th.co.fenlanor.myliving.app.facility.calendar.fragment.presenter;

public interface CalendarItemReservePresenter {
    void listItemReserve(String itemId, String useDate);
    void createReserveItemUse(String itemId, String useDate, String useStartTime, String useEndTime,String itemName);

    void deleteReserveItemUse(String itemUseId, String itemId, String useDate, String itemName);

    void updateReserveItemUse(String itemId, String useDate, String useStartTime, String useEndTime, String itemUseId, String itemName);
}
