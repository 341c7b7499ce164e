/*
 * Shows one module's service choices. onCreateView binds the views and reads the module id from
 * the host activity's intent. It then asks ServiceRepository for the module detail. When the
 * detail arrives, the callback fills the title and banner and attaches a three-column grid of
 * services. Tapping a service opens TermAndConditionActivity with that service's id and image. A
 * null response shows a toast and finishes the screen, and a failure shows an alert dialog. Both
 * callbacks do nothing once the fragment has no activity.
 */
package th.co.elvebex.myservice.app.chooseservice.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.chooseservice.fragment.adapter.ChooseServiceAdapter;
import th.co.elvebex.myservice.app.termandcondition.activity.TermAndConditionActivity;
import th.co.elvebex.myservice.manager.http.api.ServiceRepository;
import th.co.elvebex.myservice.manager.http.listener.RepositoryCallback;
import th.co.elvebex.myservice.pojo.dao.chooseservice.ModuleInService;
import th.co.elvebex.myservice.pojo.dao.chooseservice.ModuleListInService;
import th.co.elvebex.myservice.pojo.response.GetModuleDetailResponse;

public class ChooseServiceFragment extends BaseFragment implements ChooseServiceAdapter.OnClickServiceListener {
    /**
     * Used as the fragment tag when ChooseServiceActivity adds this fragment, so the fragment can
     * be found by name.
     */
    public static final String TAG = ChooseServiceFragment.class.getSimpleName();
    @BindView(R.id.layout_action_bar)
    MyActionBar actionBar;
    @BindView(R.id.imPackage)
    ImageView ivPackage;
    @BindView(R.id.tvTitlePackage)
    TextView tvTitlePackage;
    @BindView(R.id.rvRecyclerViewPackage)
    RecyclerView rvTermAndPackage;
    private ServiceRepository serviceRepository;
    private ChooseServiceAdapter chooseServiceAdapter;
    private String image;
    private int moduleId;

    public ChooseServiceFragment() {
    }

    public static ChooseServiceFragment newInstance() {
        ChooseServiceFragment fragment = new ChooseServiceFragment();
        // The arguments bundle stays empty because the module id comes from the activity's intent,
        // not from the arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_choose_service, container, false);
        // Views are bound before the request starts, so the callback can safely write to them.
        initInstances(view);
        return view;
    }

    private void initInstances(View view) {
        ButterKnife.bind(this, view);
        actionBar.setActivity(getActivity());
        serviceRepository = new ServiceRepository();
        // This reads the key that ChooseServiceActivity.showService writes. If the key is missing,
        // Bundle.getInt returns 0, and that 0 is what gets requested.
        moduleId = getIntent().getExtras().getInt("service.extra.DATA");
        onCallChoose(moduleId);

    }

    /**
     * A null response does nothing here. The callback handles null itself, before this method is
     * ever called.
     */
    public void setupChooseService(GetModuleDetailResponse dataResponse) {
        if (dataResponse != null) {
            tvTitlePackage.setText(dataResponse.getData().getModuleDetail().getTitleModule());
            image = dataResponse.getData().getModuleDetail().getImageBannerService();
            Glide.with(getActivity()).load(image).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_background)).into(ivPackage);
            chooseServiceAdapter = new ChooseServiceAdapter(getActivity());
            // getData() is cast to ModuleInService to reach the service list. Any other runtime
            // type would throw ClassCastException.
            chooseServiceAdapter.setItemAdapter(((ModuleInService) dataResponse.getData()).getListInServices());
            chooseServiceAdapter.setOnClickServiceListener(this);
            chooseServiceAdapter.notifyDataSetChanged();
            rvTermAndPackage.setAdapter(chooseServiceAdapter);
            // Three columns means, for example, that seven services fill rows of 3, 3 and 1.
            rvTermAndPackage.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        }
    }


    @Override
    public void onClickService(ModuleListInService item, int position) {
        if (item != null) {
            TermAndConditionActivity.showTermAndCondition(getActivity(), item.getServiceId(), item.getServiceImage());
            // The transition runs right after the next activity is started from this screen.
            playDefaultTransition();
        }
    }

    public void onCallChoose(int moduleId) {
        // The result arrives later through moduleDetailResponseRepositoryCallback, not as a return
        // value.
        serviceRepository.chooseService(moduleId, moduleDetailResponseRepositoryCallback);
    }

    /**
     * Created as a field, so the same callback object serves every onCallChoose call for this
     * fragment.
     */
    private RepositoryCallback<GetModuleDetailResponse> moduleDetailResponseRepositoryCallback = new RepositoryCallback<GetModuleDetailResponse>() {
        @Override
        public void onSuccess(GetModuleDetailResponse data) {
            // The response may arrive after the fragment is detached. Returning early avoids
            // touching views and the context with no activity.
            if (getActivity() == null) return;
            if (data != null) {
                setupChooseService(data);
            } else {
                Toast.makeText(getActivity(), R.string.text_alert_error, Toast.LENGTH_LONG).show();
                // Null data is treated as an error: a toast is shown, then the screen is finished.
                finish();
            }

        }

        @Override
        public void onFailure(Throwable error) {
            // The same detachment check applies here, because the dialog needs the activity and
            // the fragment manager.
            if (getActivity() == null) return;
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getActivity().getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

        // The pre- and post-execute hooks are left empty, so no progress indicator is shown or
        // hidden.
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute() {
        }
    };
}
