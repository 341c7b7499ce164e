/*
 * Declares the network calls behind the juristic dashboard. Each one takes a CallbackListener that
 * receives the server's reply instead of returning a value, so the caller reacts asynchronously.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface JuristicMainDashBoardInteractor {
    /** Call listAllEventByUserGroupByRoomId. */
    void callGetAllEventUserGroupByRoom(String juristicId, CallbackListener listener);
    void callGetMyLivingNew(CallbackListener listener);
    void getAllModules(CallbackListener listener);
    void validateUserCanUse(CallbackListener listener);
    void checkUserIsMigrate(CallbackListener listener);
    void validateUserName(String username, CallbackListener listener);
    /**
     * Takes the member's profile fields plus the chosen username and password for a new OneId
     * account.
     */
    void createUserOnOneId(String firstname, String lastname, String phone, String email, String identityNo, String profileImage, String username, String password, CallbackListener listener);
    void updateUserNameOnMYSystem(String username, CallbackListener listener);
}
