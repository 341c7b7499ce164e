/*
 * Shows a success screen inflated from a layout, with a close button that sends the user back to
 * the main service activity. onCreateView inflates the layout, then initInstances binds the views
 * and builds the presenter, so click handling is wired before the view is returned. Errors
 * reported through the view interface first dismiss any loading indicator and then show an alert
 * dialog when a fragment manager is available.
 */
package th.co.elvebex.myservice.app.locollife.success.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.success.fragment.presenter.CreateOrderSuccessPresenter;
import th.co.elvebex.myservice.app.locollife.success.fragment.presenter.CreateOrderSuccessPresenterImpl;
import th.co.elvebex.myservice.app.mainmyservice.activity.MainMyServiceActivity;

public class CreateOrderSuccessFragment extends BaseFragment implements CreateOrderSuccessView {

    public static final String TAG = CreateOrderSuccessFragment.class.getSimpleName();
    private CreateOrderSuccessPresenter presenter;

    /**
     * Attaches an empty argument Bundle, so no values are passed in when the fragment is created.
     */
    public static CreateOrderSuccessFragment newInstance() {
        CreateOrderSuccessFragment fragment = new CreateOrderSuccessFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_create_order_success, container, false);
        initInstances(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initInstances(View view) {

        // Binding must come after inflation, because the generated binding looks up btnClose in
        // this view and throws if it is absent.
        ButterKnife.bind(this, view);

        presenter = new CreateOrderSuccessPresenterImpl(this);
    }

    @Override
    public void showError(String error) {
        // Dismissing the loading indicator first keeps it from staying over the alert.
        dismissLoadingIntermediate();
        // getFragmentManager returns null when the fragment is not attached, and in that case the
        // error is silently not shown.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(error)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @OnClick(R.id.btnClose)
    public void onViewClicked() {
        // Return to the main screen as the root of a fresh task
        Intent intent = new Intent(getActivity(), MainMyServiceActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK; existing activities in the task are
        // removed, so back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
