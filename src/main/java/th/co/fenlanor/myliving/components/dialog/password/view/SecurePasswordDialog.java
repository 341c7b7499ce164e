/*
 * Runs a bottom-anchored dialog where the user types a six-digit numeric PIN, and six indicator
 * images show how many digits have been entered. The int flag, set before showing, picks the flow:
 * FLAG_AUTH checks a single entry through the presenter, FLAG_CHANGE first takes the old PIN and
 * then asks for a new one twice, and any other flag asks for a new PIN twice. Each six-digit entry
 * goes from afterTextChanged to validateFlag and then validateState, and the state field records
 * which step the user is on. The presenter reports back through the SecurePasswordView callbacks,
 * which notify the listener and dismiss. Only the flag and detail fields are kept in the saved
 * Bundle across recreation.
 */
package th.co.fenlanor.myliving.components.dialog.password.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.dialog.password.presenter.SecurePasswordPresenter;
import th.co.fenlanor.myliving.components.dialog.password.presenter.SecurePasswordPresenterImpl;
import th.co.fenlanor.myspace.app.R;

public class SecurePasswordDialog extends BaseDialogFragment implements SecurePasswordView {

    public static final String TAG = SecurePasswordDialog.class.getSimpleName();
    /**
     * Values for flag. Any flag other than FLAG_AUTH and FLAG_CHANGE, FLAG_FORGOT included, runs
     * the plain set-and-confirm steps, and only FLAG_SET gets onSuccess from setPinCodeSuccess.
     */
    public static final int FLAG_SET = 100;
    public static final int FLAG_CHANGE = 101;
    public static final int FLAG_FORGOT = 102;

    public static final int FLAG_AUTH = 109;
    /**
     * The detail panel is shown only when flagShowDetail equals FLAG_SHOW_DETAIL; any other value,
     * including the unset default of 0, hides it.
     */
    public static final int FLAG_NOT_SHOW_DETAIL = 200;
    public static final int FLAG_SHOW_DETAIL = 201;

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateDialog.
     */
    private static final String KEY_FLAG = "flag";
    private static final String KEY_FLAG_SHOW_DETAIL = "flag_show_detail";
    private static final String KEY_DETAIL_IMAGE = "detail_image";
    private static final String KEY_DETAIL_TITLE = "detail_title";
    private static final String KEY_DETAIL_DESC = "detail_desc";

    /**
     * These view fields are filled by SecurePasswordDialog_ViewBinding when initInstance calls
     * ButterKnife.bind.
     */
    @BindView(R.id.tv_password_dialog_title)
    TextView tvTitle;
    @BindView(R.id.edt_secure_password)
    EditText edtPassword;
    /**
     * Digit indicators: afterTextChanged marks the first n as active, where n is the current entry
     * length.
     */
    @BindView(R.id.imv_secure_password_first_digit)
    ImageView imvFirst;
    @BindView(R.id.imv_secure_password_second_digit)
    ImageView imvSecond;
    @BindView(R.id.imv_secure_password_third_digit)
    ImageView imvThird;
    @BindView(R.id.imv_secure_password_fourth_digit)
    ImageView imvFourth;
    @BindView(R.id.imv_secure_password_fifth_digit)
    ImageView imvFifth;
    @BindView(R.id.imv_secure_password_sixth_digit)
    ImageView imvSixth;
    @BindView(R.id.layout_password_indicator)
    LinearLayout layoutPasswordIndicator;
    // Detail
    @BindView(R.id.layout_secure_password_detail)
    LinearLayout layoutDetail;
    @BindView(R.id.imv_secure_password_detail_image)
    ImageView imvDetail;
    @BindView(R.id.tv_secure_password_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_secure_password_detail_description)
    TextView tvDetailDesc;

    /**
     * Steps within a flow. STATE_OLD is used only for the first entry of FLAG_CHANGE, and
     * FLAG_AUTH never reads state.
     */
    private static final int STATE_SET = 10;
    private static final int STATE_CONFIRM = 11;
    private static final int STATE_OLD = 19;
    private int state;
    /**
     * First entry of the change flow, which is passed as the old PIN to changePinCode.
     */
    private String oldPinCode;
    /**
     * First of the two new-PIN entries, compared with the confirming entry; it is reset to an
     * empty string on a mismatch.
     */
    private String tempCode;
    private int flag;
    private SecurePasswordPresenter presenter;
    private SecurePasswordListener listener;
    /**
     * Handle for the keyboard listener. It is released and nulled in onDismiss, and stays null if
     * registration threw.
     */
    private Unregistrar keyboardUnregistrar;

    // Detail
    private int flagShowDetail;
    private String detailImage;
    private String detailTitle;
    private String detailDesc;

    /**
     * The dialog is made non-cancelable, so only the cancel button, keyboard hiding or a success
     * callback close it. The chained setters must follow this call before the dialog is shown.
     */
    public static SecurePasswordDialog newInstance() {
        SecurePasswordDialog fragment = new SecurePasswordDialog();
        fragment.setCancelable(false);
        return fragment;
    }

    public SecurePasswordDialog() {
        // Empty constructor
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext());
        if (savedInstanceState != null) {
            flag = savedInstanceState.getInt(KEY_FLAG);
            flagShowDetail = savedInstanceState.getInt(KEY_FLAG_SHOW_DETAIL);
            detailImage = savedInstanceState.getString(KEY_DETAIL_IMAGE);
            detailTitle = savedInstanceState.getString(KEY_DETAIL_TITLE);
            detailDesc = savedInstanceState.getString(KEY_DETAIL_DESC);
        }
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_FLAG, flag);
        outState.putInt(KEY_FLAG_SHOW_DETAIL, flagShowDetail);
        outState.putString(KEY_DETAIL_IMAGE, detailImage);
        outState.putString(KEY_DETAIL_TITLE, detailTitle);
        outState.putString(KEY_DETAIL_DESC, detailDesc);
    }

    /**
     * ButterKnife.bind must run after setContentView, because it looks up the views by id. It must
     * also run before setDetail and the text watcher, which both use the bound views.
     */
    private void initInstance(Dialog dialog) {
        presenter = new SecurePasswordPresenterImpl(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_secure_password);
        ButterKnife.bind(this, dialog);

        // If registration throws IllegalStateException, the stack trace is printed and the dialog
        // still opens, but without closing on keyboard hide.
        try {
            keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), isOpen -> {
                // Hiding the soft keyboard closes the whole dialog, since digits can only be
                // entered through the keyboard.
                if (!isOpen) {
                    dismiss();
                }
            });
        } catch (IllegalStateException ignore) {
            ignore.printStackTrace();
        }

        setDetail();

        edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Ignored
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignored
            }

            @Override
            public void afterTextChanged(Editable s) {
                switch (s.length()) {
                    case 1:
                        imvFirst.setImageResource(R.drawable.icon_secure_password_active);
                        imvSecond.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvThird.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvFourth.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvFifth.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvSixth.setImageResource(R.drawable.icon_secure_password_inactive);
                        break;
                    case 2:
                        imvFirst.setImageResource(R.drawable.icon_secure_password_active);
                        imvSecond.setImageResource(R.drawable.icon_secure_password_active);
                        imvThird.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvFourth.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvFifth.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvSixth.setImageResource(R.drawable.icon_secure_password_inactive);
                        break;
                    case 3:
                        imvFirst.setImageResource(R.drawable.icon_secure_password_active);
                        imvSecond.setImageResource(R.drawable.icon_secure_password_active);
                        imvThird.setImageResource(R.drawable.icon_secure_password_active);
                        imvFourth.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvFifth.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvSixth.setImageResource(R.drawable.icon_secure_password_inactive);
                        break;
                    case 4:
                        imvFirst.setImageResource(R.drawable.icon_secure_password_active);
                        imvSecond.setImageResource(R.drawable.icon_secure_password_active);
                        imvThird.setImageResource(R.drawable.icon_secure_password_active);
                        imvFourth.setImageResource(R.drawable.icon_secure_password_active);
                        imvFifth.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvSixth.setImageResource(R.drawable.icon_secure_password_inactive);
                        break;
                    case 5:
                        imvFirst.setImageResource(R.drawable.icon_secure_password_active);
                        imvSecond.setImageResource(R.drawable.icon_secure_password_active);
                        imvThird.setImageResource(R.drawable.icon_secure_password_active);
                        imvFourth.setImageResource(R.drawable.icon_secure_password_active);
                        imvFifth.setImageResource(R.drawable.icon_secure_password_active);
                        imvSixth.setImageResource(R.drawable.icon_secure_password_inactive);
                        break;
                    case 6:
                        imvFirst.setImageResource(R.drawable.icon_secure_password_active);
                        imvSecond.setImageResource(R.drawable.icon_secure_password_active);
                        imvThird.setImageResource(R.drawable.icon_secure_password_active);
                        imvFourth.setImageResource(R.drawable.icon_secure_password_active);
                        imvFifth.setImageResource(R.drawable.icon_secure_password_active);
                        imvSixth.setImageResource(R.drawable.icon_secure_password_active);
                        break;
                    default:
                        imvFirst.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvSecond.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvThird.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvFourth.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvFifth.setImageResource(R.drawable.icon_secure_password_inactive);
                        imvSixth.setImageResource(R.drawable.icon_secure_password_inactive);
                        break;
                }
                // Only an entry of exactly six characters is validated; a seventh character would
                // make all indicators inactive without validating.
                if (s.toString().length() == 6) {
                    validateFlag(s.toString());
                }
            }
        });

        // The title is chosen from flag: FLAG_AUTH and FLAG_CHANGE each get their own hard-coded
        // text, and every other flag gets the set-PIN text. The later titles come from string
        // resources instead.
        String title;
        if (this.flag == FLAG_AUTH) {
            title = "ใส่รหัสผ่าน";
        } else if (this.flag == FLAG_CHANGE) {
            title = "ใส่รหัสผ่านเดิม";
        } else {
            title = "ตั้งรหัสผ่าน";
        }
        tvTitle.setText(title);

        state = this.flag == FLAG_CHANGE ? STATE_OLD : STATE_SET;
    }

    /**
     * Glide loads detailImage into imvDetail even when the panel is hidden. The title and
     * description are set only when non-null, so otherwise the text from the layout stays.
     */
    private void setDetail() {
        layoutDetail.setVisibility(this.flagShowDetail == FLAG_SHOW_DETAIL ? View.VISIBLE : View.GONE);

        Glide.with(getContext())
                .load(detailImage)
                .apply(new RequestOptions().placeholder(R.drawable.image_gradient_background))
                .into(imvDetail);

        if (detailTitle != null) {
            tvDetailTitle.setText(detailTitle);
        }
        if (detailDesc != null) {
            tvDetailDesc.setText(detailDesc);
        }
    }

    /**
     * With a transparent window background the layout's own shape shows, and full width, content
     * height and bottom gravity anchor the dialog to the bottom of the screen.
     * SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the dialog opens.
     */
    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getAttributes().windowAnimations = R.style.BottomDialogAnimation;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    /**
     * Trace of FLAG_CHANGE: entry 111111 is stored in oldPinCode and state becomes STATE_SET.
     * Entry 222222 then goes to validateState as tempCode, and a second 222222 calls
     * changePinCode("222222", "111111").
     */
    private void validateFlag(String s) {
        if (this.flag == FLAG_AUTH) {
            presenter.validatePinCode(s);
        } else {
            if (this.flag == FLAG_CHANGE && state == STATE_OLD) {
                this.oldPinCode = s;
                edtPassword.getText().clear();
                tvTitle.setText(R.string.dialog_secure_password_set_password);
                state = STATE_SET;
            } else {
                validateState(s);
            }
        }
    }

    /**
     * On a match, state stays STATE_CONFIRM while the presenter works. If showError follows,
     * tempCode is kept, so the next six digits are again compared with it. On a mismatch the flow
     * returns to STATE_SET, so both new entries must be typed again.
     */
    private void validateState(String s) {
        if (state == STATE_SET) {
            tvTitle.setText(R.string.dialog_secure_password_confirm_password);
            this.tempCode = s;
            this.state = STATE_CONFIRM;
            edtPassword.getText().clear();
        } else if (state == STATE_CONFIRM) {
            if (s.equals(this.tempCode)) {
                if (this.flag == FLAG_CHANGE) {
                    presenter.changePinCode(s, this.oldPinCode);
                } else {
                    presenter.setPinCode(s);
                }
            } else {
                this.state = STATE_SET;
                this.tempCode = "";
                tvTitle.setText(R.string.dialog_secure_password_confirm_password_not_same);
                edtPassword.getText().clear();
            }
        }
    }

    /**
     * These values are read when the dialog is created. Setting flag later still changes the
     * branch taken in validateFlag, but not the title or the starting state.
     */
    public SecurePasswordDialog setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public SecurePasswordDialog setListener(SecurePasswordListener listener) {
        this.listener = listener;
        return this;
    }

    public SecurePasswordDialog setFlagShowDetail(int flagShowDetail) {
        this.flagShowDetail = flagShowDetail;
        return this;
    }

    public SecurePasswordDialog setDetailImage(String detailImage) {
        this.detailImage = detailImage;
        return this;
    }

    public SecurePasswordDialog setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
        return this;
    }

    public SecurePasswordDialog setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
        return this;
    }

    /**
     * Dismissing here also reaches listener.onDismiss through onDismiss.
     */
    @OnClick(R.id.tv_secure_password_cancel)
    void onCancelClicked() {
        dismiss();
    }

    @Override
    public void setPinCodeSuccess() {
        if (this.listener != null && this.flag == FLAG_SET) {
            this.listener.onSuccess();
        }
        dismiss();
    }

    @Override
    public void verifySuccess() {
        if (this.listener != null) {
            this.listener.onSuccess();
        }
        dismiss();
    }

    @Override
    public void showError(String message) {
        edtPassword.getText().clear();
        tvTitle.setText(message);
        YoYo.with(Techniques.Shake).duration(500).playOn(layoutPasswordIndicator);
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(300);
            }
        }
    }

    /**
     * onSuccess is always followed by onDismiss, because dismiss runs right after it.
     */
    public interface SecurePasswordListener {
        void onSuccess();

        void onDismiss();
    }
}
