/*
 * Sits between the OTP verification view and the interactor: each public method makes one
 * interactor call and turns the listener outcome into view calls. onError passes the server's
 * response string to showError, and onFailure passes the throwable's message.
 * createUserWaitingForApprove is a two-step chain: its success response is parsed with Gson to get
 * the new waiting user's id, which drives the private status update, and that update's success
 * ends in verifySuccessfully. listProjectMemberByUser turns the returned juristic list into
 * ProjectModel objects, stores them in AppSession and then opens the juristic screen.
 */
package th.co.fenlanor.myliving.app.verifyuser.fragment.presenter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.resident.model.ProjectModel;
import th.co.fenlanor.myliving.app.verifyuser.fragment.interactor.ShowRoomInOwnerVerifyOTPInteractor;
import th.co.fenlanor.myliving.app.verifyuser.fragment.interactor.ShowRoomInOwnerVerifyOTPInteractorImpl;
import th.co.fenlanor.myliving.app.verifyuser.fragment.view.ShowRoomInOwnerVerifyOTPView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.createuserwaitingapprove.CreateUserWaitingForApprove;
import th.co.fenlanor.myliving.pojo.dao.listjuristic.JuristicCollection;
import th.co.fenlanor.myliving.pojo.dao.listjuristic.ListJuristic;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;

public class ShowRoomInOwnerVerifyOTPPresenterImpl implements ShowRoomInOwnerVerifyOTPPresenter {

    ShowRoomInOwnerVerifyOTPView rootView;
    private ShowRoomInOwnerVerifyOTPInteractor interactor;

    public ShowRoomInOwnerVerifyOTPPresenterImpl(ShowRoomInOwnerVerifyOTPView showRoomInPagerPhotoView) {
        this.rootView = showRoomInPagerPhotoView;
        // The interactor is created here rather than passed in, so the presenter always talks to
        // ShowRoomInOwnerVerifyOTPInteractorImpl.
        interactor = new ShowRoomInOwnerVerifyOTPInteractorImpl();
    }

    @Override
    public void sendOtpVerifyUser(String telephoneNumber) {
        interactor.sendOtpVerifyUser(telephoneNumber, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                rootView.sendOtpSuccess();
            }

            @Override
            public void onError(String response) {
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                rootView.showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void verifyOTPFromUserOwn(String otpNumber) {

        interactor.verifyOTPFromUserOwn(otpNumber, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                rootView.verifyOTPSuccess();
            }

            @Override
            public void onError(String response) {
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                rootView.showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void createUserWaitingForApprove(String planId, final String budId, final String floorId, final String roomId, final String userType, final String projectId, final String personId) {
        interactor.createUserWaitingForApprove(planId, budId, floorId, roomId, userType, projectId, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                CreateUserWaitingForApprove data = new Gson().fromJson(response, CreateUserWaitingForApprove.class);
                // A successful create does not notify the view yet. The view hears of success only
                // after the update step succeeds, so a failed update still ends in showError even
                // though the create call succeeded.
                updateStatusUserWaitingForApprove(budId, floorId, roomId, data.getUserIdWaitForApprove(), projectId, personId);

            }

            @Override
            public void onError(String response) {
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                rootView.showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void listProjectMemberByUser() {
        interactor.listProjectMemberByUser(new CallbackListenerAdapter() {
            @Override
            public void onSuccess(String response) {
                // Runs the adapter's base handler before the screen-specific work.
                super.onSuccess(response);
                L.e("listProjectMemberByUser : " + response);
                JuristicCollection juristicCollection = new Gson().fromJson(response, JuristicCollection.class);
                List<ProjectModel> projectModels = new ArrayList<>();
                // Each ListJuristic becomes one ProjectModel in the same order, so two returned
                // projects give a two-element list; an empty list is still stored and still leads
                // to goJuristicActivity.
                for (ListJuristic juristic : juristicCollection.getListJuristic()) {
                    projectModels.add(new ProjectModel(
                            juristic.getProjectId(),
                            juristic.getUserProjectName(),
                            juristic.getUserImage(),
                            juristic.getTelList(),
                            juristic.getUserId()
                    ));
                }
                // The list is handed to AppSession before navigation so it is already in place
                // when goJuristicActivity runs.
                AppSession.getInstance().setProjectList(projectModels);
                rootView.goJuristicActivity();
            }

            @Override
            public void onError(String response) {
                super.onError(response);
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                rootView.showError(throwable.getMessage());
            }
        });
    }


    /**
     * Second step of the create chain, called only with the id parsed from the create response; it
     * is private because the view never starts it directly.
     */
    private void updateStatusUserWaitingForApprove(String budId, String floorId, String roomId, Long userIdWaitForApprove, String projectId, String personId) {
        interactor.updateStatusUserWaitingForApprove(budId, floorId, roomId, userIdWaitForApprove, projectId, personId, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                rootView.verifySuccessfully();
            }

            @Override
            public void onError(String response) {
                rootView.showError(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                rootView.showError(throwable.getMessage());
            }
        });
    }
}
