/*
 * Shows the member's orders in two tabs, today's and history, each backed by its own RecyclerView
 * and adapter. On view creation it binds views with ButterKnife, creates the presenter, fires the
 * history request and wires up the lists. The presenter later calls setHistoryListOrder, which
 * stores both lists in fields and refreshes the adapters. The tab listener reads those fields to
 * show one list or the empty layout. Tapping an item in either adapter opens the order detail
 * screen with that order's id.
 */
package th.co.elvebex.myservice.app.locollife.mylists.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.historydetail.activity.HistoryOrderDetailActivity;
import th.co.elvebex.myservice.app.locollife.mylists.fragment.adapter.MyListHistoryOrderListAdapter;
import th.co.elvebex.myservice.app.locollife.mylists.fragment.adapter.MyListTodayOrderListAdapter;
import th.co.elvebex.myservice.app.locollife.mylists.fragment.presenter.MyListPresenter;
import th.co.elvebex.myservice.app.locollife.mylists.fragment.presenter.MyListPresenterImpl;
import th.co.elvebex.myservice.pojo.dao.locallifehistoryorder.ListHistoryOrder;

public class MyListFragment extends BaseFragment implements MyListView, MyListHistoryOrderListAdapter.HistoryOrderListener, MyListTodayOrderListAdapter.HistoryOrderListener {

    public final static String TAG = MyListFragment.class.getSimpleName();
    @BindView(R.id.appCompatImageView3)
    AppCompatImageView appCompatImageView3;
    @BindView(R.id.myActionBar)
    MyActionBar myActionBar;
    @BindView(R.id.tabCategoryMenu)
    TabLayout tabCategoryMenu;
    @BindView(R.id.rvMyOrderToday)
    RecyclerView rvMyOrderToday;
    @BindView(R.id.rvMyOrderHistory)
    RecyclerView rvMyOrderHistory;
    @BindView(R.id.layOrderEmptry)
    LinearLayout layOrderEmptry;

    private MyListPresenter presenter;
    /**
     * Both lists start empty so the tab listener can read their sizes before any reply arrives.
     * setHistoryListOrder replaces them with the presenter's lists.
     */
    private List<ListHistoryOrder> listMylistToday = new ArrayList<>();
    private List<ListHistoryOrder> listMylidtHistory = new ArrayList<>();
    private MyListHistoryOrderListAdapter myListHistoryOrderListAdapter;
    private MyListTodayOrderListAdapter myListTodayOrderListAdapter;

    public MyListFragment() {
        // Required empty public constructor
    }


    /**
     * The arguments bundle is empty and carries nothing to the fragment.
     */
    public static MyListFragment newInstance() {
        MyListFragment fragment = new MyListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_my_list, container, false);
        initInstances(v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initInstances(View v) {
        // Binding must come first, because every later line uses the bound views.
        ButterKnife.bind(this,v);
        presenter = new MyListPresenterImpl(this);
        myActionBar.setActivity(getActivity());
        // setHistoryListOrder uses the adapters created below, so this relies on the reply being
        // delivered after this method returns.
        presenter.listHistoryStoreService();
        myListHistoryOrderListAdapter = new MyListHistoryOrderListAdapter(this);
        rvMyOrderHistory.setLayoutManager(new LinearLayoutManager(FacebookSdk.getApplicationContext()));
        // Nested scrolling is turned off for both lists.
        rvMyOrderHistory.setNestedScrollingEnabled(false);
        rvMyOrderHistory.setAdapter(myListHistoryOrderListAdapter);
        myListTodayOrderListAdapter = new MyListTodayOrderListAdapter(this);
        rvMyOrderToday.setLayoutManager(new LinearLayoutManager(FacebookSdk.getApplicationContext()));
        rvMyOrderToday.setNestedScrollingEnabled(false);
        rvMyOrderToday.setAdapter(myListTodayOrderListAdapter);
        // At first the today list shows and history is hidden. After that, visibility changes only
        // in onTabSelected.
        rvMyOrderHistory.setVisibility(View.GONE);
        tabCategoryMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                L.e("Tab : "+tab.getPosition());
                // All three views are hidden first, then the branch below reveals one. A tab
                // position other than 0 or 1 leaves all three hidden.
                layOrderEmptry.setVisibility(View.GONE);
                rvMyOrderToday.setVisibility(View.GONE);
                rvMyOrderHistory.setVisibility(View.GONE);

                // Position 0 is today and position 1 is history. An empty list shows
                // layOrderEmptry instead; for example, with no orders booked today, tab 0 shows
                // the empty layout.
                if(tab.getPosition() == 0){
                    if(listMylistToday.size() == 0){
                        layOrderEmptry.setVisibility(View.VISIBLE);
                        rvMyOrderToday.setVisibility(View.GONE);
                        rvMyOrderHistory.setVisibility(View.GONE);
                    }else {
                        layOrderEmptry.setVisibility(View.GONE);
                        rvMyOrderToday.setVisibility(View.VISIBLE);
                        rvMyOrderHistory.setVisibility(View.GONE);
                    }
                }else if(tab.getPosition() == 1){
                    if(listMylidtHistory.size() == 0){
                        layOrderEmptry.setVisibility(View.VISIBLE);
                        rvMyOrderToday.setVisibility(View.GONE);
                        rvMyOrderHistory.setVisibility(View.GONE);
                    }else {
                        layOrderEmptry.setVisibility(View.GONE);
                        rvMyOrderToday.setVisibility(View.GONE);
                        rvMyOrderHistory.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void showError(String message) {
        // Any loading indicator is hidden before the dialog appears. The dialog is skipped when
        // getFragmentManager returns null.
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog
                    .newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void setHistoryListOrder(List<ListHistoryOrder> listMylistToday, List<ListHistoryOrder> listMylidtHistory) {
        // The fields are kept so later tab switches see the new sizes. The visible list is not
        // re-chosen here; only its data is refreshed.
        this.listMylistToday = listMylistToday;
        this.listMylidtHistory = listMylidtHistory;

        // Each adapter gets its list, and notifyDataSetChanged redraws all rows.
        myListHistoryOrderListAdapter.setData(listMylidtHistory);
        myListHistoryOrderListAdapter.notifyDataSetChanged();

        myListTodayOrderListAdapter.setData(listMylistToday);
        myListTodayOrderListAdapter.notifyDataSetChanged();
    }

    /**
     * Both adapters' listener interfaces share this method, so a tap in either list lands here.
     */
    @Override
    public void onClickItemHistoryOrder(String orderId) {

        Intent intent;
        intent = new Intent(FacebookSdk.getApplicationContext(), HistoryOrderDetailActivity.class);
        // The order id travels under the extra key stOrderId.
        intent.putExtra("stOrderId",orderId);
        startActivity(intent);
        playDefaultTransition();

    }
}
