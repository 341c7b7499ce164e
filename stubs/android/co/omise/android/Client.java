// Stand-in for Omise's co.omise.android.Client (Omise is not served). Billing: this stand-in holds the
// public key only; it creates no card token.
package co.omise.android;

import java.security.GeneralSecurityException;

public class Client {
    private final String publicKey;

    public Client(String publicKey) throws GeneralSecurityException {
        if (publicKey == null || publicKey.isEmpty()) {
            throw new GeneralSecurityException("An Omise public key is required");
        }
        this.publicKey = publicKey;
    }
}
