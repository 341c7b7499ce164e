/*
 * Declares the actions the OTP verification view can start; the approval update that follows user
 * creation stays private to the implementation.
 */
package th.co.fenlanor.myliving.app.verifyuser.fragment.presenter;

public interface ShowRoomInOwnerVerifyOTPPresenter {
    void sendOtpVerifyUser(String telephoneNumber);
    void verifyOTPFromUserOwn(String otpNumber);
    void createUserWaitingForApprove(String planId, String budId, String floorId, String roomId, String userType, String projectId, String personId);
    void listProjectMemberByUser();
}
