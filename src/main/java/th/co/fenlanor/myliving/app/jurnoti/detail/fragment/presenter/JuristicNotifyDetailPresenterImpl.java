/*
 * Connects the detail view to the interactor by issuing requests and turning callback results into
 * view calls. A success body is parsed with Gson into an ActivityEvent and passed to
 * setEventDetail. Server errors and transport failures both go to showError.
 */
package th.co.fenlanor.myliving.app.jurnoti.detail.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.jurnoti.detail.fragment.interactor.JuristicNotifyDetailInteractor;
import th.co.fenlanor.myliving.app.jurnoti.detail.fragment.interactor.JuristicNotifyDetailInteractorImpl;
import th.co.fenlanor.myliving.app.jurnoti.detail.fragment.view.JuristicNotifyDetailView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.event.ActivityEvent;

public class JuristicNotifyDetailPresenterImpl implements JuristicNotifyDetailPresenter {
    private JuristicNotifyDetailView detailView;
    private JuristicNotifyDetailInteractor interactor;

    /**
     * Creates its own interactor, so each presenter talks to a fresh
     * JuristicNotifyDetailInteractorImpl.
     */
    public JuristicNotifyDetailPresenterImpl(JuristicNotifyDetailView detailView) {
        this.detailView = detailView;
        interactor = new JuristicNotifyDetailInteractorImpl();
    }

    @Override
    public void getEventDetail(String projectId, String activityId, String slotFlag) {
        interactor.getEventDetail(projectId, activityId, slotFlag, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String response) {
                // The whole response body is parsed as one ActivityEvent, and no fields are
                // checked here before the view uses it.
                ActivityEvent event = new Gson().fromJson(response, ActivityEvent.class);
                detailView.setEventDetail(event);
            }

            @Override
            public void onError(String errMessage) {
                detailView.showError(errMessage);
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures pass the throwable's message, which can be null.
                detailView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void joinEvent(String projectId, String activityId, String slotFlag) {
        interactor.joinEvent(projectId, activityId, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String response) {
                // A successful join triggers a fresh detail fetch with the same ids, so the view
                // redraws with the user marked as joined. slotFlag is carried only for this
                // refetch.
                getEventDetail(projectId, activityId, slotFlag);
            }

            @Override
            public void onError(String errMessage) {
                detailView.showError(errMessage);
            }

            @Override
            public void onFailure(Throwable t) {
                detailView.showError(t.getMessage());
            }
        });
    }
}
