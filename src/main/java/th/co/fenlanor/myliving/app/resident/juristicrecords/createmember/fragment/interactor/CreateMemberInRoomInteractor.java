package th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.interactor;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

/**
 * Juristic requests for adding or editing a room member. Results come back through the callback.
 */
public interface CreateMemberInRoomInteractor {
    void getRoomFromUserIdentify(CallbackListener callback);

    void getCarBrand(CallbackListener callback);

    /**
     * memberType selects owner, renter or resident; an empty ownerSrc is left out of the request.
     */
    void callCreateMemberInRoom(String memberType, String buildId, String floorId, String roomId, String ownName,
                                String ownSex, String ownBirthDate, String ownNationalityId, String ownMaritalStatus,
                                String ownTel, String ownEmail, String ownCarBrand, String ownLicencePlate,
                                String ownRemark, String ownerSrc, CallbackListener callback);

    void callUpdateMemberInRoom(String ownId, String memberType, String buildId, String floorId, String roomId,
                                String ownName, String ownSex, String ownBirthDate, String ownNationalityId,
                                String ownMaritalStatus, String ownTel, String ownEmail, String ownCarBrand,
                                String ownLicencePlate, String ownRemark, String ownerSrc, CallbackListener callback);
}
