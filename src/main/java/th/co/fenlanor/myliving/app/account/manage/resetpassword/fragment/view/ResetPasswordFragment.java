/*
 * Shows the password form in one of three modes, read from the hosting activity's intent extra
 * "flag": change, forgot, or member id. It binds its views with ButterKnife, creates the
 * presenter, and gives it the fields so validation can switch the confirm button through
 * setButtonEnable. A confirm click shows a loading indicator and picks the presenter call by mode.
 * The presenter answers through the ResetPasswordView callbacks, each of which dismisses the
 * indicator before showing a dialog or finishing.
 */
package th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.presenter.ResetPasswordPresenter;
import th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.presenter.ResetPasswordPresenterImpl;
import th.co.fenlanor.myliving.app.profile.term.persenter.view.TermFragment;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class ResetPasswordFragment extends BaseFragment implements ResetPasswordView {

    /**
     * Built from TermFragment's simple name, so this tag string equals that fragment's.
     */
    public static final String TAG = TermFragment.class.getSimpleName();
    /**
     * Any other flag value, including the default 0, hides the old-password row, shows the forgot
     * title, and makes confirm do nothing.
     */
    public static final int FLAG_CHANGE = 100;
    public static final int FLAG_FORGOT = 101;
    public static final int FLAG_UN_AUTHENTICATION = 109;

    @BindView(R.id.lay_reset_password_old_password)
    LinearLayout layOldPassword;
    @BindView(R.id.edt_reset_password_old_password)
    EditText edtOldPassword;
    @BindView(R.id.edt_reset_password_new_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_reset_password_confirm_password)
    EditText edtConfirmPassword;

    @BindView(R.id.tv_confirm_reset_password)
    TextView tvConfirm;
    @BindView(R.id.action_bar_reset_password)
    MyActionBar actionBar;
    @BindView(R.id.tv_error_password)
    TextView tvErrorPassword;

    private int flag;

    private ResetPasswordPresenter presenter;

    /**
     * The arguments bundle stays empty; the mode comes from the activity intent instead.
     */
    public static ResetPasswordFragment newInstance() {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        initInstances(view);
        return view;
    }

    public void initInstances(View view) {
        ButterKnife.bind(this, view);

        // A missing "flag" extra reads as 0.
        flag = getIntent().getIntExtra("flag", 0);
        actionBar.setActivity(getActivity())
                .setTitle(getString(flag == FLAG_CHANGE
                        ? R.string.fragment_reset_password_header_message_change
                        : R.string.fragment_reset_password_header_message_forgot));

        // The presenter must exist before its watchers are attached, and this runs again on every
        // view creation.
        presenter = new ResetPasswordPresenterImpl(this);
        presenter.addValidateInputObserver(edtOldPassword, edtNewPassword, edtConfirmPassword, flag);

        // The old-password row is hidden outside change mode, matching the presenter, which leaves
        // its old-password flag true there.
        int visibility = flag == FLAG_CHANGE ? View.VISIBLE : View.GONE;
        layOldPassword.setVisibility(visibility);
    }

    @OnClick(R.id.tv_confirm_reset_password)
    void onConfirmClicked() {
        if (flag == FLAG_CHANGE) {
            showLoadingIntermediate();
            presenter.changePassword(edtOldPassword.getText().toString(), edtNewPassword.getText().toString());
        } else if (flag == FLAG_FORGOT) {
            showLoadingIntermediate();
            presenter.setPassword(edtNewPassword.getText().toString());
        } else if (flag == FLAG_UN_AUTHENTICATION) {
            showLoadingIntermediate();

            // A missing "member_id" extra is sent as 0.
            presenter.setPasswordWithoutAuthentication(
                    edtNewPassword.getText().toString(),
                    getIntent().getIntExtra("member_id", 0)
            );
        }
    }

    @Override
    public void setButtonEnable(boolean isEnable) {
        tvConfirm.setEnabled(isEnable);
        // Colour mirrors the enabled state: blue when enabled, gray when not.
        tvConfirm.setBackgroundColor(getColor(isEnable ? R.color.blue_ocean : R.color.gray));
    }

    @Override
    public void setValidatePassword(boolean isValidPassword, String messageError) {
        // The message is hidden first and shown with new text only when invalid, so a stale
        // message never stays after the password becomes valid.
        tvErrorPassword.setVisibility(View.GONE);
        if(!isValidPassword) {
            tvErrorPassword.setVisibility(View.VISIBLE);
            tvErrorPassword.setText(messageError);
        }
    }

    @Override
    public void setAlertEditText(EditText editText, boolean isAlert) {
        // Alert uses the red-bordered drawable; otherwise the field background is plain white.
        int background = isAlert ? R.drawable.bg_white_border_red : R.color.white;
        editText.setBackgroundResource(background);
    }

    @Override
    public void resetPasswordSuccess() {
        dismissLoadingIntermediate();
        // With no fragment manager, no dialog is shown and the screen stays open.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("สำเร็จ")
                    .setContent("เปลี่ยนรหัสผ่านเรียบร้อย")
                    .setPositiveListener(() -> {
                        // RESULT_OK reaches the caller only after the positive button of the
                        // dialog is pressed.
                        setResult(Activity.RESULT_OK, new Intent());
                        finishWithDefaultTransition();
                    })
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void changePasswordSuccess() {
        dismissLoadingIntermediate();

        // Change mode finishes at once, with no dialog and no result set.
        finishWithDefaultTransition();
    }

    @Override
    public void showError(String messageError) {
        dismissLoadingIntermediate();
        // With no fragment manager, no error dialog is shown.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(messageError)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }
}
