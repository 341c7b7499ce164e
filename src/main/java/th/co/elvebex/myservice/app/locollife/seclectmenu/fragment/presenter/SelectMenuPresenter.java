/*
 * Contract the menu screen uses to request one store's menu.
 */
package th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.presenter;

public interface SelectMenuPresenter {
    void listServiceStore(String stDetailId);
}
