/*
 * Network calls for the final problem step: look up the user's rooms, then submit the problem.
 */
package th.co.fenlanor.myliving.components.dialog.problem.done.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface ProblemDoneInteractor {

    void getRoomFromUserIdentify(CallbackListener callbackListener);

    void createProblem(CallbackListener callbackListener);

}
