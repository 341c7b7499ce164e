/*
 * Builds a JSON body for OTP verification and hands it to ApiManager together with the caller's
 * listener, which receives the result. verifyOtp posts otp and type to the users endpoint through
 * postRequestWithHeader. unAuthenticationVerifyOtp also sends member_id and uses postRequest.
 */
package th.co.fenlanor.myliving.app.otp.fragment.interactor;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.manager.http.api.ApiManager;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.L;

public class ConfirmOtpInteractorImpl implements ConfirmOtpInteractor {

    @Override
    public void verifyOtp(String otp,int type, CallbackListener listener) {
        String messageSub = "api/v1/users/otp/verify";
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("otp",otp);
            jsonObject.put("type",type);
        }catch (JSONException e){
            e.printStackTrace();
        }
        ApiManager.getInstance().postRequestWithHeader(messageSub , jsonObject.toString() , listener);

    }

    @Override
    public void unAuthenticationVerifyOtp(int member_id,String otp, int type, CallbackListener listener) {
        String messageSub = "api/v1/otp/verify";
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("otp",otp);
            jsonObject.put("type",type);
            jsonObject.put("member_id",member_id);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // the OTP itself is kept out of the log
        L.d("verify otp: member_id=" + member_id + ", type=" + type);
        ApiManager.getInstance().postRequest(messageSub , jsonObject.toString() , listener);
    }
}
