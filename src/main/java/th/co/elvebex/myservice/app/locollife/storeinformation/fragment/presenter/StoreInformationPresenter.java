/*
 * The single entry point a store-information view calls to load a store's details by id.
 */
package th.co.elvebex.myservice.app.locollife.storeinformation.fragment.presenter;

public interface StoreInformationPresenter {
    void inquiryStoreDetail(String stDetailId);
}
