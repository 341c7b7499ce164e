/*
 * Declares the single request for stores near a coordinate in a category, with the result reported
 * through a CallbackListener.
 */
package th.co.elvebex.myservice.app.locollife.menu.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface LocalLifeMenuInteractor {
    void listServiceNearbyStores(String categoryId, String latitude, String longitude, CallbackListener listener);
}
