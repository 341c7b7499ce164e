/*
 * Shows a screen for choosing between Thai and English, with a tick image marking the language
 * stored in AppSession. Tapping a row stores the language code in AppSession, puts the matching
 * Locale into the resources configuration, refreshes the tick and shows a loading indicator. After
 * a two-second delay it restarts ResidentActivity in a fresh task. The handler and runnable fields
 * hold that pending restart so onDestroy can cancel it. The presenter is built but never called in
 * this class.
 */
package th.co.fenlanor.myliving.app.language.fragment.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Locale;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.language.fragment.presenter.ChangeLanguagePresenter;
import th.co.fenlanor.myliving.app.language.fragment.presenter.ChangeLanguagePresenterImpl;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;

public class ChangeLanguageFragment extends BaseFragment implements ChangeLanguageView {

    public static final String TAG = ChangeLanguageFragment.class.getSimpleName();

    private ChangeLanguagePresenter changeLanguagePresenter;

    @BindView(R.id.imvSelectTH) ImageView imvSelectTH;

    @BindView(R.id.layLanguageTH) LinearLayout layLanguageTH;

    @BindView(R.id.imvSelectEN) ImageView imvSelectEN;

    @BindView(R.id.layLanguageEN) LinearLayout layLanguageEN;

    /**
     * This id comes from a different R class than the other bindings here; the generated binder
     * looks it up the same way.
     */
    @BindView(th.co.fenlanor.myspace.app.R.id.layout_action_bar)
    MyActionBar layoutActionBar;

    Unbinder unbinder;

    private Handler handler;

    private Runnable runnable;

    public static ChangeLanguageFragment newInstance() {
        ChangeLanguageFragment fragment = new ChangeLanguageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    public ChangeLanguageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_change_language, container, false);
        // initInstances binds the views itself, because it needs layoutActionBar before the bind
        // call on the next line runs.
        initInstances(view);
        // Only this Unbinder is kept, and onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // handler stays null until a language row has been tapped, so with no pending restart
        // there is nothing to cancel.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    private void initInstances(View rootView) {
        ButterKnife.bind(this,rootView);
        changeLanguagePresenter = new ChangeLanguagePresenterImpl(this);

        layoutActionBar.setActivity(getActivity());

        displayCurrentLanguage();
    }


    /**
     * Any stored value other than exactly "TH", including "EN", shows the English tick; a null
     * language would throw at equals.
     */
    private void displayCurrentLanguage() {
        L.e("Current Language : " + AppSession.getInstance().getAppLanguage());

        String currentLang = AppSession.getInstance().getAppLanguage();
        layoutActionBar.setTitle(getString(R.string.fragment_personal_menu_change_password));

        // Only one tick is visible at a time, because the other image is set to GONE.
        if (currentLang.equals("TH")) {
            imvSelectTH.setVisibility(View.VISIBLE);
            imvSelectEN.setVisibility(View.GONE);
        } else {
            imvSelectTH.setVisibility(View.GONE);
            imvSelectEN.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String errorMsg) {
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(errorMsg)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.layLanguageTH)
    public void onLayLanguageTHClicked() {
        // The order matters: the session value is saved first, so the displayCurrentLanguage call
        // below reads the new code.
        AppSession.getInstance().setAppLanguage("TH");
        Configuration config = new Configuration();
        config.locale = new Locale("th");
        getResources().updateConfiguration(config, null);
        this.onCreate(null);
        displayCurrentLanguage();
        showLoadingIntermediate();
        moveToMainPage();
    }

    /**
     * Each tap makes a new Handler and Runnable and overwrites the fields, so onDestroy can cancel
     * only the most recent pending restart.
     */
    private void moveToMainPage() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                dismissLoadingIntermediate();
                Intent i = new Intent(context, ResidentActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the current back stack, so every screen
                // is rebuilt under the new locale.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
                playDefaultTransition();
            }
        };
        // The 2000 ms delay keeps the loading indicator on screen before the restart.
        handler.postDelayed(runnable,2000);
    }

    @OnClick(R.id.layLanguageEN)
    public void onLayLanguageENClicked() {
        // Same flow as the Thai row, using the "EN" code and Locale.ENGLISH.
        AppSession.getInstance().setAppLanguage("EN");
        Configuration config = new Configuration();
        config.locale = Locale.ENGLISH;
        getResources().updateConfiguration(config, null);
        displayCurrentLanguage();
        showLoadingIntermediate();
        moveToMainPage();
    }
}
