// Stand-in for firebase-functions' HttpsCallableReference (not served here): POSTs {data} to the
// stand-in server and answers its {result}.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.firebase.standin.Loopback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        return Loopback.task(() -> {
            Gson gson = new Gson();
            JsonObject body = new JsonObject();
            body.add("data", gson.toJsonTree(data));
            JsonObject answer = Loopback.json("POST", "functions/" + name, body).getAsJsonObject();
            return new HttpsCallableResult(gson.fromJson(answer.get("result"), Object.class));
        });
    }
}
