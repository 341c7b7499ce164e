/*
 * Lazily builds one Retrofit ApiService against the base_url_urlmeta resource with Gson
 * conversion. Unlike the chat manager, it supplies no client, so Retrofit creates its own default
 * OkHttp client.
 */
package th.co.fenlanor.myliving.manager.http.manager;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.http.api.ApiService;
import th.co.fenlanor.myspace.app.R;

public class HttpServiceManager {

  private Context mContext;

  private ApiService service;

  private static HttpServiceManager instance;

  public static HttpServiceManager getInstance() {
    if (instance == null) {
      instance = new HttpServiceManager();
    }
    return instance;
  }

  private HttpServiceManager() {
    mContext = Contextor.getInstance().getContext();
    // The base URL comes from the context obtained from Contextor just above, so that context must
    // exist before the first getInstance call.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(mContext.getString(R.string.base_url_urlmeta))
        .addConverterFactory(GsonConverterFactory.create())
        .build();

    this.service = retrofit.create(ApiService.class);
  }

  public ApiService getService() {
    return service;
  }
}
