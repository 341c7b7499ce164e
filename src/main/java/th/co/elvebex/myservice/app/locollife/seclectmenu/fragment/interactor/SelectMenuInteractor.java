/*
 * Contract for requesting one store's menu; the result arrives through the CallbackListener.
 */
package th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface SelectMenuInteractor {
    void listServiceStore(String stDetailId, CallbackListener listener);
}
