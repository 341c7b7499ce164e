/*
 * Callbacks through which the presenter reports a loaded detail, an error, or the success of
 * either update.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.view;

import th.co.fenlanor.myliving.pojo.dao.problemdetail.ProblemDetail;

public interface ProblemDetailView {
    void setProblemDetail(ProblemDetail problemDetail);
    void showError(String message);
    void moveToConfirmSuccess();
    void moveToComplaintSuccess();
}
