/*
 * Declares the calls through which the dashboard screen receives its data: juristic events grouped
 * by room, news items, available modules and project locations. It also receives the outcome of
 * update requests and error messages.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom.ListEventGroupByRoom;
import th.co.fenlanor.myliving.pojo.dao.listhomenews.NewsDetail;
import th.co.elvebex.myservice.pojo.dao.listmodule.ListModule;
import th.co.elvebex.myservice.pojo.dao.locallifelocation.ListProjectLocation;

public interface JuristicMainDashBoardView extends BaseView {
    void initJuristicListUI(ListEventGroupByRoom data);
    void initNewAndPromotionListUI(List<NewsDetail> data);
    void setListModules(ListModule modules);
    void setLocalLifeLocation(List<ListProjectLocation> data, int locationId);
    /**
     * Redeclared from BaseView with the same signature, so implementers still supply a single
     * showError method.
     */
    @Override
    void showError(String msg);
    void showUpdateSuccess();
    void showUpdateUserOneId();
}
