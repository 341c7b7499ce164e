/*
 * Declares the two network calls for a notice, fetching its event detail and joining it, each
 * reporting through a CallbackListener.
 */
package th.co.fenlanor.myliving.app.jurnoti.detail.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface JuristicNotifyDetailInteractor {
    void getEventDetail(String projectId, String activityId, String slotFlag, CallbackListener callback);
    void joinEvent(String projectId, String activityId, CallbackListener callback);
}
