/*
 * Builds a JSON request naming the listHistoryStoreService function and the session's member id,
 * then posts it through ApiManager, which reports back to the given listener.
 */
package th.co.elvebex.myservice.app.locollife.mylists.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;

public class MyListInteractorImpl implements MyListInteractor {
    @Override
    public void listHistoryStoreService(CallbackListener listener) {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("functionName","listHistoryStoreService");
            requestBody.put("memberId", AppSession.getInstance().getMemberId());
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The post happens even if a put failed, so the body may then lack fields.
        ApiManager.getInstance().postBackend(requestBody.toString(),listener);
    }
}
