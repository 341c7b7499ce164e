/*
 * Shows the categories of one local-life module near a project and lets the user open one.
 * initInstances reads a module id and a JSON project record from the host's intent, then asks the
 * presenter for nearby stores using the project's latitude and longitude. The presenter answers
 * through setLocalLifeCategory, which fills the title, banner and a three-column grid, or through
 * showError. A tap on a grid item comes back through onClickService, which starts
 * LocalLifeMenuActivity. That call forwards the same project JSON and adds the chosen category's
 * id and name.
 */
package th.co.elvebex.myservice.app.locollife.category.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.category.fragment.adapter.LocalLifeCategoryAdapter;
import th.co.elvebex.myservice.app.locollife.category.fragment.presenter.LocalLifeCategoryPresenter;
import th.co.elvebex.myservice.app.locollife.category.fragment.presenter.LocalLifeCategoryPresenterImpl;
import th.co.elvebex.myservice.app.locollife.menu.activity.LocalLifeMenuActivity;
import th.co.elvebex.myservice.manager.http.api.ServiceRepository;
import th.co.elvebex.myservice.manager.http.listener.RepositoryCallback;
import th.co.elvebex.myservice.pojo.dao.locallifecategory.ListLocalLifeCategory;
import th.co.elvebex.myservice.pojo.dao.locallifecategory.LocalLifeCategory;
import th.co.elvebex.myservice.pojo.dao.locallifelocation.ListProjectLocation;

public class LocalLifeCategoryFragment extends BaseFragment implements LocalLifeCategoryView, LocalLifeCategoryAdapter.OnClickServiceListener {

    public static final String TAG = LocalLifeCategoryFragment.class.getSimpleName();

    /**
     * Created in initInstances with this fragment as its view, so it exists only after
     * onCreateView has run.
     */
    private LocalLifeCategoryPresenter presenter;
    /**
     * Module id from the "service.extra.DATA" int extra; Bundle.getInt yields 0 when the key is
     * absent.
     */
    private int idModule;
    private String image;
    private ListProjectLocation localLifeProjectInfo;
    /**
     * Raw JSON kept alongside the parsed object so it can be passed on unchanged to the menu
     * screen.
     */
    private String strLocalLifeProjectInfo;
    private ServiceRepository serviceRepository;
    private LocalLifeCategoryAdapter localLifeCategoryAdapter;
    @BindView(R.id.layout_action_bar)
    MyActionBar actionBar;
    @BindView(R.id.imPackage)
    ImageView ivPackage;
    @BindView(R.id.tvTitlePackage)
    TextView tvTitlePackage;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.rvRecyclerViewPackage)
    RecyclerView rvTermAndPackage;


    /**
     * The arguments bundle stays empty; all input is read from the host's intent in initInstances.
     */
    public static LocalLifeCategoryFragment newInstance() {
        LocalLifeCategoryFragment fragment = new LocalLifeCategoryFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_locallife_category, container, false);
        initInstances(rootView);

        return rootView;
    }

    /**
     * Binding must come first so tvLocation is non-null when it is set, and the presenter must
     * exist before the inquiry call. Both intent extras are preconditions: without the JSON
     * string, Gson returns null and the getters below throw.
     */
    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);
        actionBar.setActivity(getActivity());
        presenter = new LocalLifeCategoryPresenterImpl(this);

        idModule = getIntent().getExtras().getInt("service.extra.DATA");
        strLocalLifeProjectInfo = getIntent().getStringExtra("localLifeProjectInfo");
        localLifeProjectInfo = new Gson().fromJson(strLocalLifeProjectInfo,ListProjectLocation.class);
        String projectLat = localLifeProjectInfo.getProjectLat();
        String projectLong = localLifeProjectInfo.getProjectLong();
        tvLocation.setText(localLifeProjectInfo.getUserProjectName());
        // Latitude and longitude go through as the strings held in the JSON, with no numeric
        // parsing here.
        presenter.inquiryModuleNearbyStores(idModule, projectLat, projectLong);
    }

    /**
     * The dialog is skipped when getFragmentManager() is null, as it is while the fragment is not
     * attached; the loading indicator is dismissed in either case.
     */
    @Override
    public void showError(String msg) {
        dismissLoadingIntermediate();

        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(msg)
                    .show(getFragmentManager(), MyAlertDialog.TAG);

        }
    }

    private RepositoryCallback<LocalLifeCategory> moduleDetailResponseRepositoryCallback = new RepositoryCallback<LocalLifeCategory>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute() {
        }

        @Override
        public void onSuccess(LocalLifeCategory response) {
            // A null body closes the screen instead of rendering an empty grid.
            if (response != null) {
                setLocalLifeCategory(response);
            } else {
                finish();
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    };

    /**
     * Each call builds a fresh adapter and replaces the previous one, so repeated calls do not
     * accumulate items. Glide shows the placeholder drawable until the banner URL loads.
     */
    @Override
    public void setLocalLifeCategory(LocalLifeCategory response) {

        L.e("DATA : " + "DDD");

        tvTitlePackage.setText(response.getTitleModule());
        image = response.getImageBannerService();
        Glide.with(getActivity())
                .load(image)
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_background))
                .into(ivPackage);

        localLifeCategoryAdapter = new LocalLifeCategoryAdapter(getActivity());
        localLifeCategoryAdapter.setItemAdapter(response.getListData());
        localLifeCategoryAdapter.setOnClickServiceListener(this);
        localLifeCategoryAdapter.notifyDataSetChanged();
        rvTermAndPackage.setAdapter(localLifeCategoryAdapter);
        // Span count 3 fills rows left to right; for example, 7 categories give rows of 3, 3 and
        // 1.
        rvTermAndPackage.setLayoutManager(new GridLayoutManager(getActivity(), 3));

    }
    @Override
    public void onClickService(ListLocalLifeCategory data, int position) {


        // A null item is ignored, so no activity starts.
        if (data != null) {

            Intent intent = new Intent(getContext(), LocalLifeMenuActivity.class);
                intent.putExtra("localLifeProjectInfo",strLocalLifeProjectInfo);
                intent.putExtra("categoryId",data.getCategoryId());
                intent.putExtra("name",data.getCategoryName());
                Log.wtf("getCategoryId",data.getCategoryId());
            startActivity(intent);
            // Runs after startActivity so the transition applies to the screen being opened.
            playDefaultTransition();
        }
    }
}
