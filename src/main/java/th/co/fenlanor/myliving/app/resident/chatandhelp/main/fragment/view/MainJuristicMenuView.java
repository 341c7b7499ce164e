/*
 * The presenter replies through this contract, either with the menus the resident may use or with
 * an error message.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.dao.menujuristic.MenuJuristic;

/**
 * Interface for MainJuristicMenu view
 *
 */
public interface MainJuristicMenuView extends BaseView {
    @Override
    void showError(String msg);

    void setUpMenuJuristic(List<MenuJuristic> menuList);

}
