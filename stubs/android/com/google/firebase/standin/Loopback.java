// Stand-in plumbing shared by the firebase-auth, firebase-database, firebase-storage and
// firebase-functions stand-ins (those libraries are not served here) and the Facebook login ones.
// It talks over loopback HTTP to the stand-in server at the settings base_url_firebase and
// base_url_facebook, runs network work on one background thread, and hands results to the main
// thread.
package com.google.firebase.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class Loopback {

    /** One network thread: requests run in the order they are made. */
    public static final ScheduledExecutorService NET = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "firebase-standin");
        t.setDaemon(true);
        return t;
    });

    /** An answer of the server with an HTTP error status; body is its JSON ({error, message}). */
    public static class HttpError extends IOException {
        public final int status;
        public final JsonElement body;

        HttpError(int status, JsonElement body) {
            super(body.isJsonObject() && body.getAsJsonObject().has("message")
                    ? body.getAsJsonObject().get("message").getAsString() : "HTTP " + status);
            this.status = status;
            this.body = body;
        }

        public String code() {
            return body.isJsonObject() && body.getAsJsonObject().has("error")
                    ? body.getAsJsonObject().get("error").getAsString() : "ERROR_INTERNAL_ERROR";
        }
    }

    private Loopback() {
    }

    public static Context context() {
        return FirebaseApp.getInstance().getApplicationContext();
    }

    public static String baseUrl() {
        return setting("base_url_firebase");
    }

    /** The app's string resource of that name (the stand-ins' server addresses are settings). */
    public static String setting(String name) {
        Context ctx = context();
        int id = ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
        if (id == 0) throw new IllegalStateException("string resource " + name + " is missing");
        return ctx.getString(id);
    }

    /** Encodes each segment of a slash-separated path for a URL. */
    public static String encodePath(String path) {
        StringBuilder sb = new StringBuilder();
        for (String seg : path.split("/")) {
            if (seg.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            try {
                sb.append(URLEncoder.encode(seg, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }

    /** A JSON request to base_url_firebase + route; answers the parsed JSON body. */
    public static JsonElement json(String method, String route, JsonElement body) throws IOException {
        return jsonAt(method, baseUrl() + route, body);
    }

    /** A JSON request to the full address; answers the parsed JSON body. */
    public static JsonElement jsonAt(String method, String url, JsonElement body) throws IOException {
        byte[] out = body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
        String text = new String(bytesAt(method, url, out, "application/json"), StandardCharsets.UTF_8);
        return text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
    }

    public static byte[] bytes(String method, String route, byte[] body, String contentType) throws IOException {
        return bytesAt(method, baseUrl() + route, body, contentType);
    }

    public static byte[] bytesAt(String method, String url, byte[] body, String contentType) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(15000);
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body);
            }
        }
        int status = c.getResponseCode();
        InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
        byte[] answer = in == null ? new byte[0] : readAll(in);
        c.disconnect();
        if (status >= 400) {
            String text = new String(answer, StandardCharsets.UTF_8);
            JsonElement err;
            try {
                err = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            } catch (RuntimeException e) {
                err = JsonNull.INSTANCE;
            }
            throw new HttpError(status, err);
        }
        return answer;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) bos.write(buf, 0, n);
            return bos.toByteArray();
        }
    }

    /** Runs work on the network thread; the task completes there and its listeners run on the main thread. */
    public static <T> Task<T> task(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        NET.execute(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
