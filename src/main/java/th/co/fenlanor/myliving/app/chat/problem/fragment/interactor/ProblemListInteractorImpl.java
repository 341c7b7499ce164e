/*
 * Builds a JSON request that calls the server function listProblem for the current member, then
 * posts it to the given database URL through the shared ApiManager. The listener is passed
 * straight through, so the caller receives the server's response unchanged.
 */
package th.co.fenlanor.myliving.app.chat.problem.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class ProblemListInteractorImpl implements ProblemListInteractor{

    @Override
    public void getProblemList(String dbUrl, CallbackListener listener) {

        JSONObject jsonInput = new JSONObject();
        try {
            jsonInput.put("functionName", "listProblem");
            jsonInput.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even if a put above threw, sending only the fields that were added before the
        // failure.
        ApiManager.getInstance().postJuristic(jsonInput.toString(), dbUrl, listener);
    }
}
