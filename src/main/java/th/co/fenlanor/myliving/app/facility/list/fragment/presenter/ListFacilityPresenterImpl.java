/*
 * Connects the list view to the interactor: listItemReserve asks for the data, parses a successful
 * JSON reply with Gson into ListItemReserve and gives its list to the view, while error replies
 * and failures both end in the view's showError.
 */
package th.co.fenlanor.myliving.app.facility.list.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.facility.list.fragment.interactor.ListFacilityInteractor;
import th.co.fenlanor.myliving.app.facility.list.fragment.interactor.ListFacilityInteractorImpl;
import th.co.fenlanor.myliving.app.facility.list.fragment.view.ListFacilityView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.listitemreserve.ListItemReserve;
import th.co.fenlanor.myliving.utilities.L;

public class ListFacilityPresenterImpl implements ListFacilityPresenter {
    private ListFacilityView rootView;
    private ListFacilityInteractor interactor;


    public ListFacilityPresenterImpl(ListFacilityView rootView) {
        this.rootView = rootView;
        this.interactor = new ListFacilityInteractorImpl();
    }

    @Override
    public void listItemReserve() {
        interactor.listItemReserve(new CallbackListener() {
            @Override
            public void onSuccess(String message) {
                L.e("listItemReserve : " + message);
                Gson gson = new Gson();
                // fromJson returns null for an empty reply, so message must be a JSON object
                // matching ListItemReserve for getListData to be reached.
                ListItemReserve listItemReserve = gson.fromJson(message, ListItemReserve.class);
                rootView.setListItemReserve(listItemReserve.getListData());
            }

            @Override
            public void onError(String message) {
                rootView.showError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                // The throwable's message may be null, and it is passed on as is.
                rootView.showError(t.getMessage());
            }
        });
    }
}
