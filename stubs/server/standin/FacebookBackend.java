package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Facebook's side of the app's Facebook login: its sign-in page and the Graph API
 * "me" request (the client stand-ins in stubs/android/com/facebook talk to it). The accounts are
 * the seed's "facebookAccounts" (id, name, email, password). Routes under /facebook/:
 * <ul>
 * <li>POST login {email, password} answers {access_token, user_id}, a new token each time; a wrong
 * email or password answers 401 {error: {message}}.</li>
 * <li>GET me?access_token=..&amp;fields=id,name answers those fields of the token's account (never
 * the password); an unknown token answers 400 {error: {message}}.</li>
 * </ul>
 * Firebase's side checks a Facebook credential through {@link #userIdOf}.
 */
final class FacebookBackend {

    private final JsonArray accounts;
    private final Map<String, JsonObject> tokens = new HashMap<>();

    private FacebookBackend(JsonArray accounts) {
        this.accounts = accounts;
    }

    static FacebookBackend register(HttpServer server, JsonObject seed) {
        FacebookBackend backend = new FacebookBackend(seed.has("facebookAccounts") ? seed.getAsJsonArray("facebookAccounts") : new JsonArray());
        server.createContext("/facebook/", ex -> {
            try {
                backend.serve(ex);
            } finally {
                ex.close();
            }
        });
        return backend;
    }

    /** The Facebook user id the access token was issued for; null for a token never issued. */
    synchronized String userIdOf(String accessToken) {
        JsonObject account = accessToken == null ? null : tokens.get(accessToken);
        return account == null ? null : Http.str(account, "id");
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String route = Http.subPath(ex);
        if ("login".equals(route)) {
            JsonObject req = Http.body(ex);
            JsonObject account = Http.find(accounts, "email", Http.str(req, "email"));
            if (account == null || !Http.same(Http.str(account, "password"), Http.str(req, "password"))) {
                refuse(ex, 401, "The email or password you entered is incorrect.");
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, account);
            Http.json(ex, Http.obj("access_token", token, "user_id", Http.str(account, "id")));
        } else if ("me".equals(route)) {
            Map<String, String> query = Http.query(ex);
            JsonObject account = tokens.get(query.get("access_token"));
            if (account == null) {
                refuse(ex, 400, "Invalid OAuth access token.");
                return;
            }
            JsonObject me = new JsonObject();
            for (String field : query.getOrDefault("fields", "id").split(",")) {
                String name = field.trim();
                if (!name.equals("password") && account.has(name)) me.add(name, account.get(name));
            }
            Http.json(ex, me);
        } else {
            refuse(ex, 404, "Unknown path " + route);
        }
    }

    private static void refuse(HttpExchange ex, int status, String message) throws IOException {
        JsonObject answer = Http.obj("error", Http.obj("message", message, "type", "OAuthException"));
        Http.send(ex, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
