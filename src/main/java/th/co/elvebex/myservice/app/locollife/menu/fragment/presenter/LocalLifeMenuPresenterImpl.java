/*
 * Links the fragment to the interactor. listServiceNearbyStores passes a callback that parses a
 * success response with Gson into LocalLifeService and hands its list to the view. Error strings
 * and failure messages go to the view's showError.
 */
package th.co.elvebex.myservice.app.locollife.menu.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.L;
import th.co.elvebex.myservice.app.locollife.menu.fragment.interactor.LocalLifeMenuInteractor;
import th.co.elvebex.myservice.app.locollife.menu.fragment.interactor.LocalLifeMenuInteractorImpl;
import th.co.elvebex.myservice.app.locollife.menu.fragment.view.LocalLifeMenuView;
import th.co.elvebex.myservice.pojo.dao.locallofeservice.LocalLifeService;

public class LocalLifeMenuPresenterImpl implements LocalLifeMenuPresenter {
    private LocalLifeMenuInteractor interactor;
    private LocalLifeMenuView rootView;

    /**
     * Always uses LocalLifeMenuInteractorImpl, and holds the view reference for the presenter's
     * lifetime.
     */
    public LocalLifeMenuPresenterImpl(LocalLifeMenuView rootView) {
        this.rootView = rootView;
        interactor = new LocalLifeMenuInteractorImpl();
    }

    @Override
    public void listServiceNearbyStores(String categoryId,String latitude, String longitude) {
        interactor.listServiceNearbyStores(categoryId,latitude, longitude, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                L.e("RES listServiceNearbyStores : " + response);
                // Gson maps the whole response body onto LocalLifeService and leaves fields absent
                // from the JSON at their defaults. A body without the list field therefore gives
                // the view a null list.
                LocalLifeService localLifeService = new Gson().fromJson(response, LocalLifeService.class);
                rootView.setLocalLifeService(localLifeService.getListData());
            }

            @Override
            public void onError(String error) {
                rootView.showError(error);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // For a failure the throwable's message is shown, and getMessage can return null.
                rootView.showError(throwable.getMessage());
            }
        });
    }
}
