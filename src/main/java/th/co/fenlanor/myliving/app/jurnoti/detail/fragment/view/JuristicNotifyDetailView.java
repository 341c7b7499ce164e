/*
 * Screen contract, beyond BaseView, for receiving one ActivityEvent to show as the detail.
 */
package th.co.fenlanor.myliving.app.jurnoti.detail.fragment.view;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.event.ActivityEvent;

public interface JuristicNotifyDetailView extends BaseView {

    void setEventDetail(ActivityEvent event);

}
