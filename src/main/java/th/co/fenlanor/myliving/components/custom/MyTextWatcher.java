/*
 * Adapts Android's three-step TextWatcher to one String callback, which fires once per edit after
 * the Editable has changed; the before and during hooks do nothing.
 */
package th.co.fenlanor.myliving.components.custom;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that hands the text, after each change, to one callback.
 */
public class MyTextWatcher implements TextWatcher {

    public interface OnTextChanged {
        void onTextChanged(String text);
    }

    private final OnTextChanged listener;

    public MyTextWatcher(OnTextChanged listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString copies the current content, so the callback gets a snapshot that later edits to
        // s do not change.
        listener.onTextChanged(s.toString());
    }
}
