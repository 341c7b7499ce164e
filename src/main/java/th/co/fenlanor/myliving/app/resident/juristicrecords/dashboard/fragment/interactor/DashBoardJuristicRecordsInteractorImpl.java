/*
 * Builds one JSON request body per dashboard action, putting the server function name in
 * functionName along with its arguments. Each body is posted with ApiManager.postJuristic under
 * the id of the session's current juristic model. Results are not handled here: each method passes
 * the caller's CallbackListener straight to postJuristic, so the presenter decides what success or
 * failure means. Every method reads AppSession, so a current juristic model must be set before any
 * call.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.resident.registerhome.MemberInRoomType;
import th.co.fenlanor.myliving.app.resident.registerhome.selectroom.SelectRoomModel;
import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListPerson;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class DashBoardJuristicRecordsInteractorImpl implements DashBoardJuristicRecordsInteractor {
    @Override
    public void listMemberInRoom(CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "listMemberInRoomFromUserIdentify");
            // The member id from AppSession goes through CryptoUtils.encryptMemberId before
            // sending, so the server sees that encoded value, not the raw id.
            jsonObject.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callbackListener);
    }

    @Override
    public void deleteDocumentInRoom(String docId, CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "deleteRoomDocument");
            jsonObject.put("docId", docId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callbackListener);
    }

    @Override
    public void deleteMemberInRoom(ListPerson listPerson, CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // 3 = owner, 4 = renter, 5 = resident
            switch (listPerson.getOwnType()) {
                // Each branch reads getOwnId, because the presenter also stores the renter's
                // rentId and the resident's resId in the ownId field; only the JSON key differs
                // (ownId, rentId, resId). An ownType matching none of the cases adds neither
                // functionName nor an id key, though the location keys below are still added and
                // the request is still posted.
                case MemberInRoomType.TYPE_OWNER:
                    jsonObject.put("functionName", "deleteRoomOwner");
                    jsonObject.put("ownId", listPerson.getOwnId());
                    break;
                case MemberInRoomType.TYPE_RENTER:
                    jsonObject.put("functionName", "deleteRoomRenter");
                    jsonObject.put("rentId", listPerson.getOwnId());
                    break;
                case MemberInRoomType.TYPE_RESIDENT:
                    jsonObject.put("functionName", "deleteRoomResident");
                    jsonObject.put("resId", listPerson.getOwnId());
                    break;
            }

            // The person's building, floor and room ids are sent for every type; the building id
            // is read from getBudId but sent under the key buildId.
            jsonObject.put("buildId", listPerson.getBudId());
            jsonObject.put("floorId", listPerson.getFloorId());
            jsonObject.put("roomId", listPerson.getRoomId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callbackListener);
    }

    @Override
    public void callUploadDocument(String fileSrc, SelectRoomModel selectRoomModel, CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The presenter calls this only after the file is in Firebase Storage: fileSrc is that
            // file's download URL, and the room comes from a SelectRoomModel built from the
            // listing.
            jsonObject.put("functionName", "updateRoomDocument");
            jsonObject.put("buildId", selectRoomModel.getBuildingId());
            jsonObject.put("floorId", selectRoomModel.getFloorId());
            jsonObject.put("roomId", selectRoomModel.getRoomId());
            jsonObject.put("fileSrc", fileSrc);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callbackListener);

    }
}
