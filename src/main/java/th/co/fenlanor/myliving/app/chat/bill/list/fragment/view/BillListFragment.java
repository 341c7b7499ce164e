/*
 * Shows bills in two lists, unpaid and paid, under a header image, and sends an unpaid bill to the
 * payment-method screen. onCreateView binds the views, builds the presenter and adapters, and
 * starts the loading indicator. Every onResume asks the presenter for the list again, and the
 * presenter answers through setBillListItem or showError, both of which end the loading indicator.
 * A pay tap on an unpaid row comes in through the adapter listener and opens
 * BillSelectPaymentMethodActivity with the bill as JSON.
 */
package th.co.fenlanor.myliving.app.chat.bill.list.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.bill.list.fragment.adapter.BillPaidListAdapter;
import th.co.fenlanor.myliving.app.chat.bill.list.fragment.adapter.BillUnpaidListAdapter;
import th.co.fenlanor.myliving.app.chat.bill.list.fragment.presenter.BillListPresenter;
import th.co.fenlanor.myliving.app.chat.bill.list.fragment.presenter.BillListPresenterImpl;
import th.co.fenlanor.myliving.app.chat.bill.selectpayment.activity.BillSelectPaymentMethodActivity;
import th.co.fenlanor.myliving.app.chat.room.fragment.dialog.SelectPaymentDialog;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;
import th.co.fenlanor.myliving.pojo.dao.listbill.ListData;
import th.co.fenlanor.myliving.utilities.L;

public class BillListFragment extends BaseFragment implements BillListView, BillUnpaidListAdapter.BillUnpaidListener, SelectPaymentDialog.SelectPaymentDialogListener {

    public static final String TAG = BillListFragment.class.getSimpleName();

    @BindView(R.id.rv_unpaid_bill)
    RecyclerView rvUnpaidBill;
    @BindView(R.id.rv_paid_bill)
    RecyclerView rvPaidBill;
    @BindView(R.id.imv_bill_list_header_display)
    CircleImageView imvDisplay;
    /**
     * Image string read from the friend_image argument; it is shown in the header and passed to
     * the unpaid adapter.
     */
    private String image;

    private BillUnpaidListAdapter unpaidListAdapter;
    private BillPaidListAdapter paidListAdapter;
    private BillListPresenter presenter;

    /**
     * Attaches an empty argument bundle; no dbl or friend_image value is set here.
     */
    public static BillListFragment newInstance() {
        BillListFragment fragment = new BillListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_list, container, false);
        initInstances(view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the payment screen refreshes both lists. The
        // presenter already exists here because onCreateView runs before onResume. dbl falls back
        // to an empty string.
        presenter.getBillList(getBundle().getString("dbl", ""));
    }

    private void initInstances(View view) {
        // Binding must come first, because the Glide call and the adapter setup below use the
        // bound views.
        ButterKnife.bind(this, view);
        image = getBundle().getString("friend_image");

        presenter = new BillListPresenterImpl(BillListFragment.this);
        Glide.with(context)
                .load(image)
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar))
                .into(imvDisplay);

        // The loader is started only here, so later reloads from onResume run without it, though
        // each reply still dismisses it.
        showLoadingIntermediate();

        paidListAdapter = new BillPaidListAdapter();
        // The unpaid adapter gets this fragment as its pay-click listener, plus the header image.
        unpaidListAdapter = new BillUnpaidListAdapter(this, image);

        rvPaidBill.setLayoutManager(new LinearLayoutManager(context));
        rvPaidBill.setNestedScrollingEnabled(false);
        rvPaidBill.setAdapter(paidListAdapter);

        rvUnpaidBill.setLayoutManager(new LinearLayoutManager(context));
        rvUnpaidBill.setNestedScrollingEnabled(false);
        rvUnpaidBill.setAdapter(unpaidListAdapter);
    }

    @Override
    public void setBillListItem(List<ListData> paidBill, List<ListData> unpaidBill) {
        // Ends the loading state, then replaces both adapters' data and redraws them in full.
        dismissLoadingIntermediate();

        paidListAdapter.setPaidBills(paidBill);
        paidListAdapter.notifyDataSetChanged();

        unpaidListAdapter.setUnpaidBills(unpaidBill);
        unpaidListAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.imv_back_page_bill_list)
    void onBackClicked() {
        finishWithDefaultTransition();
    }

    @Override
    public void showError(String message) {
        dismissLoadingIntermediate();
        // The dialog is shown only while a fragment manager is present; otherwise the error is
        // dropped after the loader is hidden.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void onBillPaymentClicked(BillData billData) {
        L.e("onBillPaymentClicked " + billData.getRoomId());
        Intent intent = new Intent(getActivity(), BillSelectPaymentMethodActivity.class);
        // The bill is passed as a Gson JSON string under the billData extra.
        intent.putExtra("billData", new Gson().toJson(billData));
        startActivity(intent);
        playDefaultTransition();
    }


    @Override
    public void onBtnConfrimClicked() {

    }
}
