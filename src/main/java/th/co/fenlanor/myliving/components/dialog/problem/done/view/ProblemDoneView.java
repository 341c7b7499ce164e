/*
 * Callbacks for the result of creating a problem: its title on success, or an error message.
 */
package th.co.fenlanor.myliving.components.dialog.problem.done.view;

public interface ProblemDoneView {

    void createProblemSuccess(String title);

    void showError(String error);

}
