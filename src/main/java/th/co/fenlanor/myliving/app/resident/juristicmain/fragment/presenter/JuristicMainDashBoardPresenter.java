/*
 * Declares the dashboard actions the view can trigger. Each one starts a request and reports back
 * through the view rather than returning a result.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.presenter;

public interface JuristicMainDashBoardPresenter {
    /** Call listAllEventByUserGroupByRoomId. */
    void callGetAllEventUserGroupByRoom(String juristicId);
    void callGetMyLivingNew();
    void getAllModules();
    void validateUserCanUse(int idModule);
    void checkUserIsMigrate();
    void validateUserName(String username, String newPassword, String oldPassword);
}
