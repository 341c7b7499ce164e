/*
 * Declares the single call that requests the member's store order history.
 */
package th.co.elvebex.myservice.app.locollife.mylists.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface MyListInteractor {
    void listHistoryStoreService(CallbackListener listener);
}
