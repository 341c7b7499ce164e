/*
 * Turns a chat API reply, read as raw text, into one of three CallbackListener calls. onSuccess
 * gets the whole JSON text when its "status" field equals "OK". onError gets the "errorMsg" field,
 * the error body or an exception message otherwise. onFailure is called when the request itself
 * failed.
 */
package th.co.fenlanor.myliving.manager.http.callback.chatbot;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.L;

public class ChatBotCallback implements Callback<ResponseBody> {

  private CallbackListener listener;

  public ChatBotCallback(CallbackListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<ResponseBody> call,
      Response<ResponseBody> response) {

    String data;
    try {
      if (response.isSuccessful()) {
        // The body can be read only once, so its text is kept in data and reused both for parsing
        // and for onSuccess.
        data = response.body().string();
        L.e("Response Data : " + data);
        JSONObject jsonObject = new JSONObject(data);
        String status = jsonObject.getString("status");
        if (status.equals("OK")) {
          listener.onSuccess(data);
        } else {
          listener.onError(jsonObject.getString("errorMsg"));
        }
      } else {
        data = response.errorBody().string();
        listener.onError(data);
      }
    } catch (IOException | JSONException e) {
      L.e("Exception : " + e.getMessage());
      e.printStackTrace();
      listener.onError(e.getMessage());
    }
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
      listener.onFailure(t);
  }
}
