/*
 * Defines the callbacks the presenter uses: one delivers today's and the history order lists, and
 * the other reports an error message.
 */
package th.co.elvebex.myservice.app.locollife.mylists.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.elvebex.myservice.pojo.dao.locallifehistoryorder.ListHistoryOrder;

public interface MyListView extends BaseView {
    public void setHistoryListOrder(List<ListHistoryOrder> listMylistToday, List<ListHistoryOrder> listMylidtHistory);

    @Override
    public void showError(String message);
}
