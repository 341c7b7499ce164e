/*
 * Holds the seed accounts, issued tokens, stored files and one JSON database tree in memory. Every
 * request passes through handle, which splits and decodes the path and serves it under the
 * instance lock. It answers a Refusal as its status with {error, message} and any other runtime
 * failure as 500. Auth answers record the account under a fresh token that userOf and the link,
 * token and update operations look up later. The unread-count functions write through set and then
 * recompute the member's totals with recount.
 */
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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the server side of Firebase Auth, Realtime Database, Storage and callable Functions
 * (the client stand-ins in stubs/android/com/google/firebase talk to it). Routes under /firebase/:
 * <ul>
 * <li>POST auth/{signIn|signUp|signInWithIdp|link|token|update}: the accounts are the seed's
 * "users" (email, password; firebase_id is the uid, given one when missing); sign-up adds to that
 * array. A Facebook credential (signInWithIdp, link) counts through the Facebook user id its access
 * token was issued for; link keeps it as the account's facebook_uid. Answers {uid, email, token};
 * refusals answer 400 {error: ERROR_..., message}.</li>
 * <li>database/{path}: GET reads (null when absent), PUT sets, POST updates children (keys may be
 * paths, null removes), DELETE removes. The tree and files start from stubs/server/firebase-seed.json.</li>
 * <li>POST storage/upload/{path} stores the body; GET storage/url/{path} answers {downloadUrl};
 * GET storage/files/{path} serves the bytes.</li>
 * <li>POST functions/{name} {data} answers {result}: updateCountUnRead and resetCountUnRead keep
 * notifications/{member}/rooms/{roomId} and the member's totals myService and juristic.</li>
 * </ul>
 */
public final class FirebaseBackend {

    /** The MY Services contact id as the app holds it (opaque). */
    private static final String MY_SERVICE_USER_IDENTIFY = "MDByclJUdGRZUmx6SXFxaFpVZ2FFQT09";
    private static final int USER_TYPE_JURISTIC = 2;
    private static final Pattern DAY = Pattern.compile("\\{d([+-]\\d+)\\}");
    private static final Pattern MINUTES_AGO = Pattern.compile("\\{m-(\\d+)\\}");

    private final JsonArray users;
    private final FacebookBackend facebook;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private JsonObject tree;

    private FirebaseBackend(JsonArray users, JsonObject tree, FacebookBackend facebook) {
        this.users = users;
        this.facebook = facebook;
        this.tree = tree;
    }

    /** Registers Firebase's routes together with Facebook's, whose credentials Firebase checks. */
    public static FirebaseBackend register(HttpServer server, JsonObject seed) {
        return register(server, seed, FacebookBackend.register(server, seed));
    }

    private static FirebaseBackend register(HttpServer server, JsonObject seed, FacebookBackend facebook) {
        if (!seed.has("users")) seed.add("users", new JsonArray());
        JsonObject initial = loadSeed();
        String filesUrl = "http://" + server.getAddress().getAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/firebase/storage/files";
        JsonElement database = expand(initial.has("database") ? initial.get("database") : new JsonObject(), filesUrl);
        FirebaseBackend backend = new FirebaseBackend(seed.getAsJsonArray("users"), database.getAsJsonObject(), facebook);
        if (initial.has("storage")) {
            for (Map.Entry<String, JsonElement> e : initial.getAsJsonObject("storage").entrySet()) {
                backend.files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
            }
        }
        server.createContext("/firebase/auth/", ex -> backend.handle(ex, backend::auth));
        server.createContext("/firebase/database/", ex -> backend.handle(ex, backend::database));
        server.createContext("/firebase/storage/", ex -> backend.handle(ex, backend::storage));
        server.createContext("/firebase/functions/", ex -> backend.handle(ex, backend::functions));
        return backend;
    }

    /** The account this server issued the ID token to, or null (the REST API checks its callers' tokens). */
    synchronized JsonObject userOf(String idToken) {
        return tokens.get(idToken);
    }

    /**
     * stubs/server/firebase-seed.json: {database: the tree, storage: {path: base64 bytes}}. In the
     * tree, strings may hold "{files}" (the address of the stored files) and "{d+N}" (N days from
     * today, yyyy-MM-dd); a string "{m-N}" becomes the time N minutes ago in milliseconds; an object
     * "data" becomes "dataBase64", the Base64 of its JSON text, as chat messages carry it.
     */
    private static JsonObject loadSeed() {
        Path path = Paths.get(System.getProperty("standin.firebaseSeed", "stubs/server/firebase-seed.json"));
        if (!Files.exists(path)) return new JsonObject();
        try (Reader reader = new InputStreamReader(Files.newInputStream(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }

    private static JsonElement expand(JsonElement e, String filesUrl) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher minutes = MINUTES_AGO.matcher(e.getAsString());
            if (minutes.matches()) return new JsonPrimitive(System.currentTimeMillis() - Long.parseLong(minutes.group(1)) * 60000);
            Matcher day = DAY.matcher(e.getAsString().replace("{files}", filesUrl));
            StringBuffer out = new StringBuffer();
            while (day.find()) day.appendReplacement(out, LocalDate.now().plusDays(Long.parseLong(day.group(1))).toString());
            day.appendTail(out);
            return new JsonPrimitive(out.toString());
        }
        if (!e.isJsonObject()) return e;
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
            JsonElement value = expand(c.getValue(), filesUrl);
            if ("data".equals(c.getKey()) && value.isJsonObject()) {
                copy.addProperty("dataBase64", Base64.getEncoder().encodeToString(value.toString().getBytes(StandardCharsets.UTF_8)));
            } else {
                copy.add(c.getKey(), value);
            }
        }
        return copy;
    }

    // ------------------------------------------------------------------ plumbing

    private interface Route {
        void serve(HttpExchange ex, List<String> path) throws IOException;
    }

    /** A refusal answered as {error, message} with an HTTP status. */
    private static final class Refusal extends RuntimeException {
        final int status;
        final String code;

        Refusal(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private void handle(HttpExchange ex, Route route) throws IOException {
        try {
            String context = ex.getHttpContext().getPath();
            String rest = ex.getRequestURI().getRawPath().substring(context.length());
            List<String> path = new ArrayList<>();
            for (String seg : rest.split("/")) {
                if (!seg.isEmpty()) path.add(URLDecoder.decode(seg, "UTF-8"));
            }
            synchronized (this) {
                route.serve(ex, path);
            }
        } catch (Refusal r) {
            JsonObject error = new JsonObject();
            error.addProperty("error", r.code);
            error.addProperty("message", r.getMessage());
            send(ex, r.status, error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "ERROR_INTERNAL");
            error.addProperty("message", String.valueOf(e));
            send(ex, 500, error);
        } finally {
            ex.close();
        }
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static JsonElement json(HttpExchange ex) throws IOException {
        String text = new String(body(ex), StandardCharsets.UTF_8);
        return text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
    }

    private static void send(HttpExchange ex, int status, JsonElement answer) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    // ------------------------------------------------------------------ auth

    private void auth(HttpExchange ex, List<String> path) throws IOException {
        JsonObject req = json(ex).getAsJsonObject();
        String op = path.isEmpty() ? "" : path.get(0);
        JsonObject user;
        switch (op) {
            case "signIn":
                user = userByEmail(text(req, "email"));
                if (user == null) {
                    throw new Refusal(400, "ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
                }
                if (!String.valueOf(text(req, "password")).equals(text(user, "password"))) {
                    throw new Refusal(400, "ERROR_WRONG_PASSWORD", "The password is invalid.");
                }
                break;
            case "signUp":
                String email = text(req, "email");
                String password = text(req, "password");
                if (email == null || !email.contains("@")) {
                    throw new Refusal(400, "ERROR_INVALID_EMAIL", "The email address is badly formatted.");
                }
                if (userByEmail(email) != null) {
                    throw new Refusal(400, "ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
                }
                if (password == null || password.length() < 6) {
                    throw new Refusal(400, "ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more.");
                }
                user = new JsonObject();
                user.addProperty("email", email);
                user.addProperty("password", password);
                users.add(user);
                break;
            case "signInWithIdp":
                user = Http.find(users, "facebook_uid", facebook.userIdOf(text(req, "accessToken")));
                if (user == null) {
                    throw new Refusal(400, "ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.");
                }
                break;
            case "link":
                user = userByToken(req);
                String linkedId = facebook.userIdOf(text(req, "accessToken"));
                if (linkedId == null) {
                    throw new Refusal(400, "ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.");
                }
                user.addProperty("facebook_uid", linkedId);
                break;
            case "token":
                user = userByToken(req);
                break;
            case "update":
                user = userByToken(req);
                String newPassword = text(req, "password");
                if (newPassword == null || newPassword.length() < 6) {
                    throw new Refusal(400, "ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more.");
                }
                user.addProperty("password", newPassword);
                break;
            default:
                throw new Refusal(404, "ERROR_OPERATION_NOT_ALLOWED", "Unknown operation " + op);
        }
        if (!user.has("firebase_id")) user.addProperty("firebase_id", UUID.randomUUID().toString().replace("-", ""));
        // Unlike Firebase, whose ID tokens are signed JWTs that expire after an hour, a token here
        // is a random UUID. It stays valid for as long as this server runs.
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", text(user, "firebase_id"));
        answer.addProperty("email", text(user, "email"));
        answer.addProperty("token", token);
        send(ex, 200, answer);
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement e : users) {
            String known = text(e.getAsJsonObject(), "email");
            if (known != null && known.equalsIgnoreCase(email)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject userByToken(JsonObject req) {
        JsonObject user = tokens.get(text(req, "idToken"));
        if (user == null) {
            throw new Refusal(400, "ERROR_INVALID_USER_TOKEN", "This user's credential isn't valid for this project anymore.");
        }
        return user;
    }

    // ------------------------------------------------------------------ database

    private void database(HttpExchange ex, List<String> path) throws IOException {
        switch (ex.getRequestMethod()) {
            case "GET":
                send(ex, 200, get(path));
                return;
            case "PUT":
                set(path, json(ex));
                break;
            // This applies a multi-path update, which the real Realtime Database REST API does
            // with PATCH. In the real API, POST pushes a new child under a generated key instead.
            case "POST":
                for (Map.Entry<String, JsonElement> e : json(ex).getAsJsonObject().entrySet()) {
                    List<String> child = new ArrayList<>(path);
                    for (String seg : e.getKey().split("/")) {
                        if (!seg.isEmpty()) child.add(seg);
                    }
                    set(child, e.getValue());
                }
                break;
            case "DELETE":
                set(path, JsonNull.INSTANCE);
                break;
            default:
                throw new Refusal(405, "ERROR_METHOD", ex.getRequestMethod());
        }
        send(ex, 200, new JsonObject());
    }

    private JsonElement get(List<String> path) {
        JsonElement cur = tree;
        for (String seg : path) {
            if (!cur.isJsonObject() || !cur.getAsJsonObject().has(seg)) return JsonNull.INSTANCE;
            cur = cur.getAsJsonObject().get(seg);
        }
        return cur;
    }

    /** Sets the value at the path; null or an empty object removes it, and emptied parents go too. */
    private void set(List<String> path, JsonElement value) {
        JsonElement clean = strip(value);
        if (path.isEmpty()) {
            // Writing a non-object at the root leaves an empty tree here, whereas the real
            // Realtime Database can hold a single value at its root.
            tree = clean.isJsonObject() ? clean.getAsJsonObject() : new JsonObject();
            return;
        }
        if (clean.isJsonNull()) {
            remove(tree, path, 0);
            return;
        }
        JsonObject cur = tree;
        for (String seg : path.subList(0, path.size() - 1)) {
            if (!cur.has(seg) || !cur.get(seg).isJsonObject()) cur.add(seg, new JsonObject());
            cur = cur.getAsJsonObject(seg);
        }
        cur.add(path.get(path.size() - 1), clean);
    }

    /** Removes path[i..] below obj; answers whether obj is left empty. */
    private static boolean remove(JsonObject obj, List<String> path, int i) {
        String seg = path.get(i);
        if (i == path.size() - 1) {
            obj.remove(seg);
        } else if (obj.has(seg) && obj.get(seg).isJsonObject() && remove(obj.getAsJsonObject(seg), path, i + 1)) {
            obj.remove(seg);
        }
        return obj.size() == 0;
    }

    /** A copy without nulls and empty objects (a JSON null when nothing is left). */
    private static JsonElement strip(JsonElement value) {
        if (value == null || !value.isJsonObject()) return value == null ? JsonNull.INSTANCE : value.deepCopy();
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
            JsonElement child = strip(e.getValue());
            if (!child.isJsonNull()) copy.add(e.getKey(), child);
        }
        return copy.size() == 0 ? JsonNull.INSTANCE : copy;
    }

    // ------------------------------------------------------------------ storage

    private void storage(HttpExchange ex, List<String> path) throws IOException {
        String op = path.isEmpty() ? "" : path.get(0);
        String name = String.join("/", path.subList(Math.min(1, path.size()), path.size()));
        if ("upload".equals(op) && "POST".equals(ex.getRequestMethod()) && !name.isEmpty()) {
            files.put(name, body(ex));
            JsonObject answer = new JsonObject();
            answer.addProperty("name", name);
            send(ex, 200, answer);
            return;
        }
        if (!files.containsKey(name)) {
            throw new Refusal(404, "ERROR_OBJECT_NOT_FOUND", "Object does not exist at location " + name);
        }
        if ("url".equals(op)) {
            // The URL points at this server's files route and carries no access token, unlike
            // Firebase Storage download URLs, which include a token query parameter. Its host
            // comes from the request's Host header.
            StringBuilder url = new StringBuilder("http://" + ex.getRequestHeaders().getFirst("Host") + "/firebase/storage/files");
            for (String seg : path.subList(1, path.size())) url.append('/').append(URLEncoder.encode(seg, "UTF-8"));
            JsonObject answer = new JsonObject();
            answer.addProperty("downloadUrl", url.toString());
            send(ex, 200, answer);
        } else if ("files".equals(op)) {
            String lower = name.toLowerCase();
            ex.getResponseHeaders().set("Content-Type", lower.endsWith(".png") ? "image/png"
                    : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
            send(ex, 200, files.get(name));
        } else {
            throw new Refusal(404, "ERROR_OPERATION_NOT_ALLOWED", "Unknown operation " + op);
        }
    }

    // ------------------------------------------------------------------ functions

    private void functions(HttpExchange ex, List<String> path) throws IOException {
        JsonObject data = json(ex).getAsJsonObject().getAsJsonObject("data");
        String name = path.isEmpty() ? "" : path.get(0);
        String roomId = text(data, "roomId");
        boolean update = "updateCountUnRead".equals(name);
        if (!update && !"resetCountUnRead".equals(name)) throw new Refusal(404, "NOT_FOUND", "No function " + name);
        // The receiver's count goes up; the reader's own count goes back to 0.
        String member = text(data, update ? "toMemberId" : "userIdentify");
        if (member == null || roomId == null) throw new Refusal(400, "INVALID_ARGUMENT", "toMemberId, roomId and userIdentify are needed");
        JsonElement old = get(Arrays.asList("notifications", member, "rooms", roomId));
        long count = update ? (old.isJsonPrimitive() ? old.getAsLong() : 0) + 1 : 0;
        set(Arrays.asList("notifications", member, "rooms", roomId), new JsonPrimitive(count));
        recount(member);
        JsonObject result = new JsonObject();
        result.addProperty("count", count);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        send(ex, 200, answer);
    }

    /** The member's totals: unread in the MY Services room, and in rooms with a juristic office. */
    private void recount(String member) {
        long myService = 0;
        long juristic = 0;
        JsonElement rooms = get(Arrays.asList("notifications", member, "rooms"));
        if (rooms.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : rooms.getAsJsonObject().entrySet()) {
                JsonElement room = get(Arrays.asList("users", member, "rooms", e.getKey()));
                if (!room.isJsonObject()) continue;
                if (MY_SERVICE_USER_IDENTIFY.equals(text(room.getAsJsonObject(), "toMemberId"))) {
                    myService += e.getValue().getAsLong();
                } else if (String.valueOf(USER_TYPE_JURISTIC).equals(text(room.getAsJsonObject(), "userType"))) {
                    juristic += e.getValue().getAsLong();
                }
            }
        }
        set(Arrays.asList("notifications", member, "myService"), new JsonPrimitive(myService));
        set(Arrays.asList("notifications", member, "juristic"), new JsonPrimitive(juristic));
    }
}
