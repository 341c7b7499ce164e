/*
 * Builds JSON request bodies for the room-member screen and hands each one to
 * ApiManager.postJuristic, together with the id of the current juristic model in AppSession.
 * Results come back only through the CallbackListener passed in, so callers handle success and
 * errors there. Every request carries a "functionName" key that selects the server operation. The
 * create and update calls share one key scheme, in which each member field key is prefixed by a
 * code chosen from the member type.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.L;

public class CreateMemberInRoomInteractorImpl implements CreateMemberInRoomInteractor {

    @Override
    public void getRoomFromUserIdentify(CallbackListener callback) {

        // Only the function name and the encrypted id of the signed-in member are sent, so the
        // server picks the rooms from that identity.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("functionName", "listRoomFromUserIdentify");
            jsonObject.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The juristic id is read from the session at call time, so a current juristic model must
        // be set before any of these calls.
        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callback);

    }

    @Override
    public void getCarBrand(CallbackListener callback) {

        JSONObject jsonObject = new JSONObject();

        try {
            // This request has no parameters besides the function name.
            jsonObject.put("functionName", "listCarBrand");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callback);
    }

    @Override
    public void callCreateMemberInRoom(String memberType, String buildId, String floorId, String roomId, String ownName,
                                       String ownSex, String ownBirthDate, String ownNationalityId, String ownMaritalStatus,
                                       String ownTel, String ownEmail, String ownCarBrand, String ownLicencePlate,
                                       String ownRemark, String ownerSrc, CallbackListener callback) {

        L.e("memberType : " + memberType);

        // Room location keys are written first and are the same for every member type; only the
        // member field keys below depend on the type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("buildId", buildId);
            jsonObject.put("floorId", floorId);
            jsonObject.put("roomId", roomId);

            // Key prefix of the member fields, by member type
            String ownerTitle = "";

            // The member type picks both the operation and the key prefix. For example, "4" gives
            // functionName createRoomRenter and keys such as rentName and rentTelephone. Any other
            // value puts no functionName and leaves the prefix empty, so the keys become plain
            // "Name", "Sex" and so on.
            switch (memberType) {

                case "3":
                    jsonObject.put("functionName", "createRoomOwner");
                    ownerTitle = "own";
                    break;
                case "4":
                    jsonObject.put("functionName", "createRoomRenter");
                    ownerTitle = "rent";
                    break;
                case "5":
                    jsonObject.put("functionName", "createRoomResident");
                    ownerTitle = "res";
                    break;

                default:

                    break;

            }

            // All ten fields are always put. In org.json a null value removes the key rather than
            // storing null, so a null argument leaves that field out of the body.
            jsonObject.put(ownerTitle + "Name", ownName);
            jsonObject.put(ownerTitle + "Sex", ownSex);
            jsonObject.put(ownerTitle + "BirthDate", ownBirthDate);
            jsonObject.put(ownerTitle + "Email", ownEmail);
            jsonObject.put(ownerTitle + "Telephone", ownTel);
            jsonObject.put(ownerTitle + "CarBrand", ownCarBrand);
            jsonObject.put(ownerTitle + "MaritalStatus", ownMaritalStatus);
            jsonObject.put(ownerTitle + "NationalityId", ownNationalityId);
            jsonObject.put(ownerTitle + "LicencePlate", ownLicencePlate);
            jsonObject.put(ownerTitle + "Remark", ownRemark);
            // An empty ownerSrc means no image, and the Src key is then left out. ownerSrc must
            // not be null, since equals is called on it.
            if (!ownerSrc.equals("")) {
                jsonObject.put(ownerTitle + "Src", ownerSrc);
            }

        } catch (JSONException e) {
            // On a JSONException the object built so far is still sent below, so a body can go out
            // with only some of its keys.
            e.printStackTrace();

        }

        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callback);
    }

    @Override
    public void callUpdateMemberInRoom(String ownId, String memberType, String buildId, String floorId, String roomId, String ownName, String ownSex, String ownBirthDate, String ownNationalityId, String ownMaritalStatus, String ownTel, String ownEmail, String ownCarBrand, String ownLicencePlate, String ownRemark, String ownerSrc, CallbackListener callback) {
        // Mirrors callCreateMemberInRoom, but uses the edit operations and also sends the member's
        // id under the prefixed Id key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("buildId", buildId);
            jsonObject.put("floorId", floorId);
            jsonObject.put("roomId", roomId);

            // Key prefix of the member fields, by member type
            String ownerTitle = "";

            // Uses the same codes and prefixes as on create. For example, "3" gives editRoomOwner
            // with ownId, ownName and so on. Any other code sends no functionName and unprefixed
            // keys.
            switch (memberType) {
                case "3":
                    jsonObject.put("functionName", "editRoomOwner");
                    ownerTitle = "own";
                    break;
                case "4":
                    jsonObject.put("functionName", "editRoomRenter");
                    ownerTitle = "rent";
                    break;
                case "5":
                    jsonObject.put("functionName", "editRoomResident");
                    ownerTitle = "res";
                    break;

                default:
                    break;

            }

            jsonObject.put(ownerTitle + "Id", ownId);
            jsonObject.put(ownerTitle + "Name", ownName);
            jsonObject.put(ownerTitle + "Sex", ownSex);
            jsonObject.put(ownerTitle + "BirthDate", ownBirthDate);
            jsonObject.put(ownerTitle + "Email", ownEmail);
            jsonObject.put(ownerTitle + "Telephone", ownTel);
            jsonObject.put(ownerTitle + "CarBrand", ownCarBrand);
            jsonObject.put(ownerTitle + "MaritalStatus", ownMaritalStatus);
            jsonObject.put(ownerTitle + "NationalityId", ownNationalityId);
            jsonObject.put(ownerTitle + "LicencePlate", ownLicencePlate);
            jsonObject.put(ownerTitle + "Remark", ownRemark);
            // As on create, an empty ownerSrc leaves out the Src key. The server then receives no
            // image field for this update.
            if (!ownerSrc.equals("")) {
                jsonObject.put(ownerTitle + "Src", ownerSrc);
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }

        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callback);

    }
}
