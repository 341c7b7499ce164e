/*
 * Connects the view to the interactor. listEmergency asks the interactor for data, parses a
 * successful response with Gson into ListEmergency and passes it to the view. The error and
 * failure callbacks both end in showError on the view.
 */
package th.co.fenlanor.myliving.app.emergency.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.emergency.fragment.interactor.EmergencyListInteractor;
import th.co.fenlanor.myliving.app.emergency.fragment.interactor.EmergencyListInteractorImpl;
import th.co.fenlanor.myliving.app.emergency.fragment.view.EmergencyListView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.listemergency.ListEmergency;
import th.co.fenlanor.myliving.utilities.L;

public class EmergencyListPresenterImpl implements EmergencyListPresenter {

    private EmergencyListView rootView;
    private EmergencyListInteractor interactor;

    public EmergencyListPresenterImpl(EmergencyListView rootView) {
        this.rootView = rootView;
        this.interactor = new EmergencyListInteractorImpl();
    }

    @Override
    public void listEmergency() {
        interactor.listEmergency(new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                L.e("response --> : " + response);
                // The whole response body is mapped onto ListEmergency, with no check of any
                // status field first.
                ListEmergency listEmergency = new Gson().fromJson(response, ListEmergency.class);
                rootView.setListEmergency(listEmergency);
            }

            @Override
            public void onError(String errorMessage) {
                // Server-side errors arrive as a message string and are shown unchanged.
                rootView.showError(errorMessage);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Only the throwable's message is shown, and getMessage can return null, so the
                // alert content may be empty.
                rootView.showError(throwable.getMessage());
            }
        });
    }
}
