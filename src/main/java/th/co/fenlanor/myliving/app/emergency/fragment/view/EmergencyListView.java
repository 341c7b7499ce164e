/*
 * Callbacks the presenter uses to hand the screen either a parsed emergency list or an error
 * message.
 */
package th.co.fenlanor.myliving.app.emergency.fragment.view;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.listemergency.ListEmergency;

public interface EmergencyListView extends BaseView {

    void showError(String message);

    void setListEmergency(ListEmergency listEmergency);
}
