/*
 * Callbacks the presenter uses to report back to the reservation screen: an error message, the
 * loaded item reservations, or a completed booking.
 */
package th.co.fenlanor.myliving.app.facility.calendar.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.listitemreserve.ItemReserveDetail;

public interface CalendarItemReserveView extends BaseView {

    @Override
    void showError(String error);

    void setItemReserve(List<ItemReserveDetail> response);

    void showSuccessDialog();
}
