/*
 * Shows a service's terms and conditions and lets the user go on to choosing a service type. When
 * the view is created it binds views, reads the service id and image from the host activity's
 * intent extras, and asks ServiceRepository for the terms. The callback either fills in the title
 * and HTML body or reports an error. Confirming hands the loaded TermAndPackage and the image to
 * RequestServiceActivity, so a confirm tap does nothing until a response has arrived.
 */
package th.co.elvebex.myservice.app.termandcondition.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.requestservice.activity.RequestServiceActivity;
import th.co.elvebex.myservice.manager.http.api.ServiceRepository;
import th.co.elvebex.myservice.manager.http.listener.RepositoryCallback;
import th.co.elvebex.myservice.pojo.dao.termandpackage.TermAndPackage;
import th.co.elvebex.myservice.pojo.response.GetTermAndPackageResponse;

public class TermAndConditionFragment extends BaseFragment {
    public static final String TAG = TermAndConditionFragment.class.getSimpleName();

    @BindView(R.id.layout_action_bar)
    MyActionBar actionBar;

    @BindView(R.id.tv_term_and_condition_detail)
    TextView tvTermDetail;

    @BindView(R.id.btnConfirmTerm)
    Button btnConfirmTerm;

    private ServiceRepository serviceRepository;
    /**
     * Stays null until setupTerm runs, and confirmTerm checks it to ignore taps made before the
     * data has loaded.
     */
    private TermAndPackage termAndPackage;
    private String image;

    int serviceId;

    /**
     * The argument bundle is empty, because the service id and image come from the activity intent
     * instead.
     */
    public static TermAndConditionFragment newInstance() {
        TermAndConditionFragment termAndConditionFragment = new TermAndConditionFragment();
        Bundle args = new Bundle();
        termAndConditionFragment.setArguments(args);
        return termAndConditionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_term_and_condition, container, false);
        initInstances(view);
        return view;
    }

    /**
     * Binding must come first, since actionBar is used on the next line and the callback later
     * writes into the bound views.
     */
    private void initInstances(View view) {
        ButterKnife.bind(this, view);
        actionBar.setActivity(getActivity());
        serviceRepository = new ServiceRepository();
        // getExtras() must return a bundle here, and the key matches the one
        // TermAndConditionActivity writes; a missing int reads as 0.
        serviceId = getIntent().getExtras().getInt("service.extra.DATA");
        image=getIntent().getStringExtra("image");
        serviceRepository.termAndPackage(serviceId, termAndConditionCallback);

    }

    private RepositoryCallback<GetTermAndPackageResponse> termAndConditionCallback
            = new RepositoryCallback<GetTermAndPackageResponse>() {

        @Override
        public void onPreExecute() {
        }


        @Override
        public void onPostExecute() {
        }

        @Override
        public void onSuccess(GetTermAndPackageResponse termAndPackageResponse) {
            // A null body is treated as an error: the user sees a toast and the host activity
            // closes.
            if (termAndPackageResponse != null) {
                setupTerm(termAndPackageResponse);
            } else {
                Toast.makeText(getActivity(), getString(R.string.text_alert_error), Toast.LENGTH_LONG).show();
                getActivity().finish();
            }
        }

        @Override
        public void onFailure(Throwable throwable) {

            // On failure the screen stays open behind an error dialog instead of finishing.
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    };

    /**
     * Keeps the data part of the response, shows the service name as the title, and renders the
     * term text through Html.fromHtml so its tags become styled text.
     */
    public void setupTerm(GetTermAndPackageResponse termAndPackage){
        this.termAndPackage=termAndPackage.getData();
        actionBar.setTitle(termAndPackage.getData().getServiceDetail().getServiceName());
        tvTermDetail.setText(Html.fromHtml(termAndPackage.getData().getServiceDetail().getTermHtml()));
    }

    @OnClick(R.id.btnConfirmTerm)
    void confirmTerm() {
        if(termAndPackage!=null){
            RequestServiceActivity.selectTypeService(getActivity(), termAndPackage,image);
            playDefaultTransition();
        }
    }

}
