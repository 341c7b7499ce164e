/*
 * Turns each interactor callback into view calls. A success body is parsed with Gson, into
 * JuristicInfo or ListPost, and handed to the view. An error body or a failure's message is shown
 * as an error. The presenter keeps the view it was built with and creates its own interactor, so
 * it holds no other state.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.interactor.JuristicInformationInteractor;
import th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.interactor.JuristicInformationInteractorImpl;
import th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.view.JuristicInformationView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.juristicinfo.JuristicInfo;
import th.co.fenlanor.myliving.pojo.dao.listpost.ListPost;

public class JuristicInformationPresenterImpl implements JuristicInformationPresenter {
    private JuristicInformationView rootView;
    private JuristicInformationInteractor interactor;

    public JuristicInformationPresenterImpl(JuristicInformationView rootView) {
        this.rootView = rootView;
        interactor = new JuristicInformationInteractorImpl();
    }

    @Override
    public void inquiryProjectDetail() {
        interactor.inquiryProjectDetail(new CallbackListener() {

            @Override
            public void onSuccess(String response) {
                // A new Gson instance is made for each response. An empty body parses to null, and
                // that null goes to the view as it is.
                JuristicInfo info = new Gson().fromJson(response, JuristicInfo.class);
                rootView.setJuristicInfo(info);
            }

            @Override
            public void onError(String response) {
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable t) {
                // getMessage can be null for some throwables, and then showError receives null.
                rootView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void listJuristicPost() {
        interactor.listJuristicPost(new CallbackListener() {

            @Override
            public void onSuccess(String response) {
                ListPost listPost = new Gson().fromJson(response, ListPost.class);
                // Only the inner list reaches the view, so the response must parse to a non-null
                // ListPost.
                rootView.setListPost(listPost.getListData());
            }

            @Override
            public void onError(String response) {
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }
}
