/*
 * Callback the presenter uses to hand the parsed problem details to the screen.
 */
package th.co.fenlanor.myliving.app.chat.problem.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.pojo.dao.problemlist.ProblemDetail;

public interface ProblemListView {

    void setProblemList(List<ProblemDetail> problemDetails);
}
