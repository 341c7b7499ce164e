// Stand-in for Omise's co.omise.android.CardNumber (Omise is not served): card number text rules.
package co.omise.android;

public final class CardNumber {
    private CardNumber() {
    }

    /** Keeps the digits of a card number as typed, dropping spaces and any other separator. */
    public static String normalize(String number) {
        return number.replaceAll("[^0-9]", "");
    }
}
