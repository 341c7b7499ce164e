/*
 * Fetches the member's project list and reports the outcome to the given CallbackListener.
 */
package th.co.fenlanor.myliving.app.resident.main.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface ResidentInteractor {
    void getProjectList(CallbackListener listener);
}
