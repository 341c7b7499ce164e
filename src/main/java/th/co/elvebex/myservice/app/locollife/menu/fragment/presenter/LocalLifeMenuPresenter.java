/*
 * Lets the view ask for nearby stores by category and coordinates without knowing how the request
 * is made.
 */
package th.co.elvebex.myservice.app.locollife.menu.fragment.presenter;

public interface LocalLifeMenuPresenter {
    void listServiceNearbyStores(String categoryId,String latitude, String longitude);
}
