/*
 * Lets the user pick one of four fixed problem object types from a list dialog and passes the pick
 * to a ProblemTypeDialogListener. The dialog builds the list itself and hands it to a
 * ProblemTypeListAdapter with itself as the row-click listener. A row tap reaches
 * onProblemObjectClick, which forwards the type and closes the dialog. ProblemTitleDialog uses it
 * by chaining newInstance, setListener and show.
 */
package th.co.fenlanor.myliving.components.dialog.problemtype.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.dialog.problemtype.adapter.ProblemTypeListAdapter;
import th.co.fenlanor.myliving.pojo.dao.problemtype.ProblemType;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myspace.app.R;

public class ProblemTypeDialog extends BaseDialogFragment implements ProblemTypeListAdapter.ProblemTypeListListener {

    public static final String TAG = ProblemTypeDialog.class.getSimpleName();

    @BindView(R.id.rv_problem_type)
    RecyclerView rvProblemType;

    /**
     * Null until setListener is called; without it a row tap neither reports nor dismisses.
     */
    private ProblemTypeDialogListener listener;

    public static ProblemTypeDialog newInstance() {
        return new ProblemTypeDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    private void initInstance(Dialog dialog)  {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Content is set before binding so ButterKnife can find rv_problem_type.
        dialog.setContentView(R.layout.dialog_problem_type);
        ButterKnife.bind(this, dialog);
        ProblemTypeListAdapter adapter = new ProblemTypeListAdapter(this);
        // The list is set before setAdapter, because the adapter does not notify on later changes.
        adapter.setProblemTypes(getProblemTypes());
        rvProblemType.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProblemType.setAdapter(adapter);
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if(window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Clears the default window background so only the layout's own background shows, at
            // full width and content height.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    /**
     * Builds the four entries in display order: lighting, plumbing, electricity, toilet. The codes
     * are the same AppConst values that ProblemTitleDialog switches on to restore the label.
     */
    private List<ProblemType> getProblemTypes() {
        List<ProblemType> problemTypes = new ArrayList<>();
        ProblemType type1 = new ProblemType();
        type1.setType(AppConst.PROBLEM_OBJECT_TYPE_LIGHT);
        type1.setDescription(getString(R.string.dialog_problem_type_lighting));
        problemTypes.add(type1);
        ProblemType type2 = new ProblemType();
        type2.setType(AppConst.PROBLEM_OBJECT_TYPE_PLUMBING);
        type2.setDescription(getString(R.string.dialog_problem_type_plumbing));
        problemTypes.add(type2);
        ProblemType type3 = new ProblemType();
        type3.setType(AppConst.PROBLEM_OBJECT_TYPE_ELECTRICITY);
        type3.setDescription(getString(R.string.dialog_problem_type_electricity));
        problemTypes.add(type3);
        ProblemType type4 = new ProblemType();
        type4.setType(AppConst.PROBLEM_OBJECT_TYPE_TOILET);
        type4.setDescription(getString(R.string.dialog_problem_type_toilet));
        problemTypes.add(type4);
        return problemTypes;
    }

    @Override
    public void onProblemObjectClick(ProblemType problemType) {
        // The dialog closes only after the listener has been told, so a tap with no listener
        // leaves it open.
        if(listener != null) {
            listener.onProblemSelected(problemType);
            dismiss();
        }
    }

    public ProblemTypeDialog setListener(ProblemTypeDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Implemented inline by ProblemTitleDialog to receive the chosen type.
     */
    public interface ProblemTypeDialogListener {
        void onProblemSelected(ProblemType problemType);
    }
}
