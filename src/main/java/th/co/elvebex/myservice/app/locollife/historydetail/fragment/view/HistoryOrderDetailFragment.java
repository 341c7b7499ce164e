/*
 * Shows one past store order. When the view is created, it binds views, reads the order id from
 * the host intent, shows a loading indicator and asks the presenter for the order. The presenter
 * answers through setHistoryOrderDetail, which fills the text fields, an image and a read-only
 * item list, or through showError; both dismiss the loading indicator first. The support call
 * button goes through HistoryOrderDetailFragmentPermissionsDispatcher, which calls makePhoneCall
 * back once CALL_PHONE is held, and makePhoneCall asks the user to confirm before dialing.
 */
package th.co.elvebex.myservice.app.locollife.historydetail.fragment.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.fenlanor.myliving.utilities.NumberFormat;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.historydetail.fragment.presenter.HistoryOrderDetailPresenter;
import th.co.elvebex.myservice.app.locollife.historydetail.fragment.presenter.HistoryOrderDetailPresenterImpl;
import th.co.elvebex.myservice.app.locollife.orderdetail.fragment.adapter.OrderDetailListAdapter;
import th.co.elvebex.myservice.pojo.dao.locallifehistoryorderdetail.HistoryOrderDetail;
import th.co.elvebex.myservice.pojo.dao.orderdetail.ListOrderDetail;

public class HistoryOrderDetailFragment extends BaseFragment
    implements HistoryOrderDetailView, OrderDetailListAdapter.ItemReserveListener {
  /**
   * The host activity uses this value as the tag when adding the fragment.
   */
  public static final String TAG = HistoryOrderDetailFragment.class.getSimpleName();
  @BindView(R.id.layout_action_bar)
  MyActionBar layoutActionBar;
  @BindView(R.id.stProjectName)
  TextView stProjectName;
  @BindView(R.id.textView12)
  TextView textView12;
  @BindView(R.id.stOrderNumber)
  TextView stOrderNumber;
  @BindView(R.id.textView11)
  TextView textView11;
  @BindView(R.id.contactName)
  TextView contactName;
  @BindView(R.id.textView2)
  TextView textView2;
  @BindView(R.id.imgItem2)
  AppCompatImageView imgItem2;
  @BindView(R.id.contactPhone)
  TextView contactPhone;
  @BindView(R.id.stDetailName)
  TextView stDetailName;
  @BindView(R.id.stDetailImage)
  CircleImageView stDetailImage;
  @BindView(R.id.textView10)
  TextView textView10;
  @BindView(R.id.rvOrderDetailList)
  RecyclerView rvOrderDetailList;
  @BindView(R.id.stDetailTel)
  TextView stDetailTel;
  @BindView(R.id.layAddMoreOrder)
  LinearLayout layAddMoreOrder;
  @BindView(R.id.textView13)
  TextView textView13;
  @BindView(R.id.stDeliverTime)
  TextView stDeliverTime;
  @BindView(R.id.textView23)
  TextView textView23;
  @BindView(R.id.stServiceNetPrice)
  TextView stServiceNetPrice;

  /**
   * A new adapter is built on each successful load and replaces the previous one on the list.
   */
  private OrderDetailListAdapter adapter;

  private HistoryOrderDetailPresenter presenter;

  /**
   * The arguments are left empty because the order id is read from the host's intent instead. The
   * hosting activity must therefore be started with the stOrderId extra.
   */
  public static HistoryOrderDetailFragment newInstance() {
    HistoryOrderDetailFragment fragment = new HistoryOrderDetailFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.activity_history_order_detail, container, false);
    initInstances(v);
    return v;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  private void initInstances(View v) {
    // Binding must happen first: every @BindView field is null until this runs, and the steps
    // below use them.
    ButterKnife.bind(this, v);
    presenter = new HistoryOrderDetailPresenterImpl(this);
    layoutActionBar.setActivity(getActivity());
    // The id comes from the activity intent, not from the fragment arguments. If the extra is
    // absent, the value is null and is passed into the request as it is.
    String stOrderId = getIntent().getStringExtra("stOrderId");
    // Loading is shown before the request is sent, so whichever view callback answers can dismiss
    // it.
    showLoadingIntermediate();
    presenter.inquiryStoreOrderDetail(stOrderId);
  }

  @Override
  public void showError(String message) {
    dismissLoadingIntermediate();
    // getFragmentManager returns null once the fragment is detached. An error that arrives after
    // the user has left the screen therefore only dismisses the loading indicator.
    if (getFragmentManager() != null) {
      MyAlertDialog.newInstance()
        .setTitle("Error")
        .setContent(message)
        .show(getFragmentManager(), MyAlertDialog.TAG);
    }
  }

  @Override
  public void setHistoryOrderDetail(HistoryOrderDetail historyOrderDetail) {
    dismissLoadingIntermediate();
    stProjectName.setText(historyOrderDetail.getUserProjectName());
    stOrderNumber.setText(historyOrderDetail.getStOrderNumber());
    contactName.setText(historyOrderDetail.getContactName());
    contactPhone.setText(historyOrderDetail.getContactPhone());
    stDetailName.setText(historyOrderDetail.getStDetailName());

    // Glide shows the placeholder drawable while the order image loads into the circular view.
    Glide
        .with(context)
        .load(historyOrderDetail.getStDetailImage())
        .apply(new RequestOptions().placeholder(R.drawable.ic_avator_locallife))
        .into(stDetailImage);

    adapter = new OrderDetailListAdapter(this);
    // Amount editing is switched off, and the listener methods onAmountClicked and setNetPrice
    // below are empty, so this list only displays items.
    adapter.isShowEditAmount(false);
    rvOrderDetailList.setLayoutManager(new LinearLayoutManager(context));
    // With nested scrolling off, the list does not scroll on its own inside a scrolling parent.
    rvOrderDetailList.setNestedScrollingEnabled(false);
    rvOrderDetailList.setAdapter(adapter);
    adapter.setData(historyOrderDetail.getListOrderDetail());
    adapter.notifyDataSetChanged();
    // The delivery time is formatted with the pattern HH:mm, which gives hours and minutes on a
    // 24-hour clock, for example 14:05.
    stDeliverTime.setText(DateFormat.format("HH:mm", historyOrderDetail.getDiliverTime()));
    // getTotalPrice must hold a string that parses as a double. With the pattern #,##0.00, a total
    // of "1234.5" displays as THB 1,234.50.
    stServiceNetPrice.setText(String.format("THB %s", NumberFormat.numberFormat("#,##0.00",Double.parseDouble(historyOrderDetail.getTotalPrice()))));
  }

  @OnClick(R.id.btn_call_support_service)
  public void onBtnCallSupportServiceClicked() {
    // The dispatcher is called rather than makePhoneCall, so dialing only goes ahead once the
    // CALL_PHONE permission is held.
    HistoryOrderDetailFragmentPermissionsDispatcher.makePhoneCallWithPermissionCheck(this, "020000000");
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the result so the dispatcher can resume a call that was waiting on the permission
    // prompt.
    HistoryOrderDetailFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  /**
   * Package-private so the dispatcher can call it; it is reached only once CALL_PHONE is held.
   * Dialing starts only from the dialog's positive button, and ACTION_CALL places the call
   * directly without opening the dialer.
   */
  void makePhoneCall(String phoneNumber) {
    // If the fragment is detached, the request is dropped and no dialog appears.
    if (getFragmentManager() != null) {
      MyAlertDialog.newInstance()
        .setTitle(phoneNumber)
        .setContent("ยืนยันการโทรออก")
        .setPositiveListener(() -> {
          Intent callIntent = new Intent(Intent.ACTION_CALL);
          callIntent.setData(Uri.parse("tel:" + phoneNumber));
          startActivity(callIntent);
        })
        .setNegativeEnable(true)
        .show(getFragmentManager(), MyAlertDialog.TAG);
    }
  }

  /**
   * Required by the adapter's listener. Amount editing is off here, so clicks change nothing.
   */
  @Override
  public void onAmountClicked(ListOrderDetail listOrderDetail, int amount) {
    // do nothing
  }

  @Override
  public void setNetPrice(double netPrice) {
    // do nothing
  }
}
