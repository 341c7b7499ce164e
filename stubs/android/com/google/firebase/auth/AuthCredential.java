// Stand-in for firebase-auth's AuthCredential (not served here): what a provider hands to sign-in,
// link and reauthenticate calls.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String email;
    final String secret;

    AuthCredential(String provider, String email, String secret) {
        this.provider = provider;
        this.email = email;
        this.secret = secret;
    }
}
