/*
 * Shows a centered alert as a non-cancelable dialog fragment, with a title, content, a positive
 * button and an optional negative button. Chained setters store the values. onCreateDialog
 * inflates the layout, binds the views and applies only the values that were set, so configuration
 * must happen before the dialog is created. Either button runs its listener, if one is set, and
 * then dismisses the dialog.
 */
package th.co.fenlanor.myliving.components.dialog.alert;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myspace.app.R;

public class MyAlertDialog extends BaseDialogFragment {

    public static final String TAG = MyAlertDialog.class.getSimpleName();

    @BindView(R.id.tv_my_living_dialog_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_living_dialog_content)
    TextView tvContent;
    @BindView(R.id.tv_my_living_dialog_negative)
    TextView tvNegative;
    @BindView(R.id.tv_my_living_dialog_positive)
    TextView tvPositive;
    @BindView(R.id.view_button_divider)
    View viewDivider;

    /**
     * Null keeps the layout's text for that view.
     */
    private String title, content, positiveText, negativeText;
    /**
     * False by default, so the negative button and its divider are shown only when a caller turns
     * this on.
     */
    private boolean negativeEnable;

    private OnPositiveListener positiveListener;
    private OnNegativeListener negativeListener;

    public static MyAlertDialog newInstance() {
        MyAlertDialog dialog = new MyAlertDialog();
        // Not cancelable, so back presses and outside touches leave it open and only the two
        // buttons close it.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    private void initInstance(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_my_living_alert);
        // Binding must follow setContentView, since the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this, dialog);

        if (title != null) tvTitle.setText(title);
        if (content != null) tvContent.setText(content);
        if (positiveText != null) tvPositive.setText(positiveText);
        if (negativeText != null) tvNegative.setText(negativeText);
        // Visibility is only raised here, never lowered; when this is false, the layout's own
        // visibility stays.
        if (negativeEnable) {
            tvNegative.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        }
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Removes the default window background so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Wrapping both dimensions and centering gives the alert the size of its content in
            // the middle of the screen.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;

            window.setAttributes(params);
        }
    }

    /**
     * Setters only store values and return this; values set after the dialog is created do not
     * reach the views.
     */
    public MyAlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MyAlertDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public MyAlertDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public MyAlertDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public MyAlertDialog setNegativeEnable(boolean negativeEnable) {
        this.negativeEnable = negativeEnable;
        return this;
    }

    public MyAlertDialog setPositiveListener(OnPositiveListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public MyAlertDialog setNegativeListener(OnNegativeListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    @OnClick(R.id.tv_my_living_dialog_positive)
    void onPositiveClicked() {
        // The listener runs first, then the dialog closes; without a listener, the button only
        // closes it.
        if (positiveListener != null) positiveListener.onPositive();
        dismiss();
    }

    @OnClick(R.id.tv_my_living_dialog_negative)
    void onNegativeClicked() {
        // The negative button closes the dialog even when no listener is set.
        if (negativeListener != null) negativeListener.onnegative();
        dismiss();
    }

    public interface OnPositiveListener {
        void onPositive();
    }

    public interface OnNegativeListener {
        void onnegative();
    }

}
