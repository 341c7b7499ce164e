package th.co.fenlanor.myliving.manager.http.api;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import th.co.fenlanor.myliving.pojo.model.general.GeneralResponse;

/**
 * Retrofit API. The url is the base url setting plus the path; a null Authorization header or
 * query value is left out of the request.
 */
public interface ApiService {

    @POST
    Call<GeneralResponse> post(@Url String url, @Header("Authorization") String authorization,
                               @Body RequestBody body);

    @POST
    Call<GeneralResponse> post(@Url String url, @Header("Authorization") String authorization);

    @GET
    Call<GeneralResponse> get(@Url String url, @Header("Authorization") String authorization,
                              @QueryMap Map<String, String> query);

    /**
     * Function-name RPC, room, parcel, chat and chatbot calls: the answer is read raw.
     */
    @POST
    Call<ResponseBody> postRaw(@Url String url, @Header("Authorization") String authorization,
                               @QueryMap Map<String, String> query, @Body RequestBody body);

    /**
     * Link preview metadata of a page, relative to the base_url_urlmeta setting.
     */
    @GET(".")
    Call<ResponseBody> getUrlMeta(@Query("url") String url);
}
