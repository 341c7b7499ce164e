package th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.presenter;

import android.net.Uri;

/**
 * Loads the form's choices and sends a new or edited room member; results go to the view.
 */
public interface CreateMemberInRoomPresenter {
    void getRoomFromUserIdentify();

    void getCarBrand();

    void getListSex();

    void getMaritalStatus();

    void getMemberType(String ownStatus);

    /**
     * A non-null fileUri is uploaded first and its download URL is sent as the member's photo.
     */
    void createMemberInRoom(String memberType, String buildId, String floorId, String roomId, String ownName,
                            String ownSex, String ownBirthDate, String ownNationIdCard, String ownMaritalStatus,
                            String ownTel, String ownEmail, String ownCarBrand, String ownCarNo, String ownRemark, Uri fileUri);

    void updateMemberInRoom(String ownId, String memberType, String budId, String floorId, String roomId,
                            String ownName, String ownSex, String ownBirthDate, String ownNationIdCard,
                            String ownMaritalStatus, String ownTel, String ownEmail, String ownCarBrand,
                            String ownCarNo, String ownRemark, Uri fileUri, String ownSrc);
}
