/*
 * Contract for the server calls behind the problem detail screen: two inquiries that answer
 * through a CallbackListenerAdapter and two status updates that answer through a CallbackListener.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.problemdetail.ProblemDetail;

public interface ProblemDetailInteractor {
    void inquiryProblemDetail(String problemId,CallbackListenerAdapter listener);
    void inquiryJuristicProblemDetail(String problemId,CallbackListenerAdapter listener);
    void updateProblemStatusConfirm(ProblemDetail problemDetail,CallbackListener listener);
    void updateProblemStatusInputCustomer(ProblemDetail problemDetail,String remark,CallbackListener listener);

}
