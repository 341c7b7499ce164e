/*
 * Declares what the add-friend screen asks of its presenter: reading QR data, adding a friend,
 * registering, and loading tower, floor and room choices.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.friend.presenter;

public interface AddFriendPresenter {
    void initQrCodeData(String extra);

    void addFriend();
    void registerCorporate(String name, String phone, String towerName, String towerFloor,String roomNo, int userType);

    void loadBuild(String planId);

    void loadFloor(String buildId);

    void loadPlanDetail(String floorId, String planId);
}
