/*
 * Shows a non-cancelable, title-less dialog with a title and two text buttons, set up through
 * chained setters before it is shown. Callers build it with newInstance, set any texts and
 * listeners, then show it. onCreateDialog sets the layout, binds the views and copies any non-null
 * texts over the layout's own. A tap on either button runs that button's listener, if one is set,
 * and then dismisses the dialog.
 */
package th.co.fenlanor.myliving.components.dialog.welcomjuristic;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myspace.app.R;

public class WelcomeJuristicDialog extends BaseDialogFragment {
    public static final String TAG = WelcomeJuristicDialog.class.getSimpleName();
    @BindView(R.id.tv_dialog_title)
    TextView tvTitle;

    @BindView(R.id.tv_dialog_negative)
    TextView tvNegative;

    @BindView(R.id.tv_dialog_positive)
    TextView tvPositive;

    /**
     * Null until set, and null leaves the layout's own text in place. Values are copied to the
     * views only when the dialog is created.
     */
    private String title;
    private String negativeText;
    private String positiveText;
    private OnNegativeListener negativeListener;
    private OnPositiveListener positiveListener;

    /**
     * With setCancelable(false), back presses and taps outside do not close the dialog, so only
     * the two buttons dismiss it.
     */
    public static WelcomeJuristicDialog newInstance() {
        WelcomeJuristicDialog welcomeJuristicDialog = new WelcomeJuristicDialog();
        welcomeJuristicDialog.setCancelable(false);
        return welcomeJuristicDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        // Content and bindings are set up first so the views exist. The window is sized
        // afterwards.
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    private void initInstance(Dialog dialog) {
        // Android rejects requestWindowFeature once content has been added, so this call has to
        // come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_welcom_juristic);
        // Binding must follow setContentView, because the TextViews are looked up in the content
        // just set.
        ButterKnife.bind(this, dialog);

        if (title != null) tvTitle.setText(title);
        if (positiveText != null) tvPositive.setText(positiveText);
        if (negativeText != null) tvNegative.setText(negativeText);
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The transparent window background lets the layout draw its own shape. MATCH_PARENT
            // on both axes makes the window fill the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    /**
     * Each setter returns this so the calls chain. Texts set after the dialog is created do not
     * reach the views.
     */
    public WelcomeJuristicDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public WelcomeJuristicDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public WelcomeJuristicDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public WelcomeJuristicDialog setPositiveListener(OnPositiveListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public WelcomeJuristicDialog setNegativeListener(OnNegativeListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    @OnClick(R.id.tv_dialog_positive)
    void onPositiveClicked() {
        // The listener runs before dismiss. A tap dismisses the dialog even when no listener is
        // set.
        if (positiveListener != null) {
            positiveListener.onPositive();
        }
        dismiss();
    }

    @OnClick(R.id.tv_dialog_negative)
    void onNegativeClicked() {
        if (negativeListener != null) {
            negativeListener.onnegative();
        }
        dismiss();
    }

    public interface OnPositiveListener {
        void onPositive();
    }

    public interface OnNegativeListener {
        void onnegative();
    }
}
