/*
 * Shows the join status list for one project. When the view is created, it binds the layout's
 * views, starts a presenter request with the project_id extra read through getIntent(), and loads
 * the member avatar and the project_src image with Glide. It also sets the member name from
 * AppSession and attaches a ProjectJoinListAdapter to the RecyclerView. The presenter later calls
 * setListJoinStatus to replace the adapter data. The accept button opens
 * SyncJuristicHomepageActivity and calls finish().
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.syncjuristichomepage.SyncJuristicHomepageActivity;
import th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.adapter.ProjectJoinListAdapter;
import th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.presenter.ListProjectJoinStatusPresenter;
import th.co.fenlanor.myliving.app.syncjuristichomepage.listprojectjoin.fragment.presenter.ListProjectJoinStatusPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;
import th.co.fenlanor.myliving.pojo.dao.listprojectjoin.JoinStatus;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;

public class ListProjectJoinStatusFragment extends BaseFragment implements ListProjectJoinStatusView,
        ProjectJoinListAdapter.ProjectJoinListener {

    public static final String TAG = ListProjectJoinStatusFragment.class.getSimpleName();
    Unbinder unbinder;
    @BindView(R.id.rvListStaff)
    RecyclerView rvListStaff;

    @BindView(R.id.appCompatTextView2)
    AppCompatTextView appCompatTextView2;
    @BindView(th.co.fenlanor.myspace.app.R.id.ivJuristic)
    AppCompatImageView ivJuristic;
    @BindView(th.co.fenlanor.myspace.app.R.id.btnAccept)
    TextView btnAccept;
    @BindView(th.co.fenlanor.myspace.app.R.id.tvMemberInRoomName)
    AppCompatTextView tvMemberInRoomName;
    @BindView(th.co.fenlanor.myspace.app.R.id.ivMemberInRoom)
    CircleImageView ivMemberInRoom;

    private ProjectJoinListAdapter adapter;

    private ListProjectJoinStatusPresenter presenter;

    /**
     * The arguments bundle stays empty, because the project id and image URL come from intent
     * extras instead.
     */
    public static ListProjectJoinStatusFragment newInstance() {
        ListProjectJoinStatusFragment fragment = new ListProjectJoinStatusFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_list_project_join_status, container, false);
        initInstances(view);

        // The Unbinder kept here is the one onDestroyView uses to clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initInstances(View v) {
        // Views must be bound before the rest of this method runs, because the Glide loads, the
        // name text and the RecyclerView setup all write to bound fields.
        ButterKnife.bind(this, v);
        presenter = new ListProjectJoinStatusPresenterImpl(this);
        String project_id = getIntent().getStringExtra("project_id");
        L.e("project_id" + project_id + " -> " + getIntent().getStringExtra("project_src"));
        // setListJoinStatus uses adapter, which is assigned further down this method, so the
        // response callback must not arrive before initInstances finishes.
        presenter.listProjectJoinStatus(project_id);

        // Placeholders show until each image loads: the default avatar for the member and the
        // dashboard banner for the project.
        Glide.with(this).load(AppSession.getInstance().getProfileImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar))
                .into(ivMemberInRoom);

        Glide.with(this).load(getIntent().getStringExtra("project_src"))
                .apply(new RequestOptions().placeholder(R.drawable.image_top_juristic_dashboard))
                .into(ivJuristic);

        tvMemberInRoomName.setText(AppSession.getInstance().getFullName());

        adapter = new ProjectJoinListAdapter(this);
        // context is an inherited field. Nested scrolling is turned off so the list scrolls with
        // its enclosing container rather than on its own.
        rvListStaff.setLayoutManager(new LinearLayoutManager(context));
        rvListStaff.setNestedScrollingEnabled(false);
        rvListStaff.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the stored unbinder, so views must not be touched after
        // this call.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BillData data) {

    }

    @Override
    public void setListJoinStatus(List<JoinStatus> listData) {
        // Each call replaces the shown list, and notifyDataSetChanged makes the RecyclerView
        // rebind every visible row.
        adapter.setData(listData);
        adapter.notifyDataSetChanged();
    }

    @OnClick(th.co.fenlanor.myspace.app.R.id.btnAccept)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), SyncJuristicHomepageActivity.class));
        finish();
    }
}
