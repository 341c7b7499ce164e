/*
 * Submits a problem report through two chained requests and reports the outcome to
 * ProblemDoneView. It first fetches the user's rooms, copies the first room's room and building
 * ids into the session's CreateProblemModel, and stores the model back. Only after that does it
 * ask the interactor to post the model. Both stages handle errors the same way: an error body goes
 * through JsonUtils to extract "errorMsg", and a failed call shows the throwable's message.
 */
package th.co.fenlanor.myliving.components.dialog.problem.done.presenter;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.components.dialog.problem.done.interactor.ProblemDoneInteractor;
import th.co.fenlanor.myliving.components.dialog.problem.done.interactor.ProblemDoneInteractorImpl;
import th.co.fenlanor.myliving.components.dialog.problem.done.view.ProblemDoneView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.listroomfromuserid.RoomList;
import th.co.fenlanor.myliving.pojo.dao.problem.CreateProblemModel;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.JsonUtils;
import th.co.fenlanor.myliving.utilities.L;

public class ProblemDonePresenterImpl implements ProblemDonePresenter {

    private ProblemDoneInteractor interactor;
    private ProblemDoneView problemDoneView;

    public ProblemDonePresenterImpl(ProblemDoneView problemDoneView) {
        this.problemDoneView = problemDoneView;
        // The presenter builds its own interactor instead of receiving one.
        interactor = new ProblemDoneInteractorImpl();
    }

    @Override
    public void createProblem() {
        interactor.getRoomFromUserIdentify(new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String result) {
                RoomList listData = new Gson().fromJson(result, RoomList.class);
                // A missing or empty list stops the flow with "No room exist", and no create
                // request is sent.
                if (listData.getListData() != null &&
                        listData.getListData().size() > 0) {
                    CreateProblemModel problemModel =
                            AppSession.getInstance().getProblemModel();
                    // Only the first room is used, so with rooms [A, B] the problem is filed
                    // against A.
                    problemModel.setRoomId(listData.getListData().get(0).getRoomId());
                    problemModel.setBuildId(listData.getListData().get(0).getBuildingId());
                    // This must be saved before createProblem runs, because createProblem re-reads
                    // the model from AppSession to build its body.
                    AppSession.getInstance().setProblemModel(problemModel);
                    interactor.createProblem(new CallbackListenerAdapter() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                // If the reply is not JSON or lacks "messageContent", the
                                // exception is logged and the view receives an error.
                                JSONObject resultObj = new JSONObject(result);
                                problemDoneView.createProblemSuccess(resultObj.getString("messageContent"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                problemDoneView.showError(e.getMessage());
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // The raw error body is logged, while the view receives only its
                            // errorMsg field.
                            L.e("createComplaint:" + error);
                            problemDoneView.showError(JsonUtils.getString("errorMsg", error));
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // This path covers a failed call with no server body, so the
                            // throwable's message is shown instead.
                            problemDoneView.showError(t.getMessage());
                        }
                    });
                } else {
                    problemDoneView.showError("No room exist");
                }
            }

            @Override
            public void onError(String error) {
                L.e("getRoomFromUserIdentify:" + error);
                problemDoneView.showError(JsonUtils.getString("errorMsg", error));
            }

            @Override
            public void onFailure(Throwable t) {
                problemDoneView.showError(t.getMessage());
            }
        });
    }
}
