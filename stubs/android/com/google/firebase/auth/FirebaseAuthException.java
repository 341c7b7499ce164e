// Stand-in for firebase-auth's FirebaseAuthException (not served here): a refusal of the stand-in
// server with its error code (ERROR_USER_NOT_FOUND, ERROR_WRONG_PASSWORD, ...).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
