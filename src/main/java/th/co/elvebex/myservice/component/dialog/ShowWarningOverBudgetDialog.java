/*
 * Builds a dialog with no title from its own layout. Its only wired control is the OK button,
 * which dismisses it. The dialog takes no arguments and reports no result, so callers only create
 * it and show it.
 */
package th.co.elvebex.myservice.component.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myspace.app.R;

/**
 * Tells the user the local-life cart may not pass its budget; the last added line was dropped.
 */
public class ShowWarningOverBudgetDialog extends BaseDialogFragment {
    public static final String TAG = ShowWarningOverBudgetDialog.class.getSimpleName();

    public static ShowWarningOverBudgetDialog newInstance() {
        return new ShowWarningOverBudgetDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_warning_over_budget);
        dialog.findViewById(R.id.btn_warning_over_budget_ok).setOnClickListener(v -> dismiss());

        // The window is made transparent so the layout draws its own background. It spans the full
        // width, and its height is set by the content.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
