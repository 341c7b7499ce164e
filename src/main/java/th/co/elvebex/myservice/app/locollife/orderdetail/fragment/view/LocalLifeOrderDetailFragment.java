/*
 * Reads three JSON sources: the storeDetail and localLifeProjectInfo intent extras, and the cart
 * string in AppSession. It then shows the cart lines through OrderDetailListAdapter and keeps the
 * total text and the confirm button in step with those lines. An amount edit goes through
 * ChooseServiceNumberDialog, whose callback changes or removes the line at changeAmountPosition
 * and rechecks the cap. Every accepted edit, and every phone change, is written back to AppSession
 * through saveCart, so the cart outlives this screen. The create call sends the store, the
 * project, the order and a freshly computed total.
 */
package th.co.elvebex.myservice.app.locollife.orderdetail.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.NumberFormat;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.orderdetail.fragment.adapter.OrderDetailListAdapter;
import th.co.elvebex.myservice.app.locollife.orderdetail.fragment.dialog.EditContractPhoneDialog;
import th.co.elvebex.myservice.app.locollife.orderdetail.fragment.interactor.LocalLifeOrderDetailInteractor;
import th.co.elvebex.myservice.app.locollife.orderdetail.fragment.interactor.LocalLifeOrderDetailInteractorImpl;
import th.co.elvebex.myservice.app.locollife.success.activity.CreateOrderSuccessActivity;
import th.co.elvebex.myservice.component.dialog.ChooseServiceNumberDialog;
import th.co.elvebex.myservice.component.dialog.ShowWarningOverBudgetDialog;
import th.co.elvebex.myservice.pojo.dao.locallifelocation.ListProjectLocation;
import th.co.elvebex.myservice.pojo.dao.orderdetail.ListOrderDetail;
import th.co.elvebex.myservice.pojo.dao.orderdetail.OrderDetail;
import th.co.elvebex.myservice.pojo.dao.storedetail.StoreDetail;

/**
 * Cart review of a local-life order: the lines kept in AppSession, the contact, and the total. A
 * line's amount can be changed or set to 0 to remove it, within the same 1000 THB cap as the menu.
 * Confirm sends createOrderStore, empties the cart and opens the success screen.
 */
public class LocalLifeOrderDetailFragment extends BaseFragment implements OrderDetailListAdapter.ItemReserveListener,
        ChooseServiceNumberDialog.OnClickListener {

    public static final String TAG = LocalLifeOrderDetailFragment.class.getSimpleName();
    /**
     * Cap on the cart total, checked after each amount change. The test is strictly greater-than,
     * so a total of exactly 1000 is accepted.
     */
    private static final double MAX_NET_PRICE = 1000;

    private LocalLifeOrderDetailInteractor interactor;
    private StoreDetail storeDetail;
    private ListProjectLocation projectLocation;
    private OrderDetail orderDetail;
    private OrderDetailListAdapter adapter;
    private ChooseServiceNumberDialog chooseServiceNumberDialog;
    /**
     * Index of the line whose amount dialog is open: -1 until the first tap, set in
     * onAmountClicked before the dialog is shown, and read back in onClickAmountListener.
     */
    private int changeAmountPosition = -1;

    private TextView tvContactPhone;
    private TextView tvNetPrice;
    private TextView btnConfirm;

    public static LocalLifeOrderDetailFragment newInstance() {
        LocalLifeOrderDetailFragment fragment = new LocalLifeOrderDetailFragment();
        // The arguments bundle stays empty; this screen's inputs are read from the activity's
        // intent instead.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_local_life_order_detail, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View view) {
        interactor = new LocalLifeOrderDetailInteractorImpl();
        // The store arrives as the menu screen's ListService JSON; its stDetail keys match StoreDetail.
        storeDetail = new Gson().fromJson(getIntent().getStringExtra("storeDetail"), StoreDetail.class);
        // A missing extra gives a null string, for which Gson returns null; that is why the title
        // and the project name fall back to empty text.
        projectLocation = new Gson().fromJson(getIntent().getStringExtra("localLifeProjectInfo"), ListProjectLocation.class);
        orderDetail = new Gson().fromJson(AppSession.getInstance().getLocalLifeOrderDetail(), OrderDetail.class);
        // A null or absent cart string yields null, so a new OrderDetail with an empty list takes
        // its place. Every later method relies on getListOrderDetail being non-null.
        if (orderDetail == null) orderDetail = new OrderDetail();
        if (orderDetail.getListOrderDetail() == null) orderDetail.setListOrderDetail(new ArrayList<>());
        // The contact name is always taken from the session. A phone already saved in the cart is
        // kept, unless it is null or empty.
        orderDetail.setContractName(AppSession.getInstance().getFullName());
        if (orderDetail.getContractPhone() == null || orderDetail.getContractPhone().isEmpty())
            orderDetail.setContractPhone(AppSession.getInstance().getPhoneNo());

        MyActionBar actionBar = view.findViewById(R.id.action_bar_order_detail);
        actionBar.setActivity(getActivity()).setTitle(storeDetail != null ? storeDetail.getStDetailName() : "");
        ((TextView) view.findViewById(R.id.tvOrderDetailProjectName))
                .setText(projectLocation != null ? projectLocation.getUserProjectName() : "");
        ((TextView) view.findViewById(R.id.tvOrderDetailContactName)).setText(orderDetail.getContractName());
        tvContactPhone = view.findViewById(R.id.tvOrderDetailContactPhone);
        tvContactPhone.setText(orderDetail.getContractPhone());
        tvNetPrice = view.findViewById(R.id.tvOrderDetailNetPrice);
        btnConfirm = view.findViewById(R.id.btnOrderDetailConfirm);

        // The new phone is saved to the cart at once, so it is kept even if the order is never
        // sent.
        view.findViewById(R.id.btnOrderDetailEditPhone).setOnClickListener(v ->
                EditContractPhoneDialog.newInstance()
                        .setListener(phone -> {
                            orderDetail.setContractPhone(phone);
                            tvContactPhone.setText(phone);
                            saveCart();
                        })
                        .show(getChildFragmentManager(), EditContractPhoneDialog.TAG));
        btnConfirm.setOnClickListener(v -> createOrder());

        adapter = new OrderDetailListAdapter(this);
        // setData is called only here; later edits change the fragment's list and call
        // notifyDataSetChanged.
        adapter.setData(orderDetail.getListOrderDetail());
        RecyclerView rvOrderDetail = view.findViewById(R.id.rvOrderDetail);
        rvOrderDetail.setLayoutManager(new LinearLayoutManager(context));
        rvOrderDetail.setNestedScrollingEnabled(false);
        rvOrderDetail.setAdapter(adapter);
        // Sets the first total and the button state: an empty cart shows 0.00 and a dimmed,
        // disabled confirm button.
        updateNetPrice();
    }

    private void createOrder() {
        // The loading indicator is dismissed in onSuccess, and on both failure paths inside
        // showError.
        showLoadingIntermediate();
        interactor.createOrderStore(storeDetail, projectLocation, orderDetail,
                String.valueOf(calNetPrice()), new CallbackListener() {
                    @Override
                    public void onSuccess(String response) {
                        dismissLoadingIntermediate();
                        // The order is placed, so the cart starts empty next time.
                        AppSession.getInstance().setLocalLifeOrderDetail(new Gson().toJson(new OrderDetail()));
                        startActivity(new Intent(context, CreateOrderSuccessActivity.class));
                        playDefaultTransition();
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        showError(message);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        showError(t.getMessage());
                    }
                });
    }

    @Override
    public void onAmountClicked(ListOrderDetail data, int position) {
        // Builds the choices "0" through "999", 1000 entries in all, so each entry's index equals
        // its amount; choosing 0 removes the line.
        List<String> amounts = new ArrayList<>();
        for (int i = 0; i <= 999; i++) {
            amounts.add(String.valueOf(i));
        }
        changeAmountPosition = position;
        chooseServiceNumberDialog = ChooseServiceNumberDialog.newInstance();
        chooseServiceNumberDialog.setServiceAdapter(amounts, getString(R.string.input_service_amount));
        chooseServiceNumberDialog.setOnClickListener(this);
        chooseServiceNumberDialog.setShowRemark(true);
        chooseServiceNumberDialog.isDismissLoadingIntermediate(false);
        chooseServiceNumberDialog.setRemarkText(data.getStServiceRemark());
        chooseServiceNumberDialog.show(getChildFragmentManager(), ChooseServiceNumberDialog.TAG);
        // selectItem runs after show and passes the current amount as a list index, which works
        // because the index equals the value. parseInt throws if the stored amount is not a whole
        // number.
        chooseServiceNumberDialog.selectItem(Integer.parseInt(data.getStServiceAmount()));
    }

    @Override
    public void onClickAmountListener(int value, String remark) {
        List<ListOrderDetail> lines = orderDetail.getListOrderDetail();
        // A position of -1, or one past the end of the list, makes the pick do nothing and leaves
        // the dialog open.
        if (changeAmountPosition < 0 || changeAmountPosition >= lines.size()) return;
        ListOrderDetail line = lines.get(changeAmountPosition);
        String oldAmount = line.getStServiceAmount();
        // Removing a line makes no budget check.
        if (value == 0) {
            lines.remove(changeAmountPosition);
        } else {
            line.setStServiceAmount(String.valueOf(value));
            line.setStServiceRemark(remark);
            // The cap is checked over the whole cart with the new amount. With lines of 3×200 and
            // 2×150 the total is 900; raising the first line to 4 makes it 1100, which is over
            // 1000, so the old amount is restored and the warning is shown.
            if (calNetPrice() > MAX_NET_PRICE) {
                line.setStServiceAmount(oldAmount);
                ShowWarningOverBudgetDialog.newInstance().show(getChildFragmentManager(), ShowWarningOverBudgetDialog.TAG);
                // Returning here keeps the amount dialog open for another choice, and the cart is
                // not saved.
                return;
            }
        }
        // Only an accepted change gets here: the dialog closes, the cart is saved, and the list
        // and total are redrawn.
        chooseServiceNumberDialog.dismiss();
        saveCart();
        adapter.setNetPrice(0);
        adapter.notifyDataSetChanged();
        updateNetPrice();
    }

    /**
     * The adapter's sum is not used; the total is recomputed from the lines.
     */
    @Override
    public void setNetPrice(double netPrice) {
        updateNetPrice();
    }

    private void updateNetPrice() {
        // Formats the recomputed total with the pattern #,##0.00, e.g. 1234.5 becomes "1,234.50",
        // then places it in the THB string format.
        tvNetPrice.setText(String.format(getString(R.string.string_format_thb), NumberFormat.numberFormat("#,##0.00", calNetPrice())));
        // Confirm is enabled only while at least one line remains; the alpha of 0.5 gives the
        // disabled look.
        boolean enable = !orderDetail.getListOrderDetail().isEmpty();
        btnConfirm.setEnabled(enable);
        btnConfirm.setAlpha(enable ? 1f : 0.5f);
    }

    private double calNetPrice() {
        double netPrice = 0;
        for (ListOrderDetail line : orderDetail.getListOrderDetail()) {
            // Each line adds its amount times its unit price, both parsed from text: "3" and
            // "120.50" add 361.5. A null or non-numeric field throws.
            netPrice += Double.parseDouble(line.getStServiceAmount()) * Double.parseDouble(line.getPrice());
        }
        return netPrice;
    }

    private void saveCart() {
        // Stores the whole OrderDetail, contact phone included, as the JSON that initInstances
        // reads back.
        AppSession.getInstance().setLocalLifeOrderDetail(new Gson().toJson(orderDetail));
    }

    private void showError(String message) {
        dismissLoadingIntermediate();
        // The alert is shown only while a fragment manager is available; otherwise the error is
        // dropped once the loader has been hidden.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }
}
