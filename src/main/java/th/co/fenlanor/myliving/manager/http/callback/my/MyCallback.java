/*
 * Handles replies already converted to GeneralResponse by serialising the body back to JSON and
 * branching on the status code read from it. A 200 passes the extracted data to onSuccess, and a
 * 401 calls ServiceRepository.logout without notifying the listener. Any other code sends the
 * whole JSON to onError.
 */
package th.co.fenlanor.myliving.manager.http.callback.my;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.elvebex.myservice.manager.http.api.ServiceRepository;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.model.general.GeneralResponse;
import th.co.fenlanor.myliving.utilities.JsonUtils;
import th.co.fenlanor.myliving.utilities.L;

public class MyCallback implements Callback<GeneralResponse> {

  private CallbackListener listener;
  private Context context;

  public MyCallback(CallbackListener listener, Context context) {
    this.listener = listener;
    this.context = context;
  }

  @Override
  public void onResponse(Call<GeneralResponse> call,
      Response<GeneralResponse> response) {
    String data;
    try {
      if (response.isSuccessful()) {
        L.e(response.body().toString());
        // Re-serialising with Gson gives JsonUtils a JSON string to read, so only fields mapped in
        // GeneralResponse survive into data.
        data = new Gson().toJson(response.body());
        switch (JsonUtils.getStatusCode(data)) {
          case 200:
            listener.onSuccess(JsonUtils.getData(data));
            break;
          case 401:
            logout();
            break;
          default:
            listener.onError(data);
            break;
        }
      } else {
        data = response.errorBody().string();
        L.e("onError : " + data);
        listener.onError(data);
      }
    } catch (IOException | NullPointerException e) {
      L.e("Exception : " + e.getMessage());
      listener.onFailure(e);
    }
  }

  @Override
  public void onFailure(Call<GeneralResponse> call, Throwable t) {
    listener.onFailure(t);
  }

  private void logout() {
    ServiceRepository.logout();
  }
}
