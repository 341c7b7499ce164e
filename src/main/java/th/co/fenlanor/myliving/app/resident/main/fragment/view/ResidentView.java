/*
 * Callbacks the presenter uses to deliver either the loaded project list or an error message to
 * the screen.
 */
package th.co.fenlanor.myliving.app.resident.main.fragment.view;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.listjuristic.JuristicCollection;

public interface ResidentView extends BaseView {

    void showError(String errorMessage);

    void setProjectList(JuristicCollection projectCollection);
}
