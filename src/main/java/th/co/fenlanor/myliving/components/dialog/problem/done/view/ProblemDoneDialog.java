/*
 * Shows a non-cancelable dialog that, on its first creation, asks its presenter to create the
 * problem held in the app session. The presenter answers through the ProblemDoneView methods: on
 * success the loading indicator gives way to the done layout and the listener gets the title, and
 * on failure the indicator hides and the error message shows. The header text comes from the
 * session's problem type. The presenter is built inside initInstance, which runs before the
 * createProblem call in onCreateDialog, so that order has to stay.
 */
package th.co.fenlanor.myliving.components.dialog.problem.done.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.dialog.problem.done.presenter.ProblemDonePresenter;
import th.co.fenlanor.myliving.components.dialog.problem.done.presenter.ProblemDonePresenterImpl;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myspace.app.R;

public class ProblemDoneDialog extends BaseDialogFragment implements ProblemDoneView {

    public static final String TAG = ProblemDoneDialog.class.getSimpleName();

    @BindView(R.id.layout_problem_done)
    LinearLayout layoutDone;
    @BindView(R.id.av_loading_create_problem)
    AVLoadingIndicatorView avLoadingIndicatorView;
    @BindView(R.id.tv_problem_done_error)
    TextView tvError;
    @BindView(R.id.tv_problem_done_text)
    TextView tvText;

    private ProblemDonePresenter presenter;
    private ProblemDoneListener listener;

    /**
     * setCancelable(false) keeps back presses and outside taps from closing the dialog, so the
     * close icon is the only way to dismiss it.
     */
    public static ProblemDoneDialog newInstance() {
        ProblemDoneDialog problemDoneDialog = new ProblemDoneDialog();
        problemDoneDialog.setCancelable(false);
        return problemDoneDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        // A re-created dialog has already sent its request, so only the first creation sends it.
        if (savedInstanceState == null) {
            presenter.createProblem();
        }
        return dialog;
    }

    /**
     * ButterKnife.bind must run before tvText is used, because it fills the bound fields from the
     * dialog's content view. Only types "F" and "C" change the text, and any other type keeps the
     * layout's own text. A null type would throw at equals.
     */
    private void initInstance(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_problem_done);
        ButterKnife.bind(this, dialog);
        if (AppSession.getInstance().getProblemModel().getProblemType().equals("F")) {
            tvText.setText(R.string.layout_chat_text_input_repair_notice_damage);
        } else if (AppSession.getInstance().getProblemModel().getProblemType().equals("C")) {
            tvText.setText(R.string.layout_chat_text_input_compliments_suggestions);
        }
        // The presenter is created here, so it already exists when onCreateDialog calls
        // createProblem.
        presenter = new ProblemDonePresenterImpl(this);
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Colour 0 is fully transparent, so only the layout's own drawing shows. The window
            // spans the full width and wraps its height, centred on screen.
            window.setBackgroundDrawable(new ColorDrawable(0));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Returns this so the call can be chained after newInstance. The listener lives only in this
     * field, so a re-created dialog has none until it is set again.
     */
    public ProblemDoneDialog setListener(ProblemDoneListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick(R.id.imv_close_dialog_problem_done)
    void onCloseClick() {
        dismiss();
    }

    @Override
    public void createProblemSuccess(String title) {
        // Swaps the indicator for the done layout. The listener is optional and is skipped when
        // null.
        layoutDone.setVisibility(View.VISIBLE);
        avLoadingIndicatorView.setVisibility(View.GONE);
        if (listener != null) {
            listener.onCreateProblemSuccess(title);
        }
    }

    @Override
    public void showError(String error) {
        // Leaves layoutDone hidden and shows the presenter's message in tvError, so the close icon
        // remains the way out.
        avLoadingIndicatorView.setVisibility(View.GONE);
        tvError.setText(error);
        tvError.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the same title that createProblemSuccess was given.
     */
    public interface ProblemDoneListener {

        void onCreateProblemSuccess(String title);

    }

}
