/*
 * Declares the actions the juristic records dashboard view can ask for: loading the room listing,
 * deleting a document or a member, and uploading a document image for a chosen room.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.presenter;

import android.net.Uri;

import th.co.fenlanor.myliving.app.resident.registerhome.selectroom.SelectRoomModel;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListPerson;

public interface DashBoardJuristicRecordsPresenter {


    void listMemberInRoom();

    void deleteDocumentInRoom(String docId);

    void deleteMemberInRoom(ListPerson listPerson);

    void uploadDocument(Uri mImageUri, SelectRoomModel selectRoomModel);
}
