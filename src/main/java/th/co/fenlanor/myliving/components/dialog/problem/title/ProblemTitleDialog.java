/*
 * Collects a problem's topic and object type in a dialog that only the close and next buttons can
 * dismiss. On creation it reads the shared CreateProblemModel from AppSession, fills the title
 * field from it and turns the stored type code into a label. Tapping the type row opens
 * ProblemTypeDialog, whose callback writes the chosen code and label into this dialog. The next
 * button saves the topic back to the session and dismisses, but only when a listener is set and
 * both fields hold text.
 */
package th.co.fenlanor.myliving.components.dialog.problem.title;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.dialog.problem.ProblemDialogListener;
import th.co.fenlanor.myliving.components.dialog.problemtype.view.ProblemTypeDialog;
import th.co.fenlanor.myliving.pojo.dao.problem.CreateProblemModel;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myspace.app.R;

public class ProblemTitleDialog extends BaseDialogFragment {

    public static final String TAG = ProblemTitleDialog.class.getSimpleName();

    @BindView(R.id.tv_problem_object_type)
    TextView tvObjectType;
    @BindView(R.id.edt_problem_title)
    EditText edtTitle;

    /**
     * Null until setListener is called; while it is null the next button does nothing.
     */
    private ProblemDialogListener listener;
    /**
     * Taken from AppSession when the dialog is built and may be null; type selections are then
     * ignored.
     */
    private CreateProblemModel problemModel;

    public static ProblemTitleDialog newInstance() {
        ProblemTitleDialog dialog = new ProblemTitleDialog();
        // Turns off back-press and outside-touch dismissal, so the close and next handlers are the
        // only ways out.
        dialog.setCancelable(false);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    private void initInstance(Dialog dialog) {
        // Android requires this before setContentView, which is why it comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_problem_title);
        // Must follow setContentView, because the bound views are looked up inside the dialog's
        // content.
        ButterKnife.bind(this, dialog);
        problemModel = AppSession.getInstance().getProblemModel();
        if(problemModel != null) {
            edtTitle.setText(problemModel.getProblemTopic());
            // Puts the cursor after the prefilled topic so typing appends to it.
            edtTitle.setSelection(edtTitle.getText().length());
            // The code is stored as a string, written by the picker with String.valueOf, and
            // parsed back here to choose the label. A code matching none of the four cases leaves
            // the label as the layout sets it.
            if (problemModel.getProblemObjectType() != null)
                switch (Integer.valueOf(problemModel.getProblemObjectType())) {
                    case AppConst.PROBLEM_OBJECT_TYPE_LIGHT:
                        tvObjectType.setText(getString(R.string.dialog_problem_type_lighting));
                        break;
                    case AppConst.PROBLEM_OBJECT_TYPE_PLUMBING:
                        tvObjectType.setText(getString(R.string.dialog_problem_type_plumbing));
                        break;
                    case AppConst.PROBLEM_OBJECT_TYPE_ELECTRICITY:
                        tvObjectType.setText(getString(R.string.dialog_problem_type_electricity));
                        break;
                    case AppConst.PROBLEM_OBJECT_TYPE_TOILET:
                        tvObjectType.setText(getString(R.string.dialog_problem_type_toilet));
                        break;
                }
        }
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if(window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Clears the default window background so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full screen width, height of the content, centred on screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    /**
     * Returns this so it can be chained onto newInstance().
     */
    public ProblemTitleDialog setListener(ProblemDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick(R.id.imv_close_dialog_problem_title)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.btn_problem_title_next)
    void onNextClick() {
        // An empty type label means no type is known yet, either from the session or from the
        // picker. In that case the click is ignored and the dialog stays open.
        if(listener != null && !edtTitle.getText().toString().equals("") && !tvObjectType.getText().toString().equals("")) {
            // The listener is notified before the typed topic is copied into the model and the
            // model is written back to AppSession.
            listener.onProblemTitleNext();
            problemModel.setProblemTopic(edtTitle.getText().toString());
            AppSession.getInstance().setProblemModel(problemModel);
            dismiss();
        }
    }

    @OnClick(R.id.layout_problem_title_object_type)
    void onLayoutProblemObjectClick() {
        // The fragment manager is null when the fragment is not attached; the picker is then not
        // shown.
        if(getFragmentManager() != null) {
            ProblemTypeDialog.newInstance().setListener(problemType -> {
                if (problemModel != null) {
                    // Stores the int code in string form, the same form that initInstance parses
                    // with Integer.valueOf.
                    problemModel.setProblemObjectType(String.valueOf(problemType.getType()));
                    tvObjectType.setText(problemType.getDescription());
                }
            }).show(getFragmentManager(), ProblemTypeDialog.TAG);
        }
    }

}
