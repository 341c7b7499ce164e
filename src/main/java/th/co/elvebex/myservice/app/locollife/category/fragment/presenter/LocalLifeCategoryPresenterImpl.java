/*
 * Turns nearby-store requests from the view into interactor calls and routes the outcome back to
 * the view. On success it logs the raw response, parses it with Gson into LocalLifeCategory and
 * passes the result to setLocalLifeCategory. Backend errors and transport failures both go to
 * showError. The view reference and the interactor are fixed at construction, and the presenter
 * never clears the view.
 */
package th.co.elvebex.myservice.app.locollife.category.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.L;
import th.co.elvebex.myservice.app.locollife.category.fragment.interactor.LocalLifeCategoryInteractor;
import th.co.elvebex.myservice.app.locollife.category.fragment.interactor.LocalLifeCategoryInteractorImpl;
import th.co.elvebex.myservice.app.locollife.category.fragment.view.LocalLifeCategoryView;
import th.co.elvebex.myservice.pojo.dao.locallifecategory.LocalLifeCategory;

public class LocalLifeCategoryPresenterImpl implements LocalLifeCategoryPresenter {
	private LocalLifeCategoryView rootView;
	private LocalLifeCategoryInteractor interactor;

	public LocalLifeCategoryPresenterImpl(LocalLifeCategoryView rootView) {
		this.rootView = rootView;
		interactor = new LocalLifeCategoryInteractorImpl();
	}

	@Override
	public void inquiryModuleNearbyStores(int inquiryModuleNearbyStores, String latitude, String longitude) {
		interactor.inquiryModuleNearbyStores(inquiryModuleNearbyStores, latitude, longitude, new CallbackListener() {
			@Override
			public void onSuccess(String response) {
				L.e("RES inquiryModuleNearbyStores : " + response);
				// A response that does not match LocalLifeCategory makes Gson throw here, so
				// setLocalLifeCategory is not called.
				LocalLifeCategory localLifeCategory = new Gson().fromJson(response, LocalLifeCategory.class);
				rootView.setLocalLifeCategory(localLifeCategory);
			}

			@Override
			public void onError(String jsonError) {
				// The backend error body is passed to the view unchanged.
				rootView.showError(jsonError);
			}

			@Override
			public void onFailure(Throwable throwable) {
				// The throwable's message can be null, and it is passed on as is.
				rootView.showError(throwable.getMessage());
			}
		});
	}
}
