/*
 * Declares the call that fetches the bill list, reporting through a callback.
 */
package th.co.fenlanor.myliving.app.chat.bill.list.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface BillListInteractor {
    void getBillList(String dbl, CallbackListener listener);
}
