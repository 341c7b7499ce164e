/*
 * Sends the calendar requests through the shared ApiManager: holidays as a GET with request data,
 * and juristic events as a JSON POST tied to the current juristic model from AppSession.
 */
package th.co.fenlanor.myliving.app.calendar.fragment.interactor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class JuristicCalendarInteractorImpl implements JuristicCalendarInteractor {

    @Override
    public void getHoliday(String year, CallbackListener callbackListener) {
        Map<String, String> data = new HashMap<>();
        // The year argument is sent under the key date.
        data.put("date", year);

        ApiManager.getInstance().getRequest("api/v1/calendar/holiday",data,callbackListener);
    }

    @Override
    public void getCalendarJuristic(String startDate, String endDate, CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "listAllEventByUser");
            // The member id from AppSession is encrypted before it goes into the payload.
            jsonObject.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
            jsonObject.put("startDate", startDate);
            jsonObject.put("endDate", endDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(), callbackListener);
    }

}
