/*
 * Contract for requesting the resident's juristic menu, with the result returned through the given
 * callback.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface MainJuristicMenuInteractor {
    void listJuristicMenuForResidential(CallbackListener callbackListener);
}
