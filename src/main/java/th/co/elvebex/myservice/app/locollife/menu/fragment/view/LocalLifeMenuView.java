/*
 * Contract the presenter calls back into: a list of nearby stores on success, or an error message.
 * showError overrides the declaration in BaseView.
 */
package th.co.elvebex.myservice.app.locollife.menu.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.elvebex.myservice.pojo.dao.locallofeservice.ListService;

public interface LocalLifeMenuView extends BaseView {
    @Override
    void showError(String error);
     void setLocalLifeService(List<ListService> listServices);
}
