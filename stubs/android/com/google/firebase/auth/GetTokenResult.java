// Stand-in for firebase-auth's GetTokenResult (not served here): an ID token the stand-in server issued.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
