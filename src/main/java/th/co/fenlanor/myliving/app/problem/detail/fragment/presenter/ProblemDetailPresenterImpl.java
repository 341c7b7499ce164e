/*
 * Sits between ProblemDetailView and ProblemDetailInteractor. Each view request becomes one
 * interactor call with a fresh listener, and that listener turns the reply into exactly one view
 * call. Successful inquiries are parsed into a ProblemDetail and shown, while successful updates
 * ignore the reply body and move the view to a success step. Every error and failure goes to
 * showError.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.presenter;

import com.google.gson.Gson;

import th.co.fenlanor.myliving.app.problem.detail.fragment.interactor.ProblemDetailInteractor;
import th.co.fenlanor.myliving.app.problem.detail.fragment.interactor.ProblemDetailInteractorImpl;
import th.co.fenlanor.myliving.app.problem.detail.fragment.view.ProblemDetailView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.problemdetail.ProblemDetail;
import th.co.fenlanor.myliving.utilities.L;

public class ProblemDetailPresenterImpl implements ProblemDetailPresenter {
    private final ProblemDetailView rootView;
    /**
     * Created in the constructor, so each presenter uses its own ProblemDetailInteractorImpl.
     */
    private ProblemDetailInteractor interactor;

    public ProblemDetailPresenterImpl(ProblemDetailView rootView) {
        this.rootView = rootView;
        this.interactor = new ProblemDetailInteractorImpl();
    }

    @Override
    public void inquiryProblemDetail(String problemId) {
        interactor.inquiryProblemDetail(problemId, problemDetailListener());
    }

    @Override
    public void inquiryJuristicProblemDetail(String problemId) {
        interactor.inquiryJuristicProblemDetail(problemId, problemDetailListener());
    }

    /**
     * The answer to either inquiry: success, error and failure are each handled here; error and
     * failure end in showError.
     */
    private CallbackListenerAdapter problemDetailListener() {
        // A new adapter is built per request, so the two inquiries share handling but not state.
        return new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String response) {
                // The adapter's own onSuccess runs before the response is parsed.
                super.onSuccess(response);
                L.e("Response -> " + response);

                // The whole response text must be a JSON object shaped like ProblemDetail; Gson
                // fills fields by name, and the result goes to the view unchanged.
                ProblemDetail problemDetail = new Gson().fromJson(response, ProblemDetail.class);
                rootView.setProblemDetail(problemDetail);
            }

            @Override
            public void onError(String message) {
                rootView.showError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure carries a Throwable, so only its message reaches the view, and
                // Throwable.getMessage may return null.
                rootView.showError(t.getMessage());
            }
        };
    }

    @Override
    public void updateProblemStatusConfirm(ProblemDetail problemDetail) {
        interactor.updateProblemStatusConfirm(problemDetail, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                // The response text is not read, so any success counts as confirmed.
                rootView.moveToConfirmSuccess();
            }

            @Override
            public void onError(String message) {
                rootView.showError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void updateProblemStatusInputCustomer(ProblemDetail problemDetail,String remark) {
        interactor.updateProblemStatusInputCustomer(problemDetail,remark, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                // As with confirm, only the fact of success matters; the view then closes the
                // complaint dialog it opened.
                rootView.moveToComplaintSuccess();
            }

            @Override
            public void onError(String message) {
                rootView.showError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });

    }


}
