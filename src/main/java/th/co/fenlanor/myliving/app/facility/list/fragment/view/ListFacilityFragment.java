/*
 * Shows reservable items in a two-column grid: on view creation it binds views, creates the
 * presenter, starts the item request and attaches the adapter, and the presenter later calls
 * setListItemReserve or showError. Tapping an item opens the calendar screen for that item's id.
 */
package th.co.fenlanor.myliving.app.facility.list.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.facility.calendar.activity.CalendarItemReserveActivity;
import th.co.fenlanor.myliving.app.facility.list.fragment.adapter.ItemReserveListAdapter;
import th.co.fenlanor.myliving.app.facility.list.fragment.presenter.ListFacilityPresenter;
import th.co.fenlanor.myliving.app.facility.list.fragment.presenter.ListFacilityPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.listitemreserve.ItemReserveDetail;
import th.co.fenlanor.myliving.utilities.L;

public class ListFacilityFragment extends BaseFragment implements ListFacilityView, ItemReserveListAdapter.ItemReserveListener {
    public static final String TAG = ListFacilityFragment.class.getSimpleName();

    @BindView(R.id.action_bar_juristic_notify_detail)
    MyActionBar actionBar;
    @BindView(R.id.rvListItemReserve)
    RecyclerView rvListItemReserve;

    private ItemReserveListAdapter adapter;

    private ListFacilityPresenter presenter;
    Unbinder unbinder;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static ListFacilityFragment newInstance() {
        ListFacilityFragment fragment = new ListFacilityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_list_facility, container, false);

        initInstances(view);
        // The Unbinder kept here is the one released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Views must be bound before actionBar and rvListItemReserve are used below.
     */
    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);
        presenter = new ListFacilityPresenterImpl(this);
        actionBar.setActivity(getActivity());

        // The reply is shown through setListItemReserve, which uses adapter, so adapter must exist
        // by the time a result arrives.
        presenter.listItemReserve();
        adapter = new ItemReserveListAdapter(this);
        rvListItemReserve.setLayoutManager(new GridLayoutManager(context, 2));
        rvListItemReserve.setNestedScrollingEnabled(false);
        rvListItemReserve.setAdapter(adapter);
    }


    @Override
    public void showError(String message) {
        // Any loading indicator is dismissed first so it does not stay over the dialog.
        dismissLoadingIntermediate();
        // getFragmentManager returns null when the fragment is not attached, and in that case the
        // error is dropped without a dialog.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void setListItemReserve(List<ItemReserveDetail> listItemReserve) {
        adapter.setData(listItemReserve);
        // A full refresh is needed because setData alone does not notify the RecyclerView.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbinder comes from onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onItemReserveClicked(ItemReserveDetail item) {
        L.e("Item Click : " + item.getItemName());
        Intent intent = new Intent(getActivity(), CalendarItemReserveActivity.class);
        // The calendar activity receives the item's id under the key "itemId", and the transition
        // plays after the start.
        intent.putExtra("itemId", item.getItemId());
        startActivity(intent);
        playDefaultTransition();
    }
}
