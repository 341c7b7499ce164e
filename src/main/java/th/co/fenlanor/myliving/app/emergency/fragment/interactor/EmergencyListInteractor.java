/*
 * Declares the one operation that starts an emergency-list request and reports its outcome through
 * a CallbackListener.
 */
package th.co.fenlanor.myliving.app.emergency.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface EmergencyListInteractor {
    void listEmergency(CallbackListener callbackListener);

}
