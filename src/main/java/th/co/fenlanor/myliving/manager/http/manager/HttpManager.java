/*
 * Builds the OkHttp client on the first call and returns that same instance afterwards, with a
 * 30-second connect timeout and 60-second read and write timeouts.
 */
package th.co.fenlanor.myliving.manager.http.manager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttp client the app's Retrofit instances share.
 */
public class HttpManager {

    private static OkHttpClient client;

    public static OkHttpClient getCustomClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
