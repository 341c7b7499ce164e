/*
 * Contract for fetching the problem list from a database URL, with the result delivered later
 * through a callback.
 */
package th.co.fenlanor.myliving.app.chat.problem.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface ProblemListInteractor {

    void getProblemList(String dbUrl, CallbackListener listener);
}
