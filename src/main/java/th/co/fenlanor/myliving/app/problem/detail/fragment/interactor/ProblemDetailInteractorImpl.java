/*
 * Builds one JSON request body per operation and posts it with ApiManager.postJuristic, tagged
 * with the id of the juristic model currently held in AppSession. Each body carries a
 * "functionName" that selects the server operation. The two inquiries differ only in that name,
 * and both status updates use "updateProblemStatus" with a different "problemStatus" value.
 * Replies go straight to the caller's listener without being read here.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.interactor;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.problemdetail.ProblemDetail;
import th.co.fenlanor.myliving.utilities.AppSession;

public class ProblemDetailInteractorImpl implements ProblemDetailInteractor {
    @Override
    public void inquiryProblemDetail(String problemId, CallbackListenerAdapter callbackListenerAdapter) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the request is still posted with whatever keys were
        // put before it.
        try {
            jsonObject.put("functionName","inquiryProblemDetail");
            jsonObject.put("problemId",problemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The session must already hold a current juristic model, since its id is read on every
        // call.
        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(),
                callbackListenerAdapter);
    }

    @Override
    public void inquiryJuristicProblemDetail(String problemId, CallbackListenerAdapter callbackListenerAdapter) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName","inquiryJuristicProblemDetail");
            jsonObject.put("problemId",problemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(),
                callbackListenerAdapter);
    }

    @Override
    public void updateProblemStatusConfirm(ProblemDetail problemDetail, CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "updateProblemStatus");
            jsonObject.put("problemId", problemDetail.getProblemId());
            // The confirm path always sends problemStatus "9", as a string.
            jsonObject.put("problemStatus", "9");
            // Gson turns the staff list into JSON array text, and JSONObject stores that as a
            // string, so the posted body holds staffList as an escaped string rather than a nested
            // array.
            jsonObject.put("staffList", new Gson().toJson(problemDetail.getListData()));
            jsonObject.put("problemId", problemDetail.getProblemId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(),
                callbackListener);
    }

    @Override
    public void updateProblemStatusInputCustomer(ProblemDetail problemDetail, String remark, CallbackListener callbackListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "updateProblemStatus");
            jsonObject.put("problemId", problemDetail.getProblemId());
            // The complaint path sends problemStatus "4" and adds the customer's remark under
            // problemCustomerRemark.
            jsonObject.put("problemStatus", "4");
            jsonObject.put("staffList", new Gson().toJson(problemDetail.getListData()));
            jsonObject.put("problemId", problemDetail.getProblemId());
            jsonObject.put("problemCustomerRemark", remark);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().postJuristic(jsonObject.toString(), AppSession.getInstance().getCurrentJuristicModel().getId(),
                callbackListener);
    }

}
