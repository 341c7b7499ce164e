/*
 * Contract for fetching the reservable item list and reporting the result through a callback.
 */
package th.co.fenlanor.myliving.app.facility.list.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface ListFacilityInteractor {
    void listItemReserve(CallbackListener callbackListener);
}
