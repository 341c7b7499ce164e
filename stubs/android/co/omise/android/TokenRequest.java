// Stand-in for Omise's co.omise.android.TokenRequest (Omise is not served): a card tokenising request.
package co.omise.android;

public class TokenRequest {
}
