// Stand-in for the Facebook SDK's GraphRequest (com.facebook:facebook-core). The Graph API "me"
// request goes to the stand-in server at the setting base_url_facebook; executeAsync answers on
// the main thread with the profile object, or with a null object and the error response.
package com.facebook;

import android.os.Bundle;

import com.google.firebase.standin.Loopback;

import org.json.JSONException;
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
        Loopback.task(() -> Loopback.jsonAt("GET", url, null).toString()).addOnCompleteListener(task -> {
            Exception failure = task.getException();
            String raw = failure == null ? task.getResult()
                    : failure instanceof Loopback.HttpError ? ((Loopback.HttpError) failure).body.toString()
                    : "{\"error\":{\"message\":\"" + failure.getMessage() + "\"}}";
            JSONObject object = null;
            if (failure == null) {
                try {
                    object = new JSONObject(raw);
                } catch (JSONException e) {
                    // an answer that is not an object gives no profile
                }
            }
            callback.onCompleted(object, new GraphResponse(raw));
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
