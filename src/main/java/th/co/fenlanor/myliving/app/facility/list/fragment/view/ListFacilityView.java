/*
 * Callbacks the presenter uses to show the loaded reservable items or an error message on the list
 * screen.
 */
package th.co.fenlanor.myliving.app.facility.list.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.listitemreserve.ItemReserveDetail;

public interface ListFacilityView extends BaseView {

    void showError(String message);

    void setListItemReserve(List<ItemReserveDetail> listItemReserve);
}
