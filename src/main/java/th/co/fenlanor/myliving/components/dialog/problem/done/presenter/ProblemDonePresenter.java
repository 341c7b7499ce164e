/*
 * Starts submission of the problem held in the session.
 */
package th.co.fenlanor.myliving.components.dialog.problem.done.presenter;

public interface ProblemDonePresenter {
    void createProblem();
}
