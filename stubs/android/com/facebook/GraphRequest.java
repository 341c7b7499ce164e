// Stand-in for the Facebook SDK's GraphRequest (com.facebook:facebook-core). The Graph API "me"
// request goes to the stand-in server at the setting base_url_facebook; executeAsync answers on
// the main thread with the profile object, or with a null object and the error response.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.standin.Loopback;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        if (callback == null) {
            return;
        }
        String url = Loopback.setting("base_url_facebook") + "me?access_token=" + encode(accessToken.getToken())
                + "&fields=" + encode(parameters.getString("fields", "id").replace(" ", ""));
        Loopback.NET.execute(() -> {
            JSONObject object = null;
            String raw;
            try {
                raw = Loopback.jsonAt("GET", url, null).toString();
                object = new JSONObject(raw);
            } catch (Loopback.HttpError e) {
                raw = e.body.toString();
            } catch (Exception e) {
                raw = "{\"error\":{\"message\":\"" + e.getMessage() + "\"}}";
            }
            JSONObject answer = object;
            GraphResponse response = new GraphResponse(raw);
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(answer, response));
        });
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
