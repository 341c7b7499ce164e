/*
 * Hosts the emergency list screen. It inflates the layout, binds the views, sets up a RecyclerView
 * adapter and asks the presenter to load the list, which comes back through setListEmergency. Each
 * edit in the search box filters the last loaded list by a substring of each name. The call button
 * goes through the permissions dispatcher, which calls makePhoneCall once the call permission is
 * held, and makePhoneCall asks the user to confirm before dialing. Presenter errors close the
 * loading indicator and show an alert.
 */
package th.co.fenlanor.myliving.app.emergency.fragment.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.emergency.fragment.adapter.EmergencyListAdapter;
import th.co.fenlanor.myliving.app.emergency.fragment.adapter.TelephoneEmergencyListAdapter;
import th.co.fenlanor.myliving.app.emergency.fragment.presenter.EmergencyListPresenter;
import th.co.fenlanor.myliving.app.emergency.fragment.presenter.EmergencyListPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.listemergency.EmergencyDetail;
import th.co.fenlanor.myliving.pojo.dao.listemergency.ListEmergency;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myspace.app.R;

public class EmergencyListFragment  extends BaseFragment implements EmergencyListView, TelephoneEmergencyListAdapter.TelephoneEmergencyListListener, EmergencyListAdapter.EmergencyListListener {

    public static final String TAG = EmergencyListFragment.class.getSimpleName();

    /**
     * Holds the binding made in onCreateView; onDestroyView uses it to clear the bound view
     * fields.
     */
    Unbinder unbinder;

    @BindView(R.id.actionbar)
    MyActionBar actionbar;

    @BindView(th.co.fenlanor.myliving.app.R.id.rvEmergencyList)
    RecyclerView rvEmergencyList;

    @BindView(th.co.fenlanor.myliving.app.R.id.edt_search)
    AppCompatEditText edtSearch;

    private EmergencyListAdapter adapter;
    private EmergencyListPresenter presenter;

    /**
     * Last list received from the presenter. It stays null until the first successful load and is
     * the source for every search filter.
     */
    private ListEmergency listEmergency;


    public static EmergencyListFragment newInstance() {
        EmergencyListFragment fragment = new EmergencyListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(th.co.fenlanor.myliving.app.R.layout.activity_emergency_list, container, false);
        // initInstances binds the views itself because it needs them during setup; the Unbinder
        // kept is the one from the bind that follows.
        initInstances(rootView);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initInstances(View view) {
        ButterKnife.bind(this, view);
        presenter = new EmergencyListPresenterImpl(this);
        actionbar.setActivity(getActivity());
        adapter = new EmergencyListAdapter(this);
        rvEmergencyList.setLayoutManager(new LinearLayoutManager(context));
        rvEmergencyList.setNestedScrollingEnabled(false);
        rvEmergencyList.setAdapter(adapter);
        // The presenter's result comes back through setListEmergency, which fills the adapter and
        // stores the list for searching.
        presenter.listEmergency();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                L.e("Search : " + s);
                // Each keystroke rebuilds the filtered list from the full stored list, so earlier
                // filters never stack.
                List<EmergencyDetail> items = new ArrayList<>();
                // If nothing has loaded yet, typing leaves items empty and clears whatever the
                // adapter showed.
                if (listEmergency != null) {
                    for (EmergencyDetail item : listEmergency.getListData()) {
                        // Case-sensitive substring match, so an empty query matches every name and
                        // clearing the box restores the full list. For example, "Fi" matches "Fire
                        // Station" but not "fire dept".
                        if (item.getEmeName().indexOf(s.toString()) != -1) {
                            L.e("Add : " + item.getEmeName());

                            items.add(item);
                        }
                    }
                }
                adapter.setData(items);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showError(String message) {
        // The loading indicator is dismissed first, so an error never leaves it showing.
        dismissLoadingIntermediate();
        // Without a FragmentManager, for example when the fragment is not attached, the error is
        // dropped without an alert.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

    }

    @Override
    public void setListEmergency(ListEmergency listEmergency) {
        // The adapter gets the full, unfiltered list, so text already in the search box is not
        // applied again until its next edit.
        this.listEmergency = listEmergency;
        adapter.setData(listEmergency.getListData());
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null and must not be touched.
        unbinder.unbind();
    }

    @Override
    public void onBtnTelephoneCallClicked(String phoneNumber) {
        // Only logs the number; just onCallClick leads to permission checks and dialing.
        L.e("Telephone : -> "+phoneNumber);
    }


    @Override
    public void onCallClick(String phoneNumber) {
        // The dispatcher either calls makePhoneCall at once, if CALL_PHONE is held, or requests
        // the permission and keeps the number until the result comes back.
        EmergencyListFragmentPermissionsDispatcher.makePhoneCallWithPermissionCheck(this, phoneNumber);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forwarding, a call waiting on the permission dialog would never be placed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        EmergencyListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Package-private so the dispatcher can reach it. It fires ACTION_CALL, so it must run only
     * after the call permission is granted.
     */
    void makePhoneCall(String phoneNo) {
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle(phoneNo)
                    .setContent("ยืนยันการโทรออก")
                    .setPositiveListener(() -> {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phoneNo));
                        startActivity(intent);
                    })
                    .setNegativeEnable(true)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }
}
