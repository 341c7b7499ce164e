// Stand-in for firebase-auth's FirebaseUser (not served here): the signed-in account of the
// stand-in server, holding the ID token the server issued.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.standin.Loopback;
import com.google.gson.JsonObject;

public class FirebaseUser {
    private final String uid;
    private volatile String idToken;

    FirebaseUser(String uid, String idToken) {
        this.uid = uid;
        this.idToken = idToken;
    }

    public String getUid() {
        return uid;
    }

    /** Asks the server for a fresh token (forceRefresh) or returns the one held. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Loopback.task(() -> {
            if (forceRefresh) {
                JsonObject body = new JsonObject();
                body.addProperty("idToken", idToken);
                idToken = FirebaseAuth.call("token", body).get("token").getAsString();
            }
            return new GetTokenResult(idToken);
        });
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return Loopback.task(() -> {
            FirebaseAuth.call("link", FirebaseAuth.body(credential, idToken));
            return new AuthResult() {
            };
        });
    }

    /** Checks the credential against this account (fails if it names another account). */
    public Task<Void> reauthenticate(AuthCredential credential) {
        return Loopback.task(() -> {
            JsonObject account = FirebaseAuth.call("signIn", FirebaseAuth.body(credential, null));
            if (!uid.equals(account.get("uid").getAsString())) {
                throw new FirebaseAuthException("ERROR_USER_MISMATCH", "The credential is for another user.");
            }
            idToken = account.get("token").getAsString();
            return null;
        });
    }

    public Task<Void> updatePassword(String password) {
        return Loopback.task(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("idToken", idToken);
            body.addProperty("password", password);
            FirebaseAuth.call("update", body);
            return null;
        });
    }
}
