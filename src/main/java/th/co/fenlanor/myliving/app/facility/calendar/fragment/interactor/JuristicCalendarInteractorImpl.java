/*
 * Builds a JSON body for each reservation call and posts it with postJuristic for the current
 * juristic project, handing the reply to the caller's listener. Each body carries a "functionName"
 * naming the operation plus that call's fields; create and update also add the member id encrypted
 * as "userIdentify". Every method reads AppSession at call time, so a member id and a current
 * juristic model must already be set before any call.
 */
package th.co.fenlanor.myliving.app.facility.calendar.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class JuristicCalendarInteractorImpl implements CalendarItemReserveInteractor {

    @Override
    public void listItemReserve(String itemId, String useDate, CallbackListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The "functionName" value names the server operation; the remaining keys are that
            // operation's arguments.
            jsonObject.put("functionName","listItemReserve");
            jsonObject.put("itemId",itemId);
            jsonObject.put("useDate",useDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The project id comes from the session's current juristic model, so the list reflects
        // whichever project is selected when this runs.
        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(),listener);
    }

    @Override
    public void createReserveItemUse(String itemId, String useDate, String useStartTime, String useEndTime, CallbackListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName","createReserveItemUse");
            // Identifies the acting member without sending the raw id; the list and delete bodies
            // carry no such field.
            jsonObject.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
            jsonObject.put("itemId",itemId);
            jsonObject.put("useDate",useDate);
            jsonObject.put("useStartTime",useStartTime);
            jsonObject.put("useEndTime",useEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(),listener);
    }

    @Override
    public void deleteReserveItemUse(String itemUseId, CallbackListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName","deleteReserveItemUse");
            // Only the reservation's own id is sent; the item and date are not needed to delete
            // it.
            jsonObject.put("itemUseId",itemUseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), listener);

    }

    @Override
    public void updateReserveItemUse(String itemId, String useDate, String useStartTime, String useEndTime, String itemUseId, CallbackListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName","updateReserveItemUse");
            jsonObject.put("userIdentify",CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
            jsonObject.put("itemId",itemId);
            // itemUseId picks the existing reservation to change, while itemId, date and times
            // carry its new values.
            jsonObject.put("itemUseId",itemUseId);
            jsonObject.put("useDate",useDate);
            jsonObject.put("useStartTime",useStartTime);
            jsonObject.put("useEndTime",useEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(),listener);
    }
}
