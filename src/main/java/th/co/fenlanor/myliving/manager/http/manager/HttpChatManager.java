/*
 * Lazily builds one Retrofit ApiService for the chat base URL, read from the string resource
 * base_url_chat. It uses Gson conversion and the OkHttp client from HttpManager.getCustomClient.
 * Once built, getService returns that same instance on every call.
 */
package th.co.fenlanor.myliving.manager.http.manager;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.http.api.ApiService;
import th.co.fenlanor.myspace.app.R;

public class HttpChatManager {

  private Context mContext;

  private ApiService service;

  private static HttpChatManager instance;

  public static HttpChatManager getInstance() {
    if (instance == null) {
      instance = new HttpChatManager();
    }
    return instance;
  }

  private HttpChatManager() {
    // Contextor must already hold a context before the first getInstance call, because the base
    // URL is read from its resources here.
    mContext = Contextor.getInstance().getContext();
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(mContext.getString(R.string.base_url_chat))
        .addConverterFactory(GsonConverterFactory.create())
        .client(HttpManager.getCustomClient())
        .build();

    this.service = retrofit.create(ApiService.class);
  }

  public ApiService getService() {
    return service;
  }
}
