/*
 * Sends the app's HTTP calls through one Retrofit service that is built on first use. Each public
 * method joins a base-url string setting and a path into a full url, which as an @Url replaces
 * Retrofit's own base url. It adds an Authorization header only where asked and wraps the JSON
 * text in a request body. MY REST answers are decoded as GeneralResponse, while the RPC, room,
 * parcel, chat and chatbot answers are read raw. Contextor must already hold a context when
 * getInstance is first called, since the constructor reads the url settings through it.
 */
package th.co.fenlanor.myliving.manager.http.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.http.callback.chatbot.ChatBotCallback;
import th.co.fenlanor.myliving.manager.http.callback.juristic.JuristicCallback;
import th.co.fenlanor.myliving.manager.http.callback.my.MyCallback;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.manager.http.manager.HttpManager;
import th.co.fenlanor.myliving.utilities.AppSession;

/**
 * Singleton that sends every REST and RPC call of the app. MY REST answers go through MyCallback,
 * RPC answers through JuristicCallback, chatbot answers through ChatBotCallback.
 */
public class ApiManager {

    /**
     * Shared empty map for calls with no query; Collections.emptyMap is immutable, so nothing may
     * ever be put into it.
     */
    private static final Map<String, String> NO_QUERY = Collections.emptyMap();

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Created by the first getInstance call and never replaced afterwards.
     */
    private static ApiManager instance;

    private final Context mContext;
    private final ApiService service;

    public static ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    private ApiManager() {
        mContext = Contextor.getInstance().getContext();
        // The base url only satisfies the builder here; every call below passes its own full url.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpManager.getCustomClient())
                // Answers reach the listeners on the main thread, where the screens handle them.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        service = retrofit.create(ApiService.class);
    }

    private String url(int resId) {
        return mContext.getString(resId);
    }

    private static RequestBody body(String json) {
        // A null json is sent as an empty body labelled as JSON instead of failing.
        return RequestBody.create(JSON, json == null ? "" : json);
    }

    private static String bearer() {
        // The token is read at each call, so a token changed in the session applies to every later
        // request.
        return "Bearer " + AppSession.getInstance().getToken();
    }

    private Call<ResponseBody> postRaw(int baseUrl, String path, String authorization,
                                       Map<String, String> query, String json) {
        // The path is appended to the setting's text as it stands, so the separator must be in one
        // of the two: a setting ending in a slash plus "rpc", for example.
        return service.postRaw(url(baseUrl) + path, authorization, query, body(json));
    }

    private static Map<String, String> query(String key, String value) {
        Map<String, String> map = new HashMap<>();
        // A null value becomes an empty string, so the key is still sent with nothing after it
        // rather than being dropped, as a null query value would be.
        map.put(key, value == null ? "" : value);
        return map;
    }

    public void postRequest(String path, String json, CallbackListener listener) {
        service.post(url(R.string.base_url) + path, null, body(json))
                .enqueue(new MyCallback(listener, mContext));
    }

    public void postRequestWithHeader(String path, String json, CallbackListener listener) {
        service.post(url(R.string.base_url) + path, bearer(), body(json))
                .enqueue(new MyCallback(listener, mContext));
    }

    /**
     * This overload sends the POST with no body argument at all, not with an empty JSON body.
     */
    public void postRequestWithHeader(String path, CallbackListener listener) {
        service.post(url(R.string.base_url) + path, bearer())
                .enqueue(new MyCallback(listener, mContext));
    }

    public void getRequest(String path, CallbackListener listener) {
        getRequest(path, NO_QUERY, listener);
    }

    public void getRequest(String path, Map<String, String> query, CallbackListener listener) {
        service.get(url(R.string.base_url) + path, null, query)
                .enqueue(new MyCallback(listener, mContext));
    }

    public void getRequestWithHeader(String path, CallbackListener listener) {
        service.get(url(R.string.base_url) + path, bearer(), NO_QUERY)
                .enqueue(new MyCallback(listener, mContext));
    }

    public void postJuristic(String json, String juristicId, CallbackListener listener) {
        postRaw(R.string.base_url_juristic, "rpc", null, query("juristicId", juristicId), json)
                .enqueue(new JuristicCallback(listener));
    }

    public void getRoomByUser(String json, String projectId, CallbackListener listener) {
        postRaw(R.string.base_url_juristic, "room", null, query("projectId", projectId), json)
                .enqueue(new JuristicCallback(listener));
    }

    public void getParcelList(String json, String projectId, CallbackListener listener) {
        postRaw(R.string.base_url_juristic, "parcel", null, query("projectId", projectId), json)
                .enqueue(new JuristicCallback(listener));
    }

    public void postBackend(String json, CallbackListener listener) {
        postRaw(R.string.base_url_backend, "rpc", null, NO_QUERY, json)
                .enqueue(new JuristicCallback(listener));
    }

    /**
     * The token goes as the Authorization header as it is.
     */
    public void postChat(String json, String token, CallbackListener listener) {
        postRaw(R.string.base_url_chat, "rpc", token, NO_QUERY, json)
                .enqueue(new JuristicCallback(listener));
    }

    public void postChatBot(String json, CallbackListener listener) {
        // The chatbot answer is read raw like the RPC calls, but it is handled by its own
        // callback.
        postRaw(R.string.base_url_chatbot, "message", null, NO_QUERY, json)
                .enqueue(new ChatBotCallback(listener));
    }
}
