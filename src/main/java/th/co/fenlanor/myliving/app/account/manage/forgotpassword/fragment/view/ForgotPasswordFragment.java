/*
 * Forgot-password screen. The user types an email, and confirm is enabled only while the text
 * matches Android's email pattern. Confirm shows loading and hands the email to the presenter,
 * which calls back either navigateToVerifyOtp or showError, each of which dismisses the loading
 * first. Success opens ConfirmOtpActivity for a result with request code 100. When that activity
 * returns RESULT_OK under the same code, this screen finishes too.
 */
package th.co.fenlanor.myliving.app.account.manage.forgotpassword.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.manage.forgotpassword.fragment.presenter.ForgotPasswordPresenter;
import th.co.fenlanor.myliving.app.account.manage.forgotpassword.fragment.presenter.ForgotPasswordPresenterImpl;
import th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.view.ResetPasswordFragment;
import th.co.fenlanor.myliving.app.otp.activity.ConfirmOtpActivity;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.custom.MyTextWatcher;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.utilities.AppConst;

public class ForgotPasswordFragment extends BaseFragment implements ForgotPasswordView {
    public static final String TAG = ForgotPasswordFragment.class.getSimpleName();

    @BindView(R.id.action_bar_forgot_password)
    MyActionBar actionBar;

    @BindView(R.id.edt_forgot_password_email)
    EditText edtEmail;

    @BindView(R.id.tv_forgot_password_confirm)
    TextView tvConfirm;

    private ForgotPasswordPresenter presenter;

    public static ForgotPasswordFragment newInstance() {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code passed in navigateToVerifyOtp; any other code, or a
        // cancelled result, leaves this screen open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            finishWithDefaultTransition();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View view) {
        // Binding must come before the actionBar and edtEmail calls below, because those fields
        // stay null until bound.
        ButterKnife.bind(this, view);
        presenter = new ForgotPasswordPresenterImpl(this);
        // The action bar's negative action hides the keyboard before finishing, so the keyboard
        // does not linger over the transition.
        actionBar.setTitle(getString(R.string.fragment_forgot_password_header_message))
                .setActivity(getActivity())
                .setNegativeListener(() -> {
                    hideSoftInputKeyboard();
                    finishWithDefaultTransition();
                });
        edtEmail.addTextChangedListener(new MyTextWatcher(text -> setConfirmButtonEnable(!TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches()))
        );
    }

    @OnClick(R.id.tv_forgot_password_confirm)
    void onConfirmClicked() {
        // The loading shown here is dismissed only in navigateToVerifyOtp or showError, so the
        // presenter must call one of them.
        showLoadingIntermediate();
        presenter.forgotPassword(edtEmail.getText().toString());
    }

    private void setConfirmButtonEnable(boolean isEnable) {
        tvConfirm.setEnabled(isEnable);
        // The background swaps between blue_ocean and gray to mirror the enabled state, since the
        // button's colour is not driven by the enabled flag alone.
        tvConfirm.setBackgroundColor(getColor(isEnable ? R.color.blue_ocean : R.color.gray));
    }

    @Override
    public void navigateToVerifyOtp(int memberId) {
        dismissLoadingIntermediate();
        // Passes the OTP type, member id, unauthenticated flag and the email as it reads at this
        // moment to the OTP screen.
        Intent intent = new Intent(context, ConfirmOtpActivity.class);
        intent.putExtra("type", AppConst.VERIFY_OTP_TYPE_PASSWORD);
        intent.putExtra("member_id", memberId);
        intent.putExtra("flag", ResetPasswordFragment.FLAG_UN_AUTHENTICATION);
        intent.putExtra("email", edtEmail.getText().toString());
        // The outcome comes back through onActivityResult, where RESULT_OK closes this screen.
        startActivityForResult(intent, 100);
        playDefaultTransition();
    }

    @Override
    public void showError(String message) {
        dismissLoadingIntermediate();
        // getFragmentManager returns null once the fragment is detached, for example if the reply
        // arrives after leaving the screen; the dialog is then skipped, but the loading has
        // already been dismissed.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }
}
