/*
 * Text watcher that rewrites an expiry field into MM/YY as the user types, keeping only digits.
 */
package th.co.fenlanor.myliving.components.custom;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows a card expiry as MM/YY: the slash follows the first two digits, at most four digits.
 * "0727" reads "07/27".
 */
public class CardExpireDateFormatting implements TextWatcher {

    private boolean formatting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set while this watcher replaces the text, so the change it makes does not run the
        // formatting again.
        if (formatting) {
            return;
        }
        StringBuilder formatted = new StringBuilder();
        int digits = 0;
        for (int i = 0; i < s.length() && digits < 4; i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                // The slash goes in before the third digit, so a typed "07/" becomes "07" and
                // "072" becomes "07/2".
                if (digits == 2) {
                    formatted.append('/');
                }
                formatted.append(c);
                digits++;
            }
        }
        // Replacing only when the text differs leaves input that is already formatted untouched.
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
