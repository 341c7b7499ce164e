/*
 * Lets the view ask for an event's detail or join it, with results returned through the view.
 */
package th.co.fenlanor.myliving.app.jurnoti.detail.fragment.presenter;

public interface JuristicNotifyDetailPresenter {
    void getEventDetail(String projectId, String activityId, String slotFlag);

    void joinEvent(String projectId, String activityId, String slotFlag);
}
