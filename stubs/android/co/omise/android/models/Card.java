// Stand-in for Omise's co.omise.android.models.Card (Omise is not served): the card a token stands for.
package co.omise.android.models;

public class Card {
    public boolean securityCodeCheck;
}
