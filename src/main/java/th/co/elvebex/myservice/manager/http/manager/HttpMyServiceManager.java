package th.co.elvebex.myservice.manager.http.manager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.http.manager.HttpManager;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myspace.app.R;

/**
 * Base of the MY Services data sources: a Retrofit on the base_url setting, with Gson and RxJava2,
 * that sends the session token as a Bearer Authorization header on every request.
 *
 * @param <T> the Retrofit interface the subclass creates
 */
public class HttpMyServiceManager<T> {

    protected Retrofit endPointService() {
        OkHttpClient client = HttpManager.getCustomClient().newBuilder()
                .addInterceptor(chain -> {
                    String token = AppSession.getInstance().getToken();
                    Request request = chain.request().newBuilder()
                            .header("Authorization", "Bearer " + token)
                            .build();
                    return chain.proceed(request);
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(Contextor.getInstance().getContext().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }
}
