/*
 * Lets the user rename a contact in a small centred dialog that opens filled with the contact's
 * current name. setContactName must be called before the dialog is created, because initInstance
 * reads the contact's name at creation. The positive button sends the contact's user id and the
 * edited text to the listener. Either button closes the dialog.
 */
package th.co.fenlanor.myliving.components.dialog.editcontact;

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
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.pojo.dao.listcontact.ListContact;
import th.co.fenlanor.myspace.app.R;

public class EditContactDialog extends BaseDialogFragment {

    public static final String TAG = EditContactDialog.class.getSimpleName();
    @BindView(R.id.edt_contact_name)
    EditText edtContactName;
    @BindView(R.id.tv_my_living_dialog_positive)
    TextView tvButlerPositive;
    @BindView(R.id.tv_my_living_dialog_negative)
    TextView tvButlerNegative;

    private EditContactListener listener;
    /**
     * Set through setContactName. It is read at creation for the starting text and again on
     * confirm for the user id.
     */
    private ListContact contact;

    public static EditContactDialog newInstance() {
        return new EditContactDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        // The title feature is requested before setContentView, which in turn must come before
        // initInstance binds the views.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_contact_name);
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Unlike the card list dialog, the width here wraps the content instead of spanning
            // the screen.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    private void initInstance(Dialog dialog) {
        ButterKnife.bind(this, dialog);
        edtContactName.setText(contact.getFriendName());
        // Moves the cursor after the last character. For a 5-character name the selection index is
        // 5, so typing adds to the end.
        edtContactName.setSelection(edtContactName.length());
    }

    @OnClick(R.id.tv_my_living_dialog_negative)
    public void onClickedNegative() {
        dismiss();
    }

    @OnClick(R.id.tv_my_living_dialog_positive)
    public void onClickedPositive() {
        if (listener != null)
            listener.onChangeContactName(contact.getUserIdTo(), edtContactName.getText().toString());
        dismiss();
    }

    public EditContactDialog setContactName(ListContact contact) {
        this.contact = contact;
        return this;
    }

    public EditContactDialog setListener(EditContactListener listener) {
        this.listener = listener;
        return this;
    }

    public interface EditContactListener {
        void onChangeContactName(String userIdTo, String name);
    }
}
