/*
 * Contract the screen uses to ask for the problem list of a database URL.
 */
package th.co.fenlanor.myliving.app.chat.problem.fragment.presenter;

public interface ProblemListPresenter {

    void getProblemList(String dbUrl);
}
