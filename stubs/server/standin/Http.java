package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's servers: request reading, answer writing and JSON helpers
 * shared by the handlers of each area.
 */
final class Http {

    private Http() {
    }

    /** A request the state refuses; each area answers it in its own error envelope. */
    static final class Refused extends RuntimeException {
        final int status;

        Refused(String message) {
            this(400, message);
        }

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler {
        void handle(HttpExchange ex) throws IOException;
    }

    /** Registers a handler that runs under the state's lock and always closes the exchange. */
    static void route(HttpServer server, String path, State state, Handler handler) {
        server.createContext(path, ex -> {
            try {
                synchronized (state) {
                    handler.handle(ex);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
    }

    static JsonObject body(HttpExchange ex) throws IOException {
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The request path below the handler's context, without leading or trailing slashes. */
    static String subPath(HttpExchange ex) {
        String path = ex.getRequestURI().getPath().substring(ex.getHttpContext().getPath().length());
        return path.replaceAll("^/+|/+$", "");
    }

    static void json(HttpExchange ex, JsonElement answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    // ------------------------------------------------------------------ JSON

    /** The value as text (numbers and booleans too), null when absent or JSON null. */
    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null ? fallback : s;
    }

    /** The value as text; refused when missing or empty. */
    static String need(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.trim().isEmpty()) throw new Refused("กรุณาระบุ " + key);
        return s.trim();
    }

    static boolean same(String a, String b) {
        return a != null && a.equals(b);
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.isJsonObject() && same(str(e.getAsJsonObject(), key), value)) return e.getAsJsonObject();
        }
        return null;
    }

    static List<JsonObject> all(JsonArray array, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (e.isJsonObject() && (key == null || same(str(e.getAsJsonObject(), key), value))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    static boolean remove(JsonArray array, JsonObject item) {
        for (Iterator<JsonElement> it = array.iterator(); it.hasNext(); ) {
            if (it.next() == item) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** One more than the largest numeric value of the key in the array (1 for an empty one). */
    static String nextId(JsonArray array, String key) {
        long max = 0;
        for (JsonObject o : all(array, null, null)) {
            try {
                max = Math.max(max, Long.parseLong(str(o, key, "0")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }

    /** An object from key/value pairs; values may be JsonElements, strings, numbers or booleans. */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) o.add((String) keyValues[i], el(keyValues[i + 1]));
        return o;
    }

    static JsonElement el(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        return new JsonPrimitive(String.valueOf(value));
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** Copies of the objects with only the keys given (the keys a list entry shows). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) o.add(k, src.get(k).deepCopy());
        }
        return o;
    }

    /** A JSON array sent either as an array or as its JSON text (the app sends both). */
    static JsonArray arrayOf(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return new JsonArray();
        JsonElement e = o.get(key);
        if (e.isJsonPrimitive()) {
            try {
                e = JsonParser.parseString(e.getAsString());
            } catch (RuntimeException notJson) {
                return new JsonArray();
            }
        }
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
