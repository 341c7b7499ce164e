// Stand-in for firebase-auth's FacebookAuthProvider (not served here): a credential that carries
// a Facebook access token.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", null, accessToken);
    }
}
