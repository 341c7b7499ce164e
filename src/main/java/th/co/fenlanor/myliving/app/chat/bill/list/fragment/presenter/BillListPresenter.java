/*
 * Declares the presenter entry point that starts loading bills for an id.
 */
package th.co.fenlanor.myliving.app.chat.bill.list.fragment.presenter;

public interface BillListPresenter {
    void getBillList(String id);
}
