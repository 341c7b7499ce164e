/*
 * Turns a menu request for one store into view updates. It passes the store detail id to the
 * interactor and, on success, parses the response with Gson into LocalLifeMenu and pushes its
 * items and then its categories to the view. Backend errors and transport failures both end in
 * showError on the view, the latter with the throwable's message. Each presenter creates its own
 * interactor.
 */
package th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.L;
import th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.interactor.SelectMenuInteractor;
import th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.interactor.SelectMenuInteractorImpl;
import th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.view.SelectMenuView;
import th.co.elvebex.myservice.pojo.dao.locallifemenu.LocalLifeMenu;

public class SelectMenuPresenterImpl implements SelectMenuPresenter {

    private SelectMenuView rootView;
    private SelectMenuInteractor interactor;

    public SelectMenuPresenterImpl(SelectMenuView rootView) {
        this.rootView = rootView;
        interactor = new SelectMenuInteractorImpl();
    }

    @Override
    public void listServiceStore(final String stDetailId) {
        interactor.listServiceStore(stDetailId, new CallbackListener() {
            @Override
            public void onSuccess(String responseObjects) {
                L.e("response : " + responseObjects);
                LocalLifeMenu localLifeMenu = new Gson().fromJson(responseObjects, LocalLifeMenu.class);
                // Items must reach the view before categories, because setCategoryMenu selects a
                // tab and the tab listener walks the item list.
                rootView.setStoreMenu(localLifeMenu.getListData());
                rootView.setCategoryMenu(localLifeMenu.getListCatagory());
            }

            @Override
            public void onError(String message) {
                rootView.showError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }
}
