/*
 * Text watcher that rewrites a card number field into spaced groups of four as the user types,
 * dropping every other character.
 */
package th.co.fenlanor.myliving.components.custom;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows a card number as groups of four digits split by spaces, at most 16 digits:
 * "4242424242424242" reads "4242 4242 4242 4242". A stored card's masked digits (X) count as digits.
 */
public class CardNumberTextWatcherFormatting implements TextWatcher {

    private static final int MAX_DIGITS = 16;

    private boolean formatting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set during the replace below, so the watcher's own edit does not format again.
        if (formatting) {
            return;
        }
        StringBuilder formatted = new StringBuilder();
        int digits = 0;
        for (int i = 0; i < s.length() && digits < MAX_DIGITS; i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c) || c == 'X') {
                // A space goes before the 5th, 9th and 13th kept character, so "42424" becomes
                // "4242 4"; a lowercase x is dropped like any other letter.
                if (digits > 0 && digits % 4 == 0) {
                    formatted.append(' ');
                }
                formatted.append(c);
                digits++;
            }
        }
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
