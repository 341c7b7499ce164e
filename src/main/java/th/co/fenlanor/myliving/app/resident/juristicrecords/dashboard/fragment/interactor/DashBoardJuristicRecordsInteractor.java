/*
 * Declares the server calls the juristic records dashboard needs: listing the member's rooms with
 * their people and documents, deleting a document or a person, and recording an uploaded
 * document's URL for a room. Each call reports its result through a CallbackListener.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.interactor;

import th.co.fenlanor.myliving.app.resident.registerhome.selectroom.SelectRoomModel;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListPerson;

public interface DashBoardJuristicRecordsInteractor {

    void listMemberInRoom(CallbackListener callbackListener);

    void deleteDocumentInRoom(String docId, CallbackListener callbackListener);

    void deleteMemberInRoom(ListPerson listPerson, CallbackListener callbackListener);

    void callUploadDocument(String fileSrc, SelectRoomModel selectRoomModel, CallbackListener callbackListener);
}
