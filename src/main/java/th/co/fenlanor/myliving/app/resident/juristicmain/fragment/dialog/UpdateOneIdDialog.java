/*
 * Shows a full-screen, non-cancelable dialog where the user enters a username, the current
 * password, a new password and its confirmation, and reports the outcome through
 * UpdateOneIdDialogListener. onCreateDialog builds the Dialog, sets its layout, binds views with
 * ButterKnife and then attaches one text watcher per field. Each watcher recomputes its own
 * validity flag, marks the field's border and calls checkEnableButton. That method enables the
 * confirm button only while all four flags are true. The listener is called on confirm,
 * forgot-password and dismissal with no null check, so setListener must be called before the
 * dialog is shown.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Pattern;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.custom.MyTextWatcher;
import th.co.fenlanor.myliving.utilities.L;

public class UpdateOneIdDialog extends BaseDialogFragment {
    public static final String TAG = UpdateOneIdDialog.class.getSimpleName();

    @BindView(R.id.btnCloseAll)
    AppCompatImageView btnCloseAll;
    @BindView(R.id.edt_reset_password_old_password)
    EditText edtOldPassword;
    @BindView(R.id.edt_reset_password_new_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_reset_password_confirm_password)
    EditText edtConfirmPassword;
    @BindView(R.id.edt_register_username)
    AppCompatEditText edtUsername;
    @BindView(R.id.tv_error_username)
    TextView tvErrorUsername;
    @BindView(R.id.tv_error_password)
    TextView tvErrorPassword;
    @BindView(R.id.tv_confirm_update_user)
    TextView tvConfirm;

    /**
     * Each flag is written by its own field's watcher (isValidConfirmPassword also by
     * validatePasswordIsSame), and checkEnableButton reads all of them together.
     */
    private boolean isValidOldPassword = true;
    private boolean isValidPassword = false;
    private boolean isValidConfirmPassword = false;
    private boolean isValidUsername = false;
    private UpdateOneIdDialogListener listener;

    /**
     * Non-cancelable, so the back key and outside touches do not dismiss it; within this class
     * only the close button calls dismiss().
     */
    public static UpdateOneIdDialog newInstance() {
        UpdateOneIdDialog dialog = new UpdateOneIdDialog();
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog instead of inflating in onCreateView, so the views are bound and
        // the watchers attached before the dialog is returned.
        Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Throws if setListener was never called, because the listener is used without a null
        // check.
        listener.onCloseDialog();
    }

    private void initInstance(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_one_id_dialog);
        // Binding must come after setContentView, since ButterKnife looks the views up in the
        // dialog's content; the watchers then need the bound fields.
        ButterKnife.bind(this, dialog);
        addValidateInputObserver(edtOldPassword, edtNewPassword, edtConfirmPassword, edtUsername);
    }

    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // A fully transparent background and MATCH_PARENT in both directions let the layout's
            // own drawing fill the whole window.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    private void addValidateInputObserver(EditText edtOldPassword, EditText edtPassword, EditText edtConfirmPassword, AppCompatEditText edtUsername) {
        edtUsername.addTextChangedListener(new MyTextWatcher(text -> {
            String error;
            boolean isValid = false;
            // isValidUsername drives the border and the button and comes from the regex alone; the
            // local isValid below drives only the error text, and the two are computed
            // independently.
            isValidUsername = Pattern.matches("[A-Za-z0-9!@#$%&*-_]{6,}", text);
            String usrName = edtUsername.getText().toString();
            char[] passwordArray = usrName.toCharArray();
            int countLowercase = 0, countSpecialChar = 0;
            // Counts lowercase letters and characters from the special set, skipping digits; for
            // example "abc123" gives 3 lowercase and 0 special.
            for (char c : passwordArray) {
                if (!Character.isDigit(c)) {
                    if (Character.isLowerCase(c)) {
                        countLowercase++;
                    }

                    if (Pattern.matches("[!@#$%&*\\-_]", String.valueOf(c))) {
                        countSpecialChar++;
                    }
                }
            }

            // Checks run in order: length 6 to 100, then at least one lowercase letter, then no
            // special character. "abc123" passes all three, so isValid is true and the error text
            // is cleared.
            if (text.length() >= 6 && text.length() <= 100) {
                if (countLowercase == 0) {
                    isValid = false;
                    error = usrName + " ต้องประกอบไปด้วยตัวอักษรภาษาอังกฤษพิมพ์เล็กอย่างน้อย 1 ตัว";
                } else if (countSpecialChar > 0) {
                    isValid = false;
                    error = usrName + " ต้องไม่ประกอบไปด้วยห้ามมีอักขระพิเศษ";
                } else {
                    isValid = true;
                    error = "";
                }
            } else {
                // isValid stays false on this path, so the length message is shown.
                error = usrName + " ต้องมีความยาวอย่างน้อย 6 ตัวอักษร";
            }

            setValidateUsername(isValid, error);

            setAlertEditText(edtUsername, !isValidUsername);
            checkEnableButton();
        }));

        // All four flags start false, so the confirm button cannot be enabled until each
        // watcher has seen a matching value.
        isValidOldPassword = false;
        edtOldPassword.addTextChangedListener(new MyTextWatcher(text -> {
            isValidOldPassword = Pattern.matches("[A-Za-z0-9!@#$%&*-_]{6,}", text);
            checkEnableButton();
        }));

        edtPassword.addTextChangedListener(new MyTextWatcher(text -> {
            // As with the username, isValidPassword (border and button) comes from the regex of 8
            // or more letters or digits, while the counts below decide only the error text.
            isValidPassword = Pattern.matches("[A-Za-z0-9]{8,}", text);
            String error;
            boolean isValid = false;
            String password = edtPassword.getText().toString();
            char[] passwordArray = password.toCharArray();
            int countLowercase = 0, countNumber = 0;
            // Counts digits and letters of either case; "abcd1234" gives 4 of each.
            for (char c : passwordArray) {
                if (Character.isDigit(c)) {
                    countNumber++;
                } else {
                    if (Character.isLetter(c)) {
                        countLowercase++;
                    }
                }
            }

            // A digit and a letter are both required before the length check, so "abcd1234" clears
            // the message while "abcdefgh" shows the digit-and-letter message.
            if (countNumber != 0 && countLowercase != 0) {
                if (password.length() >= 8 && password.length() <= 100) {
                    isValid = true;
                    error = "";
                } else {
                    error = "รหัสผ่านต้องมีความยาวอย่างน้อย 8 ตัวอักษร";
                }
            } else {
                error = "รหัสผ่านต้องประกอบไปด้วยตัวเลขและตัวอักษรภาษาอังกฤษพิมพ์อย่างน้อย 1 ตัว";
            }
            setValidatePassword(isValid, error);
            setAlertEditText(edtPassword, !isValidPassword);

            // Re-checks the confirm field when the new password becomes valid, so editing the new
            // password after the confirmation still updates the match flag. While the new password
            // is invalid the button stays off through isValidPassword.
            if (isValidPassword) {
                String password1 = edtPassword.getText().toString();
                String password2 = edtConfirmPassword.getText().toString();
                validatePasswordIsSame(password1, password2, edtConfirmPassword);
            }
            checkEnableButton();
        }));
        edtConfirmPassword.addTextChangedListener(new MyTextWatcher(text -> {
            // The confirmation must pass an 8-or-more regex and equal the new password at the
            // moment of typing.
            isValidConfirmPassword = Pattern.matches("[A-Za-z0-9!@#$%&*-_]{8,}", text) && text.equals(edtPassword.getText().toString());
            setAlertEditText(edtConfirmPassword, !isValidConfirmPassword);
            if (isValidConfirmPassword) {
                String password1 = edtPassword.getText().toString();
                String password2 = edtConfirmPassword.getText().toString();
                validatePasswordIsSame(password1, password2, edtConfirmPassword);
            }
            checkEnableButton();
        }));
    }

    private void validatePasswordIsSame(String password1, String password2, EditText view) {
        // Both strings must be equal and non-empty; the result overwrites isValidConfirmPassword
        // whatever the confirm watcher set.
        isValidConfirmPassword = password1.equals(password2) && !password1.equals("") && !password2.equals("");
        setAlertEditText(view, !isValidConfirmPassword);
        checkEnableButton();
    }

    public void setValidateUsername(boolean isValidate, String error) {
        L.e("setValidateUsername : " + error + " -> " + error);
        // The label is hidden first and shown with the message only when invalid, so a valid value
        // clears any earlier error.
        tvErrorUsername.setVisibility(View.GONE);
        if (!isValidate) {
            tvErrorUsername.setVisibility(View.VISIBLE);
            tvErrorUsername.setText(error);
        }
    }

    private void checkEnableButton() {
        setButtonEnable(isValidOldPassword && isValidPassword && isValidConfirmPassword && isValidUsername);
    }

    private void setButtonEnable(boolean isEnable) {
        tvConfirm.setEnabled(isEnable);
        // Context.getColor exists only from API 23, so on older versions just the enabled state
        // changes. getActivity() must be non-null here, which requires the dialog to be attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvConfirm.setBackgroundColor(getActivity().getColor(isEnable ? R.color.blue_ocean : R.color.gray));
        }
    }

    private void setValidatePassword(boolean isValidate, String error) {
        tvErrorPassword.setVisibility(View.GONE);
        if (!isValidate) {
            tvErrorPassword.setVisibility(View.VISIBLE);
            tvErrorPassword.setText(error);
        }
    }

    private void setAlertEditText(EditText editText, boolean isError) {
        editText.setBackgroundResource(isError ? R.drawable.bg_white_border_red : R.color.white);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public UpdateOneIdDialog setListener(UpdateOneIdDialogListener listener) {
        this.listener = listener;
        return this;
    }


    @OnClick(R.id.tv_fragment_login_click_here)
    void onForgotPasswordClicked() {
        listener.onForgotPasswordClick();
    }

    @OnClick(R.id.tv_confirm_update_user)
    void onConfirmUpdateUserClicked() {
        // Arguments follow the listener's order: username, new password, then old password. The
        // confirmation is not passed because its match is already required for the button to be
        // enabled.
        listener.onConfirmUserClick(edtUsername.getText().toString(), edtNewPassword.getText().toString(), edtOldPassword.getText().toString());
    }

    /**
     * Host callbacks; every method is invoked unguarded, so the host must implement all three.
     */
    public interface UpdateOneIdDialogListener {
        void onConfirmUserClick(String username, String password, String oldPassword);

        void onForgotPasswordClick();

        void onCloseDialog();
    }

    @OnClick(R.id.btnCloseAll)
    public void onViewClicked(View view) {
        // btnCloseAll is the only view routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btnCloseAll:
                dismiss();
                break;
        }
    }
}
