/*
 * Lets the view ask for categories of nearby stores.
 */
package th.co.elvebex.myservice.app.locollife.category.fragment.presenter;

public interface LocalLifeCategoryPresenter {
	void inquiryModuleNearbyStores(int inquiryModuleNearbyStores, String latitude, String longitude);
}
