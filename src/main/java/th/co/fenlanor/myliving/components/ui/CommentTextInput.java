/*
 * A comment input box with a send button, plus camera and gallery taps that are forwarded to a
 * listener. Send is enabled when the box has text or when alwaysEnable is on. The text watcher and
 * setAlwaysEnable apply this same rule to both the button and its icon tint. Sending leaves the
 * text in place, so callers call clear afterwards.
 */
package th.co.fenlanor.myliving.components.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.base.BaseCustomViewGroup;
import th.co.fenlanor.myliving.components.custom.MyTextWatcher;
import th.co.fenlanor.myspace.app.R;

public class CommentTextInput extends BaseCustomViewGroup {

    @BindView(R.id.edt_comment_text_input)
    EditText edtComment;
    @BindView(R.id.imv_comment_text_input_send)
    ImageView imvSend;
    @BindView(R.id.layout_comment_text_input_send)
    FrameLayout layoutSendText;

    /**
     * When true, send stays enabled and undimmed even while the box is empty.
     */
    private boolean alwaysEnable;

    private CommentTextInputListener listener;

    public CommentTextInput(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public CommentTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
    }

    public CommentTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
    }

    private void initInflate() {
        inflate(getContext(), R.layout.layout_comment_text_input, this);
    }

    private void initInstances() {
        ButterKnife.bind(this);

        // Starts disabled because the box is empty and alwaysEnable starts false.
        layoutSendText.setEnabled(false);

        edtComment.addTextChangedListener(new MyTextWatcher(s -> {
            // For example, an empty box with alwaysEnable false gives disabled and dimmed, while
            // "ab" or alwaysEnable true gives enabled and undimmed.
            layoutSendText.setEnabled((alwaysEnable || s.length() > 0));
            if (s.length() > 0 || alwaysEnable) {
                imvSend.setColorFilter(0);
            } else {
                imvSend.setColorFilter(ContextCompat.getColor(getContext(), R.color.white_50), PorterDuff.Mode.MULTIPLY);
            }
        }));
    }

    public void setListener(CommentTextInputListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.layout_comment_text_input_send)
    void onSendTextClicked() {
        if (listener != null) {
            // The text is handed over without clearing the box. When alwaysEnable is on, it can be
            // an empty string.
            listener.onSendText(edtComment.getText().toString());
        }
    }

    @OnClick(2131362541)
    void onCameraClicked() {
        // The tap is only forwarded, and it does nothing when no listener is set.
        if (listener != null) {
            listener.onCameraClicked();
        }
    }

    @OnClick(2131362542)
    void onGalleryClicked() {
        if (listener != null) {
            listener.onGalleryClicked();
        }
    }

    public void setAlwaysEnable(boolean enable) {
        alwaysEnable = enable;
        // The rule is reapplied here at once, because the watcher only runs when the text changes.
        layoutSendText.setEnabled(alwaysEnable || (edtComment.getText().length() > 0));
        if (edtComment.getText().length() > 0 || alwaysEnable) {
            imvSend.setColorFilter(0);
        } else {
            imvSend.setColorFilter(ContextCompat.getColor(getContext(), R.color.white_50), PorterDuff.Mode.MULTIPLY);
        }
    }

    public void clear() {
        // Clearing fires the watcher, which disables send again unless alwaysEnable is on.
        edtComment.getText().clear();
    }

    public interface CommentTextInputListener {
        void onSendText(String message);

        void onCameraClicked();

        void onGalleryClicked();
    }
}
