/*
 * Declares the request for a project's event list, reporting results through a listener.
 */
package th.co.fenlanor.myliving.app.jurnoti.notilist.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface JuristicNotifyInteractor {

    void getEvent(String projectId, CallbackListener listener);
}
