/*
 * Connects the view to the interactor. Each call forwards the project id with a callback that, on
 * success, uses Gson to parse the response into ListProjectJoin and hands its list to the view.
 * Errors and failures get only the adapter's base handling, so the view is left unchanged.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.interactor.ListProjectJoinStatusInteractor;
import th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.interactor.ListProjectJoinStatusInteractorImpl;
import th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.view.ListProjectJoinStatusView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.listprojectjoin.ListProjectJoin;
import th.co.fenlanor.myliving.utilities.L;

public class ListProjectJoinStatusPresenterImpl implements ListProjectJoinStatusPresenter {
    private final ListProjectJoinStatusView rootView;
    private ListProjectJoinStatusInteractor interactor;

    public ListProjectJoinStatusPresenterImpl(ListProjectJoinStatusView rootView) {
        this.rootView = rootView;
        interactor = new ListProjectJoinStatusInteractorImpl();
    }

    @Override
    public void listProjectJoinStatus(String project_id) {
        interactor.listProjectJoinStatus(project_id, new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                L.e("response --> : " + response);
                // Parsing expects the body to match ListProjectJoin; malformed JSON makes Gson
                // throw here, before the view is touched.
                ListProjectJoin listProjectJoin = new Gson().fromJson(response, ListProjectJoin.class);
                rootView.setListJoinStatus(listProjectJoin.getListData());
            }

            @Override
            public void onError(String errorMessage) {
                // Only the base handling runs, and rootView gets no callback on error or failure.
                super.onError(errorMessage);
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
            }
        });
    }
}
