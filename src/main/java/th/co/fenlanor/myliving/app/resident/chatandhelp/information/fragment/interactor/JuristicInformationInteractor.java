/*
 * Declares the two juristic requests. Each reports its outcome through the given callback instead
 * of returning a value.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface JuristicInformationInteractor {
    void inquiryProjectDetail(CallbackListener callbackListener);

    void listJuristicPost(CallbackListener callbackListener);
}
