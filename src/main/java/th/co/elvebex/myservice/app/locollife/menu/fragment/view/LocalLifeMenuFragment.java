/*
 * Shows stores near a project location for a category and opens a store's menu when one is tapped.
 * initInstances reads the name, categoryId and a JSON project description from the host activity's
 * intent. It shows the project name with a store count of zero and asks the presenter for nearby
 * stores at the project's latitude and longitude. The presenter answers through
 * setLocalLifeService, which builds a new adapter and updates the count, or through showError.
 * Tapping a row resets the session's order detail and starts SelectMenuActivity with the store as
 * JSON.
 */
package th.co.elvebex.myservice.app.locollife.menu.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.menu.fragment.adapter.LocalLifeMenuAdapter;
import th.co.elvebex.myservice.app.locollife.menu.fragment.presenter.LocalLifeMenuPresenter;
import th.co.elvebex.myservice.app.locollife.menu.fragment.presenter.LocalLifeMenuPresenterImpl;
import th.co.elvebex.myservice.app.locollife.seclectmenu.activity.SelectMenuActivity;
import th.co.elvebex.myservice.pojo.dao.locallifelocation.ListProjectLocation;
import th.co.elvebex.myservice.pojo.dao.locallofeservice.ListService;
import th.co.elvebex.myservice.pojo.dao.orderdetail.OrderDetail;

public class LocalLifeMenuFragment extends BaseFragment implements LocalLifeMenuView, LocalLifeMenuAdapter.OnClickServiceListener {
    public static final String TAG = LocalLifeMenuFragment.class.getSimpleName();
    @BindView(R.id.layout_action_bar)
    MyActionBar actionBar;
    @BindView(R.id.btn_confirm_choose_type_service)
    Button btnConfirmType;
    @BindView(R.id.head_location)
    AppCompatTextView headLocation;
    @BindView(R.id.head_nearby_location)
    AppCompatTextView headNearbyLocation;
    @BindView(R.id.rv_choose_type_service)
    RecyclerView rvTypeService;
    @BindView(R.id.rvPreRequest)
    RecyclerView rvPreRequest;
    @BindView(R.id.linear_choose_type)
    LinearLayout linearLayoutChooseType;
    @BindView(R.id.linear_pre_request)
    LinearLayout linearLayoutPreRequest;
    private String name,categoryId;
    private LocalLifeMenuPresenter presenter;
    /**
     * Starts empty so the count header can be formatted before the response arrives.
     */
    private List<ListService> localLifeService = new ArrayList<>();
    private LocalLifeMenuAdapter localLifeMenuAdapter;
    private ListProjectLocation localLifeProjectInfo;
    /**
     * Kept as the raw JSON string so it can be forwarded unchanged to SelectMenuActivity.
     */
    private String strLocalLifeProjectInfo;

    /**
     * The arguments bundle is empty; the fragment takes its inputs from the activity's intent.
     */
    public static Fragment newInstance() {
        LocalLifeMenuFragment fragment = new LocalLifeMenuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_local_life_menu, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View rootView) {
        // Binding must come first, because every later step writes to bound views.
        ButterKnife.bind(this, rootView);
        actionBar.setActivity(getActivity());
        name = getIntent().getStringExtra("name");
        // Reads through getExtras(), which returns null when the intent carries no extras.
        categoryId = getIntent().getExtras().getString("categoryId");
        Log.wtf("categoryId", getIntent().getExtras().getString("categoryId"));
        strLocalLifeProjectInfo = getIntent().getStringExtra("localLifeProjectInfo");
        // The extra must hold ListProjectLocation JSON. Gson returns null for a null string, and
        // the next lines dereference the result.
        localLifeProjectInfo = new Gson().fromJson(strLocalLifeProjectInfo, ListProjectLocation.class);
        actionBar.setTitle(name);
        headLocation.setText(localLifeProjectInfo.getUserProjectName());
        // The list is still the empty initial one here, so the header shows a count of 0 until the
        // response arrives.
        headNearbyLocation.setText(String.format(getResources().getString(R.string.amount_store_nearby), localLifeService.size()));
        presenter = new LocalLifeMenuPresenterImpl(this);

        String projectLat = localLifeProjectInfo.getProjectLat();
        String projectLong = localLifeProjectInfo.getProjectLong();
        // The request is sent each time the view is created. Its result arrives later through
        // setLocalLifeService or showError.
        presenter.listServiceNearbyStores(categoryId,projectLat, projectLong);

        // The confirm button is hidden on this screen; rows react to taps through onClickService.
        btnConfirmType.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // The loading indicator is dismissed first. The message is then shown in a MyAlertDialog
        // only while a fragment manager is available.
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void setLocalLifeService(List<ListService> localLifeService) {
        // Skips the update once the fragment is detached, because the adapter and the layout
        // manager below both need getActivity().
        if (getActivity() == null) return;
        L.e("DATA : EEE");
        this.localLifeService = localLifeService;
        // A new adapter is built for each response. Calling notifyDataSetChanged before attaching
        // does no drawing; setAdapter is what shows the rows.
        localLifeMenuAdapter = new LocalLifeMenuAdapter(getActivity());
        localLifeMenuAdapter.setItemAdapter(localLifeService);
        localLifeMenuAdapter.setOnClickServiceListener(this);
        localLifeMenuAdapter.notifyDataSetChanged();
        rvTypeService.setAdapter(localLifeMenuAdapter);
        // A one-column GridLayoutManager lays the rows out as a single vertical list.
        rvTypeService.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // For example, a response with 3 stores formats amount_store_nearby with 3.
        headNearbyLocation.setText(String.format(getResources().getString(R.string.amount_store_nearby), localLifeService.size()));
    }

    @Override
    public void onClickService(ListService data, int position) {
        // The session's local-life order detail is replaced with JSON of an OrderDetail holding an
        // empty list before the next screen opens.
        OrderDetail orderDetail = new OrderDetail();
        orderDetail.setListOrderDetail(new ArrayList<>());
        AppSession.getInstance().setLocalLifeOrderDetail(new Gson().toJson(orderDetail));
        Intent intent = new Intent(getContext(), SelectMenuActivity.class);
        // categoryId here is the tapped store's own. The project JSON is forwarded as received,
        // and the store travels as Gson JSON under storeDetail.
        intent.putExtra("categoryId", data.getCategoryId());
        intent.putExtra("name", data.getStDetailName());
        intent.putExtra("localLifeProjectInfo", strLocalLifeProjectInfo);
        intent.putExtra("storeDetail", new Gson().toJson(data));

        Log.wtf("getCategoryId",data.getCategoryId());
        Log.wtf("name",data.getStDetailName());
        startActivity(intent);
        // The transition is played after startActivity.
        playDefaultTransition();
    }
}
