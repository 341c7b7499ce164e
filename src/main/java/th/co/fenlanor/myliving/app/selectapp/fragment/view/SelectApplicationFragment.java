/*
 * A screen where the user picks one of two apps, "L" or "S", by tapping a layout. Each tap updates
 * the local appSelect and the session current app, then swaps the icons so the chosen one looks
 * selected. Continue with "L" pushes LoginDialogFragment onto the back stack of the hosting
 * activity's container. Continue with "S" starts MainMyServiceActivity. Views and clicks are wired
 * by ButterKnife through SelectApplicationFragment_ViewBinding.
 */
package th.co.fenlanor.myliving.app.selectapp.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.login.fragment.view.LoginDialogFragment;
import th.co.fenlanor.myliving.app.selectapp.fragment.presenter.SelectApplicationPresenter;
import th.co.fenlanor.myliving.app.selectapp.fragment.presenter.SelectApplicationPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.elvebex.myservice.app.mainmyservice.activity.MainMyServiceActivity;

public class SelectApplicationFragment extends BaseFragment implements SelectApplicationView{


    @BindView(R.id.imgAppLiving)
    ImageView imgAppLiving;
    @BindView(R.id.imgAppService)
    ImageView imgAppService;
    /**
     * This holds the Unbinder from the bind in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;

    public static final String TAG = SelectApplicationFragment.class.getSimpleName();
    private SelectApplicationPresenter presenter;

    private String appSelect;

    /**
     * The arguments bundle is empty; it exists only so the fragment always has arguments.
     */
    public static SelectApplicationFragment newInstance() {

        SelectApplicationFragment selectApplicationFragment = new SelectApplicationFragment();

        Bundle bundle = new Bundle();
        selectApplicationFragment.setArguments(bundle);

        return selectApplicationFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_select_application, container, false);
        // initInstances binds the views itself before loading icons, so the image fields are set
        // even though the Unbinder kept below comes from a later bind.
        initInstances(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initInstances(View view) {
        ButterKnife.bind(this, view);
        presenter = new SelectApplicationPresenterImpl(this);
        // Each new view starts at "L", but the session current app is not reset here. The session
        // keeps its previous value until the user taps a choice.
        appSelect = "L";
        deplayIconApp();
    }

    /**
     * "L" highlights the living icon; any other value highlights the service icon and normalises
     * appSelect to "S".
     */
    private void deplayIconApp(){
        if (appSelect.equals("L")){

            Glide.with(getActivity()).load(getResources().getDrawable(R.drawable.icon_selected_my_living)).into(imgAppLiving);
            Glide.with(getActivity()).load(getResources().getDrawable(R.drawable.icon_select_my_services)).into(imgAppService);
            appSelect = "L";
        }else {
            Glide.with(getActivity()).load(getResources().getDrawable(R.drawable.icon_selected_my_services)).into(imgAppService);
            Glide.with(getActivity()).load(getResources().getDrawable(R.drawable.icon_select_my_living)).into(imgAppLiving);
            appSelect = "S";
        }
    }

    @Override
    public void showError(String message) {
        // Any loading indicator is dismissed first so it does not stay over the alert. The dialog
        // is shown only while a fragment manager is available.
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; unbinding a second time throws.
        unbinder.unbind();
    }

    @OnClick({R.id.laySelectMyLiving, R.id.laySelectMyService, R.id.btnContinue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.laySelectMyLiving:
                // The local choice and the session are updated together, so the activity's next
                // launch can route a signed-in "S" user straight to services.
                appSelect = "L";
                AppSession.getInstance().setCurrentApp("L");
                deplayIconApp();
                break;
            case R.id.laySelectMyService:
                appSelect = "S";
                AppSession.getInstance().setCurrentApp("S");
                deplayIconApp();
                break;


            case R.id.btnContinue:
                // The "stateBack" argument tells the login fragment it came from the "L" choice.
                // The login fragment is added under LoginDialogFragment.TAG, which the activity's
                // onActivityResult uses to find it. The "S" path starts the service activity
                // without finishing this one.
                if (appSelect.equals("L")){
                    LoginDialogFragment loginDialogFragment =
                            LoginDialogFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("stateBack","L");
                    loginDialogFragment.setArguments(bundle);
                    getFragmentManager().beginTransaction()
                            .add(R.id.content_container, loginDialogFragment, LoginDialogFragment.TAG)
                            .addToBackStack(LoginDialogFragment.TAG)
                            .commit();

                }else {
                    startActivity(new Intent(getActivity(), MainMyServiceActivity.class));
                }
                break;
        }
    }
}
