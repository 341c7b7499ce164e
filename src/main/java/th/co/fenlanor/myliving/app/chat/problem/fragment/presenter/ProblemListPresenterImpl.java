/*
 * Connects the problem list screen to its interactor. It forwards the database URL, parses a
 * successful JSON response with Gson into a ProblemList, and hands that object's detail list to
 * the view. It creates its own interactor, so the view only has to pass itself to the constructor.
 */
package th.co.fenlanor.myliving.app.chat.problem.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.chat.problem.fragment.interactor.ProblemListInteractor;
import th.co.fenlanor.myliving.app.chat.problem.fragment.interactor.ProblemListInteractorImpl;
import th.co.fenlanor.myliving.app.chat.problem.fragment.view.ProblemListView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.problemlist.ProblemList;

public class ProblemListPresenterImpl implements ProblemListPresenter {

    private ProblemListView problemListView;
    private ProblemListInteractor interactor;

    public ProblemListPresenterImpl(ProblemListView problemListView) {
        this.problemListView = problemListView;
        interactor = new ProblemListInteractorImpl();
    }

    @Override
    public void getProblemList(String dbUrl) {

        // Only onSuccess is overridden here, so every other outcome is left to whatever
        // CallbackListenerAdapter does by default.
        interactor.getProblemList(dbUrl, new CallbackListenerAdapter() {

            @Override
            public void onSuccess(String data) {

                Gson gson = new Gson();
                ProblemList problemList = gson.fromJson(data, ProblemList.class);
                problemListView.setProblemList(problemList.getProblemDetailList());
            }
        });
    }
}
