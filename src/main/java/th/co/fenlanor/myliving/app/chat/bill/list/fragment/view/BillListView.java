/*
 * View contract that the presenter calls with bills already split into paid and unpaid.
 */
package th.co.fenlanor.myliving.app.chat.bill.list.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.listbill.ListData;

public interface BillListView extends BaseView {
    void setBillListItem(List<ListData> paidBill,List<ListData> unpaidBill);
}
