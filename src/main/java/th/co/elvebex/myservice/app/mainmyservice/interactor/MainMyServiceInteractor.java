/*
 * Declares the two backend calls the main service screen makes, each answering through a
 * CallbackListener.
 */
package th.co.elvebex.myservice.app.mainmyservice.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface MainMyServiceInteractor {
   public void validateUserCanUse(CallbackListener listener);
   public void listHistoryStoreService(CallbackListener listener);
}
