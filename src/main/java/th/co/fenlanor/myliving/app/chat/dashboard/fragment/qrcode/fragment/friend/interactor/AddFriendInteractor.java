/*
 * Sends a friend request through the chat service and, through the juristic service, registers a
 * user awaiting approval and looks up buildings, floors and plan details. Every call answers
 * through the given CallbackListener rather than a return value.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.friend.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

public interface AddFriendInteractor {

    void addFriend(String userIdentify, String userIdTo, CallbackListener listener);

    void register(String token, String nameTh, String lastNameTh, String phoneNo, String email, String flagForce, int appFlg, String deviceId, String planId, String budId, String floorId, String roomId, CallbackListener listener);

    void listBuilding(String accessToken, String projectId, CallbackListener listener);

    void listFloor(String accessToken, String buildingId, CallbackListener listener);

    void getPlanDetail(String accessToken, String projectId, String buildingId, String floorId, CallbackListener listener);
}
