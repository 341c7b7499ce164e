/*
 * Builds a JSON body that names the listBill function and carries the session's member id,
 * encrypted by CryptoUtils, then posts it through ApiManager.postJuristic with the caller's dbl
 * value.
 */
package th.co.fenlanor.myliving.app.chat.bill.list.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class BillListInteractorImpl implements BillListInteractor {

    @Override
    public void getBillList(String dbl, CallbackListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "listBill");
            jsonObject.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still posted with whatever
            // fields were added before it.
            e.printStackTrace();
        }

        ApiManager.getInstance().postJuristic(jsonObject.toString(), dbl, listener);
    }
}
