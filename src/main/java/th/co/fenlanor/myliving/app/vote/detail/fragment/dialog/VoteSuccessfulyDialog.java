/*
 * Builds a full-screen, non-cancelable dialog whose only control is a close button. onCreateDialog
 * creates a plain Dialog, initInstance gives it untitled content and binds btnCloseAll, and
 * setLayoutParams makes the window transparent and full-screen. Tapping the button dismisses the
 * dialog. onDismiss then tells the optional listener, which setListener attaches for chaining
 * after newInstance.
 */
package th.co.fenlanor.myliving.app.vote.detail.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.BaseDialogFragment;

public class VoteSuccessfulyDialog extends BaseDialogFragment {
    public static final String TAG = VoteSuccessfulyDialog.class.getSimpleName();

    private ConfirmJobIsCompleteDialogListener listener;

    @BindView(R.id.btnCloseAll)
    AppCompatImageView btnCloseAll;


    public static VoteSuccessfulyDialog newInstance() {
        VoteSuccessfulyDialog frag = new VoteSuccessfulyDialog();
        // Back presses and outside touches do not close the dialog; its own way out is the close
        // button.
        frag.setCancelable(false);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    /**
     * The listener is called only when set; setListener must run before dismissal to be notified.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onCloseDialog();
        }
    }

    private void initInstance(Dialog dialog) {
        // This must come before setContentView, because Android rejects window features requested
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_vote_successfuly_dialog);
        // Views are bound against the dialog, because its content is set on the Dialog and not
        // returned from onCreateView.
        ButterKnife.bind(this, dialog);
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // The transparent background lets the layout draw its own backdrop across the
            // full-screen window.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.gravity = Gravity.CENTER;
            // setAttributes pushes the edited width, height and gravity back to the window.
            window.setAttributes(windowParams);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The listener lives only in this field and not in the arguments, so a fragment recreated by
     * the system starts without one and onDismiss skips the callback.
     */
    public VoteSuccessfulyDialog setListener(ConfirmJobIsCompleteDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick(R.id.btnCloseAll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCloseAll:
                dismiss();
                break;
        }
    }

    public interface ConfirmJobIsCompleteDialogListener {
        void onCloseDialog();
    }
}
