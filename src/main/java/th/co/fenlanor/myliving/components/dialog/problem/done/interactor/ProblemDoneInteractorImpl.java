/*
 * Builds request bodies for the problem flow and posts them through ApiManager.postJuristic,
 * tagged with the id of the current juristic model from AppSession. The room lookup sends a JSON
 * object holding a function name and the encrypted member id. The create call serializes the
 * session's CreateProblemModel with Gson exactly as it stands, so its fields must already be
 * filled before it runs.
 */
package th.co.fenlanor.myliving.components.dialog.problem.done.interactor;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.problem.CreateProblemModel;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class ProblemDoneInteractorImpl implements ProblemDoneInteractor {

    @Override
    public void getRoomFromUserIdentify(CallbackListener callbackListener) {
        JSONObject request = new JSONObject();
        try {
            request.put("functionName", "listRoomFromUserIdentify");
            request.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still posted with whatever fields
            // were set.
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(request.toString(),
                AppSession.getInstance().getCurrentJuristicModel().getId(),callbackListener
        );
    }

    @Override
    public void createProblem(CallbackListener callbackListener) {
        CreateProblemModel problemModel = AppSession.getInstance().getProblemModel();
        ApiManager.getInstance().postJuristic(new Gson().toJson(problemModel),
                AppSession.getInstance().getCurrentJuristicModel().getId(),callbackListener
        );
    }
}
