/*
 * Connects ResidentView to its data sources. Project lists come from ResidentInteractor and are
 * parsed with Gson. Notification counts come from an RTDBManager obtained with the session's
 * member id when the presenter is built.
 */
package th.co.fenlanor.myliving.app.resident.main.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.resident.main.fragment.interactor.ResidentInteractor;
import th.co.fenlanor.myliving.app.resident.main.fragment.interactor.ResidentInteractorImpl;
import th.co.fenlanor.myliving.app.resident.main.fragment.view.ResidentView;
import th.co.fenlanor.myliving.manager.firebase.RTDBManager;
import th.co.fenlanor.myliving.manager.firebase.listener.NotificationListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.listjuristic.JuristicCollection;
import th.co.fenlanor.myliving.utilities.AppSession;

public class ResidentPresenterImpl implements ResidentPresenter {

    private ResidentInteractor interactor;
    private ResidentView rootView;
    private final RTDBManager rtdbManager;

    public ResidentPresenterImpl(ResidentView residentView) {
        this.rootView = residentView;
        interactor = new ResidentInteractorImpl();
        // The member id is read once here, so AppSession must already hold it when the fragment
        // creates this presenter.
        rtdbManager = RTDBManager.getInstance(AppSession.getInstance().getMemberId());
    }

    @Override
    public void getProjectList() {
        interactor.getProjectList(new CallbackListener() {
            @Override
            public void onSuccess(String result) {
                // On success the JSON is parsed into JuristicCollection, the session is marked as
                // joined to a juristic, and the model goes to the view. The error and failure
                // paths both end in showError, with the message or the throwable's message.
                JuristicCollection model = new Gson().fromJson(result, JuristicCollection.class);
                AppSession.getInstance().setJoinJuristicStatus(true);
                rootView.setProjectList(model);
            }

            @Override
            public void onError(String errorMessage) {
                rootView.showError(errorMessage);
            }

            @Override
            public void onFailure(Throwable error) {
                rootView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void openListeningNotification(NotificationListener listener) {
        rtdbManager.subscribeNofiticationEvent(listener);
    }

}
