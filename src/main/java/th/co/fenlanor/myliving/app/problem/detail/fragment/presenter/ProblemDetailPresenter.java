/*
 * Operations the problem detail screen asks for; each one starts a server call whose result comes
 * back to the view.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.presenter;

import th.co.fenlanor.myliving.pojo.dao.problemdetail.ProblemDetail;

public interface ProblemDetailPresenter {
    void inquiryProblemDetail(String problemId);
    void inquiryJuristicProblemDetail(String problemId);
    void updateProblemStatusConfirm(ProblemDetail problemDetail);
    void updateProblemStatusInputCustomer(ProblemDetail problemDetail,String remark);

}
