/*
 * Declares the single call that submits a store order built from the store, the project location,
 * the order details and a total price, with the result reported to the given CallbackListener.
 */
package th.co.elvebex.myservice.app.locollife.orderdetail.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.elvebex.myservice.pojo.dao.locallifelocation.ListProjectLocation;
import th.co.elvebex.myservice.pojo.dao.orderdetail.OrderDetail;
import th.co.elvebex.myservice.pojo.dao.storedetail.StoreDetail;

public interface LocalLifeOrderDetailInteractor {
    void createOrderStore(StoreDetail mStoreDetail,
                          ListProjectLocation listProjectLocation,
                          OrderDetail orderDetail,
                          String totalPrice,
                          CallbackListener listener);
}
