/*
 * Requests the order history through the interactor. On success it parses the JSON reply with Gson
 * and splits the orders into today's and earlier ones before handing both lists to the view. Error
 * messages and failure exceptions both go to the view's showError. The presenter keeps the view it
 * was built with and creates its own interactor.
 */
package th.co.elvebex.myservice.app.locollife.mylists.fragment.presenter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.elvebex.myservice.app.locollife.mylists.fragment.interactor.MyListInteractor;
import th.co.elvebex.myservice.app.locollife.mylists.fragment.interactor.MyListInteractorImpl;
import th.co.elvebex.myservice.app.locollife.mylists.fragment.view.MyListView;
import th.co.elvebex.myservice.pojo.dao.locallifehistoryorder.HistoryOrder;
import th.co.elvebex.myservice.pojo.dao.locallifehistoryorder.ListHistoryOrder;

public class MyListPresenterImpl implements MyListPresenter {
    private MyListInteractor interactor;
    private MyListView rootView;

    public MyListPresenterImpl(MyListView rootView){
        this.rootView = rootView;
        this.interactor = new MyListInteractorImpl();
    }
    @Override
    public void listHistoryStoreService() {
        interactor.listHistoryStoreService(new CallbackListener() {
            @Override
            public void onSuccess(String text) {
                HistoryOrder historyOrder = new Gson().fromJson(text,HistoryOrder.class);
                // Today's date is kept as yyyy-MM-dd text so the comparison ignores time of day.
                // For example, a booking at 09:30 on the device's current day formats to the same
                // string and goes into today's list.
                String crDate = DateFormat.format("yyyy-MM-dd",Calendar.getInstance().getTime());
                List<ListHistoryOrder> listMylistToday = new ArrayList<>();
                List<ListHistoryOrder> listMylidtHistory = new ArrayList<>();
                // Every order lands in exactly one list. Only equality is tested, so an order
                // dated tomorrow counts as history, just like one from yesterday.
                for(ListHistoryOrder listOrder : historyOrder.getListData()){
                    if(DateFormat.format("yyyy-MM-dd",listOrder.getBookingDate()).equals(crDate)){
                        listMylistToday.add(listOrder);
                    }else{
                        listMylidtHistory.add(listOrder);
                    }
                }

                rootView.setHistoryListOrder(listMylistToday,listMylidtHistory);

            }

            @Override
            public void onError(String errorMessage) {

                rootView.showError(errorMessage);
            }

            @Override
            public void onFailure(Throwable t) {

                rootView.showError(t.getMessage());
            }
        });
    }
}
