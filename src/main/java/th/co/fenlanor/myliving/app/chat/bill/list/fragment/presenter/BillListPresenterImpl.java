/*
 * Requests the bill list through the interactor and turns the reply into two lists for the view.
 * On success Gson parses the JSON into a BillCollection, and each entry goes into exactly one of
 * the paid or unpaid lists, in server order. On error the errorMsg field of the reply is shown
 * instead. The view is held from construction and is called back from inside the interactor's
 * callback.
 */
package th.co.fenlanor.myliving.app.chat.bill.list.fragment.presenter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.chat.bill.list.fragment.interactor.BillListInteractor;
import th.co.fenlanor.myliving.app.chat.bill.list.fragment.interactor.BillListInteractorImpl;
import th.co.fenlanor.myliving.app.chat.bill.list.fragment.view.BillListView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.listbill.BillCollection;
import th.co.fenlanor.myliving.pojo.dao.listbill.ListData;
import th.co.fenlanor.myliving.utilities.JsonUtils;
import th.co.fenlanor.myliving.utilities.L;

public class BillListPresenterImpl implements BillListPresenter {
    private BillListView billListView;
    private BillListInteractor interactor;


    public BillListPresenterImpl(BillListView view) {
        this.billListView = view;
        // Each presenter creates its own interactor instead of receiving one.
        interactor = new BillListInteractorImpl();
    }

    @Override
    public void getBillList(String id) {

        interactor.getBillList(id, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String result) {
                L.e("listBill :" + result);

                Gson gson = new Gson();
                BillCollection billCollection = gson.fromJson(result, BillCollection.class);
                List<ListData> paidBills = new ArrayList<>();
                List<ListData> unpaidBills = new ArrayList<>();
                // Example: bills with statuses "9", "1" and "9" give a paid list of two and an
                // unpaid list of one, because any status other than "9" counts as unpaid.
                for (ListData listData : billCollection.getListData()) {
                    // status 9 marks a paid bill
                    if (listData.getBillStatus().equals(String.valueOf(9))) {
                        paidBills.add(listData);
                    } else {
                        unpaidBills.add(listData);
                    }
                }
                billListView.setBillListItem(paidBills, unpaidBills);
            }


            @Override
            public void onError(String result) {
                billListView.showError(JsonUtils.getString("errorMsg", result));
            }
        });
    }
}
