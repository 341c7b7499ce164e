/*
 * Shows the OTP entry screen for a forgotten password or PIN and sends the typed code to
 * ConfirmOtpPresenterImpl for checking. The type, flag and member id come from the host intent:
 * the flag picks which presenter call is used, and the type picks the title and what happens after
 * success. A PIN success closes the screen with RESULT_OK. A password success opens
 * ResetPasswordActivity and closes this screen only once that activity returns RESULT_OK. The
 * confirm button is enabled only while the code is exactly six characters long.
 */
package th.co.fenlanor.myliving.app.otp.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.manage.resetpassword.activity.ResetPasswordActivity;
import th.co.fenlanor.myliving.app.account.manage.resetpassword.fragment.view.ResetPasswordFragment;
import th.co.fenlanor.myliving.app.otp.fragment.presenter.ConfirmOtpPresenter;
import th.co.fenlanor.myliving.app.otp.fragment.presenter.ConfirmOtpPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.custom.MyTextWatcher;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.utilities.AppConst;

public class ConfirmOtpFragment extends BaseFragment implements ConfirmOtpFragmentView {
    public final static String TAG = ConfirmOtpFragment.class.getSimpleName();

    @BindView(R.id.edt_otp) EditText edtOtp;
    @BindView(R.id.tv_confirm_otp) TextView tvConfirm;
    @BindView(R.id.tv_confirm_otp_email) TextView tvEmail;
    @BindView(R.id.action_bar_confirm_otp)
    MyActionBar actionBar;

    private ConfirmOtpPresenter presenter;

    /**
     * 1 = forget password
     * 2 = forget pin code
     */
    private int type;

    public ConfirmOtpFragment() {
    }

    public static ConfirmOtpFragment newInstance() {
        ConfirmOtpFragment fragment = new ConfirmOtpFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the ResetPasswordActivity launch in verifySuccess, so a
        // completed reset also finishes this screen with RESULT_OK; cancelled or other results
        // leave it open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            finishWithResultOk();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_otp, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View view) {
        ButterKnife.bind(this, view);
        // Any type other than VERIFY_OTP_TYPE_PASSWORD gets the PIN code title.
        type = getIntent().getIntExtra("type", 0);
        actionBar.setActivity(getActivity())
                .setTitle(getString(type == AppConst.VERIFY_OTP_TYPE_PASSWORD ?
                        R.string.fragment_confirm_otp_header_message_forgot_password : R.string
                        .fragment_confirm_otp_header_message_forgot_pin_code));
        presenter = new ConfirmOtpPresenterImpl(this);
        tvEmail.setText(getBundle().getString("email", ""));
        // A length of 6 enables the button in blue; 5 or 7 characters disable it and turn it gray.
        edtOtp.addTextChangedListener(new MyTextWatcher(text -> enableConfirmButton(text.length() == 6)));
    }

    @OnClick(R.id.tv_confirm_otp)
    void onConfirmOtpClicked() {
        // Loading stays until verifySuccess or showError dismisses it.
        showLoadingIntermediate();
        if(getIntent().getIntExtra("flag", 0) == ResetPasswordFragment.FLAG_UN_AUTHENTICATION) {
            // A missing member_id extra is sent as 0.
            presenter.unAuthenticationVerifyOtp(getIntent().getIntExtra("member_id", 0),
                    edtOtp.getText().toString(), type);
        }else {
            presenter.verifyOtp(edtOtp.getText().toString(), type);
        }
    }

    @Override
    public void verifySuccess() {
        dismissLoadingIntermediate();
        // Types matching neither constant only dismiss the loading indicator.
        if (type == AppConst.VERIFY_OTP_TYPE_PIN_CODE) {
            finishWithResultOk();
        } else if (type == AppConst.VERIFY_OTP_TYPE_PASSWORD){
            Intent intent = new Intent(context, ResetPasswordActivity.class);
            // Forwards flag and member_id so the reset screen can choose the same path this screen
            // used.
            intent.putExtra("flag", getIntent().getIntExtra("flag", 0));
            intent.putExtra("member_id", getIntent().getIntExtra("member_id", 0));
            startActivityForResult(intent, 100);
            playDefaultTransition();
        }
    }

    @Override
    public void showError(String message) {
        dismissLoadingIntermediate();
        // Without a fragment manager, for example when the fragment is not attached to an
        // activity, the error is not shown, though loading is already dismissed.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    private void enableConfirmButton(boolean isEnable) {
        tvConfirm.setEnabled(isEnable);
        int backgroundColor = isEnable ? R.color.blue_ocean : R.color.gray;
        tvConfirm.setBackgroundColor(getColor(backgroundColor));
    }

    private void finishWithResultOk() {
        // Sets an empty result intent, so callers learn only that the result was RESULT_OK.
        setResult(Activity.RESULT_OK, new Intent());
        finishWithDefaultTransition();
    }
}
