/*
 * Declares the network calls behind the owner OTP verification screen: sending and checking an
 * OTP, creating a waiting-for-approve user for a room, approving it, and listing the user's
 * projects, each reporting back through a listener.
 */
package th.co.fenlanor.myliving.app.verifyuser.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;

public interface ShowRoomInOwnerVerifyOTPInteractor {
    void sendOtpVerifyUser(String telephoneNumber, CallbackListener callbackListener);
    void verifyOTPFromUserOwn(String otpNumber, CallbackListener callbackListener);
    void createUserWaitingForApprove(String planId, String budId, String floorId, String roomId, String userType, String projectId, CallbackListener callbackListener);
    void updateStatusUserWaitingForApprove(String budId, String floorId, String roomId, Long userIdWaitForApprove, String projectId, String personId, CallbackListener callbackListener);
    /**
     * Unlike the other four calls, this one takes the adapter type.
     */
    void listProjectMemberByUser(CallbackListenerAdapter callbackListener);
}
