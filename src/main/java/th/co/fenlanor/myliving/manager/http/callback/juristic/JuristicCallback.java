/*
 * Follows the same flow as the chat callback, but success depends on the boolean "success" field
 * of the JSON reply rather than a status string; the listener then gets the full raw JSON text.
 */
package th.co.fenlanor.myliving.manager.http.callback.juristic;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.L;

public class JuristicCallback implements Callback<ResponseBody> {

  private CallbackListener listener;

  public JuristicCallback(CallbackListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<ResponseBody> call,
      Response<ResponseBody> response) {
    String data;
    try {
      if (response.isSuccessful()) {
        data = response.body().string();
        L.e("Response Data : " + data);
        JSONObject jsonObject = new JSONObject(data);
        // A reply without a "success" field, or without "errorMsg" on the false branch, throws
        // JSONException and reaches the listener through onError with the exception message.
        if (jsonObject.getBoolean("success")) {
          listener.onSuccess(data);
        } else {
          listener.onError(jsonObject.getString("errorMsg"));
        }
      } else {
        // A non-2xx HTTP status passes the raw error body text straight to onError without parsing
        // it.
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
