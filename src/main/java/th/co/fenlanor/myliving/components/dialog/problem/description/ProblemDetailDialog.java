/*
 * Shows a dialog without a title bar where the user types a problem description, prefilled from
 * the problem model held in AppSession. onCreateDialog builds the Dialog, binds the views, fills
 * them from the session model, and then sizes the window. Next writes the text back into that same
 * shared model and stores it in the session before notifying the listener, so the next step can
 * read the updated description from AppSession. Back and Next act only after a listener has been
 * set through setListener, which callers chain after newInstance.
 */
package th.co.fenlanor.myliving.components.dialog.problem.description;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.dialog.problem.ProblemDialogListener;
import th.co.fenlanor.myliving.pojo.dao.problem.CreateProblemModel;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myspace.app.R;

public class ProblemDetailDialog extends BaseDialogFragment {

    public static final String TAG = ProblemDetailDialog.class.getSimpleName();

    @BindView(R.id.imv_back_dialog_problem_detail)
    ImageView imvBack;
    @BindView(R.id.imv_problem_detail_icon)
    ImageView imvIcon;
    @BindView(R.id.tv_problem_detail_text)
    TextView tvText;
    @BindView(R.id.edt_problem_desc)
    EditText edtDesc;

    private ProblemDialogListener listener;
    private CreateProblemModel problemModel;

    public static ProblemDetailDialog newInstance() {
        ProblemDetailDialog problemDetailDialog = new ProblemDetailDialog();
        // Taps outside the dialog and the system back key do not dismiss it, so it closes only
        // through its own buttons.
        problemDetailDialog.setCancelable(false);
        return problemDetailDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    private void initInstance(Dialog dialog) {
        // Android requires the title feature to be requested before setContentView, or it throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_problem_detail);
        // Binding has to follow setContentView so the view ids resolve inside the dialog's
        // content.
        ButterKnife.bind(this, dialog);

        // The model reference is cached here because onNextClick later changes this same object.
        problemModel = AppSession.getInstance().getProblemModel();
        if (problemModel != null) {
            if (problemModel.getProblemDesc() != null) {
                edtDesc.setText(problemModel.getProblemDesc());
                // Puts the cursor after the restored text; for example, 12 characters give a
                // selection at 12.
                edtDesc.setSelection(edtDesc.getText().length());
            }
        }
        // Type "F" and type "C" choose the header icon and text, and "C" also hides the back
        // button, so that variant offers only close and next. Any other type keeps the layout's
        // defaults.
        if (problemModel != null && problemModel.getProblemType().equals("F")) {
            imvIcon.setImageResource(R.drawable.icon_notice_fixing);
            tvText.setText(R.string.layout_chat_text_input_repair_notice_damage);
        } else if (problemModel != null && problemModel.getProblemType().equals("C")) {
            imvIcon.setImageResource(R.drawable.icon_complaint);
            tvText.setText(R.string.layout_chat_text_input_compliments_suggestions);
            imvBack.setVisibility(View.GONE);
        }
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The transparent background removes the default dialog frame so the layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog spans the full width, its height fits its content, and it is centred on
            // screen.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    /**
     * Returns this so the call can be chained, as in newInstance().setListener(l).
     */
    public ProblemDetailDialog setListener(ProblemDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick(R.id.imv_back_dialog_problem_detail)
    void onBackClick() {
        // Without a listener the tap does nothing and the dialog is not dismissed.
        if (listener != null) {
            listener.onBackDetail();
            dismiss();
        }
    }

    @OnClick(R.id.imv_close_dialog_problem_detail)
    void onCloseClick() {
        // Closes without saving the typed text or notifying the listener.
        dismiss();
    }

    @OnClick(R.id.btn_problem_detail_next)
    void onNextClick() {
        if (listener != null) {
            // Empty text blocks advancing. The text is not trimmed, so a single space counts as
            // non-empty.
            if (!edtDesc.getText().toString().equals("")) {
                problemModel.setProblemDesc(edtDesc.getText().toString());
                // The model is stored before the listener is notified so the next step reads the
                // new description.
                AppSession.getInstance().setProblemModel(problemModel);
                listener.onNextDetail();
                dismiss();
            }
        }
    }
}
