// Stand-in for Omise's co.omise.android.models.Token (Omise is not served): a card token.
package co.omise.android.models;

public class Token {
    public String id;
    public Card card;
}
