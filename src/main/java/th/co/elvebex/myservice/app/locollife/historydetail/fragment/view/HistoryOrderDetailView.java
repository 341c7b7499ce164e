/*
 * Lets the presenter report back to the screen: one order detail on success, or an error message
 * on failure, each through its own method.
 */
package th.co.elvebex.myservice.app.locollife.historydetail.fragment.view;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.elvebex.myservice.pojo.dao.locallifehistoryorderdetail.HistoryOrderDetail;

public interface HistoryOrderDetailView extends BaseView {
    @Override
    void showError(String message);
    void setHistoryOrderDetail(HistoryOrderDetail historyOrderDetail);
}
