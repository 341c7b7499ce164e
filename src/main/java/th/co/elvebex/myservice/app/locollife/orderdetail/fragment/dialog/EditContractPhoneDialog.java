/*
 * Shows a full-screen dialog that cannot be cancelled, asks for a contact phone number and returns
 * it to a listener. onCreateDialog builds the window content itself, binds views onto the dialog
 * and sizes the window. A text watcher enables the confirm button and turns it blue only while the
 * input is a valid number. Confirm passes the text to the listener and dismisses, so setListener
 * must be called before the user can confirm.
 */
package th.co.elvebex.myservice.app.locollife.orderdetail.fragment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Pattern;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.custom.MyTextWatcher;
import th.co.fenlanor.myspace.app.R;

public class EditContractPhoneDialog extends BaseDialogFragment {

    public static final String TAG = EditContractPhoneDialog.class.getSimpleName();

    //region widget
    @BindView(R.id.edt_contract_phone)
    EditText edtContractPhone;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    //endregion

    private EditContractPhoneDialogListener listener;

    //region life cycle
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initInstance(Dialog dialog) {
        // Android requires window features to be requested before setContentView adds content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_contact_phone);
        // Binds against the dialog's own views, since the content was set on the dialog rather
        // than on a fragment view.
        ButterKnife.bind(this, dialog);
        // Only the colour starts gray; the enabled state stays as the layout defines it until the
        // first text change.
        btnConfirm.setBackgroundColor(dialog.getContext().getResources().getColor(R.color.gray));

        // enable confirm only for a 10-digit number starting with 0
        edtContractPhone.addTextChangedListener(new MyTextWatcher(s -> {
            // Pattern.matches needs the whole input to match, so "0812345678" passes while
            // "812345678" and an eleven-digit "08123456789" do not.
            final boolean matches = Pattern.matches("^0[0-9]{9}", s);
            btnConfirm.setEnabled(matches);
            btnConfirm.setBackgroundColor(dialog.getContext().getResources().getColor(
                    matches ? R.color.blue_ocean : R.color.gray));
        }));
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        // With no window the platform defaults are kept and no sizing is applied.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A transparent background and match-parent size remove the default dialog frame, so
            // only the layout is drawn across the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    public static EditContractPhoneDialog newInstance() {
        EditContractPhoneDialog instance = new EditContractPhoneDialog();
        // Back presses and outside taps do not close it; in this code only confirm dismisses it.
        instance.setCancelable(false);
        return instance;
    }
    //endregion

    //region set listeners
    public EditContractPhoneDialog setListener(EditContractPhoneDialogListener listener) {
        this.listener = listener;
        // Returns this so it can be chained after newInstance().
        return this;
    }
    //endregion

    @OnClick(R.id.btnConfirm)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnConfirm) {
            // Calls the listener without a null check, so a missing listener throws here.
            listener.onConfirmClick(edtContractPhone.getText().toString());
            dismiss();
        }
    }

    public interface EditContractPhoneDialogListener {
        void onConfirmClick(String contractPhone);
    }
}
