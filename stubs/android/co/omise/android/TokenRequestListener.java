// Stand-in for Omise's co.omise.android.TokenRequestListener (Omise is not served): the outcome of a
// tokenising request.
package co.omise.android;

import co.omise.android.models.Token;

public interface TokenRequestListener {
    void onTokenRequestSucceed(TokenRequest request, Token token);

    void onTokenRequestFailed(TokenRequest request, Throwable throwable);
}
