/*
 * Declares the request that fetches a project's join status and reports the outcome to a callback
 * listener.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;

public interface ListProjectJoinStatusInteractor {
    void listProjectJoinStatus(String project_id, CallbackListenerAdapter callbackListenerAdapter);
}
