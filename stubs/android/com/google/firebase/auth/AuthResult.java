// Stand-in for firebase-auth's AuthResult (not served here): the result type of sign-in tasks.
package com.google.firebase.auth;

public interface AuthResult {
}
