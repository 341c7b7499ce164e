/*
 * Declares the nearby-stores request; its default body does nothing, so implementations must
 * override it.
 */
package th.co.elvebex.myservice.app.locollife.category.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface LocalLifeCategoryInteractor {
	default void inquiryModuleNearbyStores(int inquiryModuleNearbyStores, String latitude, String longitude, CallbackListener callbackListener) {
	}
}
