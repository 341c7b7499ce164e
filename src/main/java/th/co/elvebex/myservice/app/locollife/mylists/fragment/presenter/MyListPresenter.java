/*
 * Declares the action that loads the order history for the view.
 */
package th.co.elvebex.myservice.app.locollife.mylists.fragment.presenter;

public interface MyListPresenter {
    void listHistoryStoreService();
}
