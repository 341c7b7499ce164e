/*
 * Presenter that loads the resident juristic menu and passes the result to a MainJuristicMenuView.
 * The constructor keeps the view and creates its own MainJuristicMenuInteractorImpl, so every
 * request goes through that implementation. listJuristicMenuForResidential starts the request, and
 * the anonymous callback maps each outcome to the view. A parsed body's list goes to
 * setUpMenuJuristic. A server error message, a failure's message, a parse failure or an empty
 * result goes to showError.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.interactor.MainJuristicMenuInteractor;
import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.interactor.MainJuristicMenuInteractorImpl;
import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.view.MainJuristicMenuView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.menujuristic.ListMenuJuristic;
import th.co.fenlanor.myliving.utilities.L;

public class MainJuristicMenuPresenterImpl implements MainJuristicMenuPresenter {

    private MainJuristicMenuView rootView;
    private MainJuristicMenuInteractor mainJuristicMenuInteractor;

    public MainJuristicMenuPresenterImpl(MainJuristicMenuView rootView) {
        this.rootView = rootView;
        this.mainJuristicMenuInteractor = new MainJuristicMenuInteractorImpl();
    }

    @Override
    public void listJuristicMenuForResidential() {
        mainJuristicMenuInteractor.listJuristicMenuForResidential(new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                // Logs the whole response body at error level before parsing.
                L.e("listJuristicMenuForResidential response"+response);
                Gson gson = new Gson();
                // Expects the body to parse as a ListMenuJuristic. A parse failure or an empty
                // body is routed to showError.
                ListMenuJuristic listMenuJuristic;
                try {
                    listMenuJuristic = gson.fromJson(response, ListMenuJuristic.class);
                } catch (JsonParseException e) {
                    rootView.showError(e.getMessage());
                    return;
                }
                if (listMenuJuristic == null) {
                    rootView.showError("Invalid response");
                    return;
                }
                // The list is passed to setUpMenuJuristic without checks, so a parsed body with no
                // list field reaches the view as null.
                rootView.setUpMenuJuristic(listMenuJuristic.getListData());
            }

            @Override
            public void onError(String errorMsg) {
                rootView.showError(errorMsg);
            }

            @Override
            public void onFailure(Throwable t) {
                // Throwable.getMessage can be null, so showError may receive null here.
                rootView.showError(t.getMessage());
            }
        });
    }
}
