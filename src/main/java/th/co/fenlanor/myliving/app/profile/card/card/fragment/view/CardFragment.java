/*
 * Shows the card form in add or update mode, chosen by the "mode" intent extra, and hands saving
 * to CardPresenterImpl. Setup binds the views and wires the validation and formatting watchers. In
 * update mode it also fills and locks the fields an update cannot change. A save click parses the
 * MM/YY expiry and calls createCard or updateCard. The presenter answers through the CardView
 * methods, which close the loading indicator and either finish with RESULT_OK or show an alert.
 */
package th.co.fenlanor.myliving.app.profile.card.card.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.omise.android.CardNumber;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.profile.card.card.fragment.presetner.CardPresenter;
import th.co.fenlanor.myliving.app.profile.card.card.fragment.presetner.CardPresenterImpl;
import th.co.fenlanor.myliving.app.profile.term.persenter.view.TermFragment;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.custom.CardExpireDateFormatting;
import th.co.fenlanor.myliving.components.custom.CardNumberTextWatcherFormatting;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class CardFragment extends BaseFragment implements CardView {
    public static final String TAG = TermFragment.class.getSimpleName();
    /**
     * Values read from the "mode" extra; onSaveCardDetailClicked acts only for these two.
     */
    public static final int MODE_ADD = 100;
    public static final int MODE_UPDATE = 101;

    @BindView(R.id.edt_card_detail_holder_name)
    TextInputEditText edtCardHolderName;
    @BindView(R.id.edt_card_detail_number)
    TextInputEditText edtCardNumber;
    @BindView(R.id.edt_card_detail_expire_date)
    TextInputEditText edtExpireDate;
    @BindView(R.id.edt_card_detail_cvv)
    TextInputEditText edtCvv;
    @BindView(R.id.action_bar_card_detail)
    MyActionBar actionBar;
    @BindView(R.id.tv_save_card_detail)
    TextView tvSaveCardDetail;

    private CardPresenter presenter;

    private int mode;

    /**
     * The arguments Bundle is empty, because mode and expiry are read from the host intent during
     * setup.
     */
    public static CardFragment newInstance() {
        CardFragment fragment = new CardFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_card_detail, container, false);
        initInstances(rootView);

        return rootView;
    }

    public void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);
        // The context comes from BaseFragment, and the presenter reads the public card key from
        // it.
        presenter = new CardPresenterImpl(this, context);

        mode = getIntent().getIntExtra("mode", 0);

        actionBar.setActivity(getActivity());
        // Watchers are attached before the update-mode setText calls, so prefilled text runs
        // through validation and formatting just like typed text.
        presenter.addValidateInputObserver(edtCardHolderName, edtCardNumber, edtExpireDate, edtCvv);
        // AllCaps uppercases the holder name whether it is typed or set in code.
        edtCardHolderName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edtExpireDate.addTextChangedListener(new CardExpireDateFormatting());
        edtCardNumber.addTextChangedListener(new CardNumberTextWatcherFormatting());

        actionBar.setActivity(getActivity());

        // Update mode prefills the form and locks the card number and CVV, which updateCard never
        // sends.
        if(mode == MODE_UPDATE){
            String.valueOf(getIntent().getIntExtra("expire_year", 0));
            actionBar.setTitle(getString(R.string.fragment_card_detail_header_message_update));
            edtCardHolderName.setText(getBundle().getString("name", ""));
            edtCardHolderName.setSelection(edtCardHolderName.getText().length());

            // Shows only the stored last digits, or "XXXX" when they are absent; TYPE_NULL keeps
            // the soft keyboard from opening on the field.
            edtCardNumber.setText(getBundle().getString("last_digits", "XXXX"));
            edtCardNumber.setEnabled(false);
            edtCardNumber.setInputType(InputType.TYPE_NULL);

            // A three-character placeholder, which satisfies the presenter's CVV length check.
            edtCvv.setText("...");
            edtCvv.setEnabled(false);
            edtCvv.setInputType(InputType.TYPE_NULL);

            // Rebuilds MM/YY from the extras, e.g. month 3 and year 25 give "03/25"; a missing
            // extra becomes 00.
            edtExpireDate.setText(String.format(new Locale("th"), "%02d/%02d",
                    getIntent().getIntExtra("expire_month",0),
                    getIntent().getIntExtra("expire_year", 0)));
        }
    }

    @OnClick(R.id.tv_save_card_detail)
    void onSaveCardDetailClicked() {
        // The loading indicator stays up until onSaveCardSuccess or showError dismisses it.
        showLoadingIntermediate();
        if(mode == MODE_ADD){
            String expDate = edtExpireDate.getText().toString();
            // "08/27" splits into "08" and "27", which parse to 8 and 27, so the year is passed as
            // the two digits typed.
            String[] date = expDate.split("/");
            // CardNumber.normalize strips the display formatting from the number before it is
            // sent.
            presenter.createCard(
                    CardNumber.normalize(edtCardNumber.getText().toString()),
                    edtCardHolderName.getText().toString(),
                    Integer.valueOf(date[0]),
                    Integer.valueOf(date[1]),
                    edtCvv.getText().toString()
            );
        } else if (mode == MODE_UPDATE){
            String expDate = edtExpireDate.getText().toString();
            String[] date = expDate.split("/");
            presenter.updateCard(
                    getBundle().getString("card_id", ""),
                    Integer.valueOf(date[0]),
                    Integer.valueOf(date[1]),
                    edtCardHolderName.getText().toString()
            );
        }
    }

    @Override
    public void onSaveCardSuccess() {
        dismissLoadingIntermediate();
        // Reports success to the caller with an empty result intent before closing the screen.
        setResult(Activity.RESULT_OK, new Intent());
        finishWithDefaultTransition();
    }

    @Override
    public void setButtonEnable(boolean enable) {
        tvSaveCardDetail.setEnabled(enable);
        tvSaveCardDetail.setBackgroundColor(getColor(enable ? R.color.blue_ocean : R.color.gray));
    }

    @Override
    public void showError(String message) {
        dismissLoadingIntermediate();
        // The alert is shown only while a fragment manager is available, but the loading indicator
        // is dismissed either way.
        if (getFragmentManager() != null) {
            MyAlertDialog
                    .newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }
}
