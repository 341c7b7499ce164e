/*
 * Actions the screen asks of its presenter: load the member's projects and listen for notification
 * counts.
 */
package th.co.fenlanor.myliving.app.resident.main.fragment.presenter;

import th.co.fenlanor.myliving.manager.firebase.listener.NotificationListener;

public interface ResidentPresenter {
    void getProjectList();

    void openListeningNotification(NotificationListener listener);
}
