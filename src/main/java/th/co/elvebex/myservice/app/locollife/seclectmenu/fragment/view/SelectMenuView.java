/*
 * Callbacks a presenter uses to hand the select-menu screen its store menu items and category
 * list, or an error message to show.
 */
package th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.elvebex.myservice.pojo.dao.locallifemenu.ListCatagory;
import th.co.elvebex.myservice.pojo.dao.locallifemenu.ListStoreMenu;

public interface SelectMenuView extends BaseView {
    void setStoreMenu(List<ListStoreMenu> results);
    void setCategoryMenu(List<ListCatagory> listCatagories);
    @Override
    void showError(String message);
}
