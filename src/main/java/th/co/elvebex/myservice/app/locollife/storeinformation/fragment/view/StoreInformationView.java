/*
 * The presenter uses this contract to hand either a loaded StoreDetail or an error message back to
 * the store screen.
 */
package th.co.elvebex.myservice.app.locollife.storeinformation.fragment.view;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.elvebex.myservice.pojo.dao.storedetail.StoreDetail;

public interface StoreInformationView extends BaseView {


    @Override
    void showError(String message);

    void setStoreDetail(StoreDetail storeDetail);
}
