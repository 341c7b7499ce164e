/*
 * Drives the store-information screen. The presenter asks the interactor to fetch a store's
 * details and parses the JSON reply into a StoreDetail with Gson. It then either passes the result
 * to the view or reports an error. Each callback path ends in exactly one view call: either
 * setStoreDetail or showError.
 */
package th.co.elvebex.myservice.app.locollife.storeinformation.fragment.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.L;
import th.co.elvebex.myservice.app.locollife.storeinformation.fragment.interactor.StoreInformationInteractor;
import th.co.elvebex.myservice.app.locollife.storeinformation.fragment.interactor.StoreInformationInteractorImpl;
import th.co.elvebex.myservice.app.locollife.storeinformation.fragment.view.StoreInformationView;
import th.co.elvebex.myservice.pojo.dao.storedetail.StoreDetail;

public class StoreInformationPresenterImpl implements StoreInformationPresenter {

    private StoreInformationView rootView;
    private StoreInformationInteractor interactor;

    public StoreInformationPresenterImpl(StoreInformationView rootView) {
        this.rootView = rootView;
        // The interactor is created here rather than passed in, so this presenter always sends
        // requests through the ApiManager-backed implementation.
        interactor = new StoreInformationInteractorImpl();
    }

    @Override
    public void inquiryStoreDetail(String stDetailId) {
        interactor.inquiryStoreDetail(stDetailId, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                L.e("StoreDetail"+response);
                // Gson returns null for an empty response and throws JsonSyntaxException for
                // malformed JSON; both outcomes are reported through showError.
                StoreDetail data;
                try {
                    data = new Gson().fromJson(response, StoreDetail.class);
                } catch (JsonSyntaxException e) {
                    rootView.showError(e.getMessage());
                    return;
                }
                if (data == null) {
                    rootView.showError("Empty store detail response");
                    return;
                }
                // Reached only with a successfully parsed, non-null StoreDetail.
                rootView.setStoreDetail(data);
            }

            @Override
            public void onError(String message) {
                rootView.showError(message);
            }

            @Override
            public void onFailure(Throwable error) {
                // getMessage() returns null for a throwable created without a message, and in that
                // case showError receives null.
                rootView.showError(error.getMessage());
            }
        });
    }
}
