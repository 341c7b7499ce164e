// Stand-in for the Facebook SDK's GraphRequest (com.facebook:facebook-core). The Graph API is
// not reachable here: executeAsync answers on the main thread with a null object and an error
// response, as a failed request does.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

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
        String raw = "{\"error\":{\"message\":\"graph.facebook.com is not reachable\",\"type\":\"FacebookRequestError\"}}";
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(null, new GraphResponse(raw)));
    }
}
