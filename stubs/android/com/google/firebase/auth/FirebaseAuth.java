// Stand-in for firebase-auth's FirebaseAuth (not served here). Accounts live on the stand-in
// server (base_url_firebase + auth/): the same accounts its REST login knows. Calls return Tasks
// whose listeners run on the main thread; refusals fail with FirebaseAuthException.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.standin.Loopback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /**
     * Kept only in memory, so a new process starts signed out; the library keeps the signed-in
     * user across restarts of the app.
     */
    private volatile FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signIn("signIn", EmailAuthProvider.getCredential(email, password));
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return signIn("signUp", EmailAuthProvider.getCredential(email, password));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return signIn("password".equals(credential.provider) ? "signIn" : "signInWithIdp", credential);
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(String route, AuthCredential credential) {
        return Loopback.task(() -> {
            JsonObject account = call(route, body(credential, null));
            FirebaseUser user = new FirebaseUser(account.get("uid").getAsString(), account.get("token").getAsString());
            currentUser = user;
            return new AuthResult() {
            };
        });
    }

    static JsonObject body(AuthCredential credential, String idToken) {
        JsonObject body = new JsonObject();
        body.addProperty("provider", credential.provider);
        body.addProperty("email", credential.email);
        body.addProperty(credential.email != null ? "password" : "accessToken", credential.secret);
        if (idToken != null) body.addProperty("idToken", idToken);
        return body;
    }

    /** POSTs to auth/{route}; a refusal becomes a FirebaseAuthException with the server's code. */
    static JsonObject call(String route, JsonObject body) throws FirebaseAuthException {
        try {
            JsonElement answer = Loopback.json("POST", "auth/" + route, body);
            return answer.getAsJsonObject();
        } catch (Loopback.HttpError e) {
            throw new FirebaseAuthException(e.code(), e.getMessage());
        } catch (IOException e) {
            throw new FirebaseAuthException("ERROR_NETWORK_REQUEST_FAILED", e.toString());
        }
    }
}
