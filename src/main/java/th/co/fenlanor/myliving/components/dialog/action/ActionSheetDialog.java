/*
 * Shows a bottom-anchored action sheet as a dialog fragment, with positive, negative and optional
 * general rows plus a cancel button. Callers configure it through chained setters that only store
 * text, colors and listeners. onCreateDialog later inflates the layout, binds the views and copies
 * the stored values onto them, so the setters must run before the dialog is created. Each row
 * click runs that row's listener, if one is set, and then dismisses the sheet; cancel only
 * dismisses.
 */
package th.co.fenlanor.myliving.components.dialog.action;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myspace.app.R;

public class ActionSheetDialog extends BaseDialogFragment {

    public static final String TAG = ActionSheetDialog.class.getSimpleName();

    @BindView(R.id.tv_action_sheet_positive)
    TextView tvPositive;
    @BindView(R.id.tv_action_sheet_negative)
    TextView tvNegative;
    @BindView(R.id.tv_action_sheet_general)
    TextView tvGeneral;
    @BindView(R.id.layout_action_sheet_general)
    LinearLayout layoutGeneral;
    @BindView(R.id.view_divider_general)
    View viewDivideGeneral;

    /**
     * Null means keep the layout's own text; generalText also decides whether the general row is
     * shown at all.
     */
    private String positiveText, negativeText, generalText;

    private OnPositiveListener positiveListener;
    private OnNegativeListener negativeListener;
    private OnGeneralListener generalListener;

    /**
     * Zero means unset: a color of 0 is never applied, so fully transparent black cannot be
     * requested and the layout's color stays.
     */
    private int positiveTextColor, negativeTextColor, generalTextColor;

    public static ActionSheetDialog newInstance() {
        return new ActionSheetDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        // Content and bindings come first so the stored values can be applied; the window sizing
        // is then set on the same dialog.
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    private void initInstance(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_action_sheet);
        // Binds the annotated fields and click handlers to views in the dialog's content; it
        // throws if a required id is missing from the layout.
        ButterKnife.bind(this, dialog);

        if (positiveText != null) tvPositive.setText(positiveText);
        if (negativeText != null) tvNegative.setText(negativeText);
        // The general row and its divider are made visible only here. Without general text they
        // keep the layout's visibility, and generalTextColor is ignored.
        if (generalText != null) {
            tvGeneral.setText(generalText);
            layoutGeneral.setVisibility(View.VISIBLE);
            viewDivideGeneral.setVisibility(View.VISIBLE);

            if (generalTextColor != 0) tvGeneral.setTextColor(generalTextColor);
        }

        if (positiveTextColor != 0) tvPositive.setTextColor(positiveTextColor);
        if (negativeTextColor != 0) tvNegative.setTextColor(negativeTextColor);
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        // getWindow can return null; the dialog then keeps its default window settings.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // window.getAttributes() returns the same object held in params, so this animation is
            // carried into setAttributes below.
            window.getAttributes().windowAnimations = R.style.BottomDialogAnimation;

            // Full width, content height and pinned to the bottom edge, so the sheet is a strip
            // across the bottom of the screen.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;

            window.setAttributes(params);
        }
    }

    /**
     * Each setter only stores its value and returns this for chaining; changes made after the
     * dialog is created do not reach the views.
     */
    public ActionSheetDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public ActionSheetDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public ActionSheetDialog setGeneralText(String generalText) {
        this.generalText = generalText;
        return this;
    }

    public ActionSheetDialog setPositiveListener(OnPositiveListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public ActionSheetDialog setNegativeListener(OnNegativeListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public ActionSheetDialog setGeneralListener(OnGeneralListener generalListener) {
        this.generalListener = generalListener;
        return this;
    }

    public ActionSheetDialog setPositiveTextColor(int positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
        return this;
    }

    public ActionSheetDialog setNegativeTextColor(int negativeTextColor) {
        this.negativeTextColor = negativeTextColor;
        return this;
    }

    public ActionSheetDialog setGeneralTextCoclor(int generalTextColor) {
        this.generalTextColor = generalTextColor;
        return this;
    }

    @OnClick(R.id.tv_action_sheet_cancel)
    void onCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.layout_action_sheet_positive)
    void onPositiveClicked() {
        // The listener runs before dismiss; with no listener set, the click only closes the sheet.
        if (positiveListener != null) positiveListener.onPositive();
        dismiss();
    }

    @OnClick(R.id.layout_action_sheet_negative)
    void onNegativeClicked() {
        if (negativeListener != null) negativeListener.onNegative();
        dismiss();
    }

    @OnClick(R.id.layout_action_sheet_general)
    void onGeneralClicked() {
        if (generalListener != null) generalListener.onGeneral();
        dismiss();
    }

    /**
     * Single-method callbacks, one per row, so each can be passed as a lambda.
     */
    public interface OnPositiveListener {
        void onPositive();
    }

    public interface OnNegativeListener {
        void onNegative();
    }

    public interface OnGeneralListener {
        void onGeneral();
    }

}
