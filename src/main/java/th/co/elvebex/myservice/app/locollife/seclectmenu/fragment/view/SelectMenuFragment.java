/*
 * Shows a store's menu as a list grouped by category, with one tab per category kept in step with
 * the scroll position, and builds a cart whose total may not exceed 1000. On view creation it
 * reads the store and project JSON from the intent extras and asks the presenter for the menu,
 * which returns through the SelectMenuView callbacks. Tapping an item opens an amount dialog whose
 * result is appended to the cart; the cart is saved as JSON in AppSession and reloaded on every
 * resume. The isFromTab flag decides whether a tab selection scrolls the list or only mirrors it.
 */
package th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myliving.utilities.NumberFormat;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.orderdetail.activity.LocalLifeOrderDetailActivity;
import th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.adapter.SelectMenuAdapter;
import th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.presenter.SelectMenuPresenter;
import th.co.elvebex.myservice.app.locollife.seclectmenu.fragment.presenter.SelectMenuPresenterImpl;
import th.co.elvebex.myservice.app.locollife.storeinformation.activity.StoreInformationActivity;
import th.co.elvebex.myservice.component.dialog.ChooseServiceNumberDialog;
import th.co.elvebex.myservice.component.dialog.PopupServiceDialog;
import th.co.elvebex.myservice.component.dialog.ShowWarningOverBudgetDialog;
import th.co.elvebex.myservice.pojo.dao.locallifelocation.ListProjectLocation;
import th.co.elvebex.myservice.pojo.dao.locallifemenu.ListCatagory;
import th.co.elvebex.myservice.pojo.dao.locallifemenu.ListStoreMenu;
import th.co.elvebex.myservice.pojo.dao.locallofeservice.ListService;
import th.co.elvebex.myservice.pojo.dao.orderdetail.ListOrderDetail;
import th.co.elvebex.myservice.pojo.dao.orderdetail.OrderDetail;

public class SelectMenuFragment extends BaseFragment implements SelectMenuView, SelectMenuAdapter.ItemReserveListener, ChooseServiceNumberDialog.OnClickListener {
    public static final String TAG = SelectMenuFragment.class.getSimpleName();
    private SelectMenuPresenter presenter;
    @BindView(R.id.layout_action_bar)
    MyActionBar actionBar;
    @BindView(R.id.rv_choose_service_menu)
    RecyclerView rvChooseServiceMenu;
    private SelectMenuAdapter adapter;
    private String name;
    private ListProjectLocation localLifeProjectInfo;
    /**
     * Raw JSON from the intent, kept unchanged so the cart screen receives the same string this
     * screen was given.
     */
    private String strLocalLifeProjectInfo;
    /**
     * Categories in tab order: index i here is tab i, which the scroll listener relies on when
     * mapping a category name to a tab.
     */
    private List<ListCatagory> listCatagory;
    /**
     * Menu items as last delivered by the presenter; null until setStoreMenu runs, and read by
     * both the tab and the scroll listeners.
     */
    private List<ListStoreMenu> listStoreMenus;
    @BindView(R.id.tabCategoryMenu)
    TabLayout tabCategoryMenu;
    private ListService storeDetail;
    private ChooseServiceNumberDialog chooseServiceNumberDialog;
    /**
     * Item tapped most recently; onClickAmountListener copies it into a new cart line.
     */
    private ListStoreMenu selectedListService;
    /**
     * Cart lines; onResume replaces this list with the copy saved in AppSession, and every amount
     * change writes it back there.
     */
    private List<ListOrderDetail> listOrderDetails = new ArrayList<>();
    private String strStoreDetail;
    /**
     * Index of a cart line whose amount is being changed, or -1 for a new line. onClickService
     * sets -1, so a zero amount then adds nothing.
     */
    private int changeOrderAmountPosition;
    /**
     * Index of the last selected tab, compared with the target tab during scroll sync so that a
     * tab already current is not selected again.
     */
    private int currentTab;
    @BindView(R.id.tvCartAmountItem)
    AppCompatTextView tvCartAmountItem;
    @BindView(R.id.tvCartNetPrice)
    AppCompatTextView tvCartNetPrice;
    @BindView(R.id.layCart)
    LinearLayout layCart;
    @BindView(R.id.LayTabCategory)
    LinearLayout LayTabCategory;

    /**
     * Arguments stay empty; the screen's inputs come from the host activity's intent instead.
     */
    public static SelectMenuFragment newInstance() {
        SelectMenuFragment fragment = new SelectMenuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.activity_select_menu, container, false);
        initInstances(layout);
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads the cart on every resume, so lines changed in the order detail screen show here;
     * expects AppSession to hold an OrderDetail JSON string.
     */
    @Override
    public void onResume() {
        super.onResume();
        listOrderDetails = new Gson().fromJson(AppSession.getInstance().getLocalLifeOrderDetail(), OrderDetail.class).getListOrderDetail();
        updateCart();
    }

    /**
     * Opens the cart screen, passing on the project and store JSON strings exactly as this screen
     * received them.
     */
    @OnClick(R.id.layCart)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), LocalLifeOrderDetailActivity.class);
        intent.putExtra("localLifeProjectInfo", strLocalLifeProjectInfo);
        intent.putExtra("storeDetail", strStoreDetail);
        startActivity(intent);
        playDefaultTransition();
    }

    /**
     * Binds views, reads the screen's extras, starts the menu request and wires the action bar,
     * list and tabs. The request uses the stDetailId parsed from the storeDetail extra, so that
     * extra must be present.
     */
    private void initInstances(View layout) {
        ButterKnife.bind(this, layout);
        actionBar.setActivity(getActivity());
        name = getIntent().getStringExtra("name");
        presenter = new SelectMenuPresenterImpl(this);
        actionBar.setTitle(name);

        strLocalLifeProjectInfo = getIntent().getStringExtra("localLifeProjectInfo");
        localLifeProjectInfo = new Gson().fromJson(strLocalLifeProjectInfo, ListProjectLocation.class);

        strStoreDetail = getIntent().getStringExtra("storeDetail");
        storeDetail = new Gson().fromJson(strStoreDetail, ListService.class);
        presenter.listServiceStore(storeDetail.getStDetailId());
        // The action bar's positive button opens the store information screen for the same
        // stDetailId.
        actionBar.setPositiveListener(new MyActionBar.OnPositiveListener() {
            @Override
            public void onPositive() {
                Intent intent = new Intent(getActivity(), StoreInformationActivity.class);
                intent.putExtra("stDetailId", storeDetail.getStDetailId());
                startActivity(intent);
                playDefaultTransition();
            }
        });

        adapter = new SelectMenuAdapter(this);
        rvChooseServiceMenu.setLayoutManager(new LinearLayoutManager(context));
        rvChooseServiceMenu.setNestedScrollingEnabled(false);
        rvChooseServiceMenu.setAdapter(adapter);
        // The cart bar stays hidden until updateCart finds at least one line.
        layCart.setVisibility(View.GONE);

        // A tab selection scrolls the list to the first item of that category only when isFromTab
        // is true; selections made by the scroll listener find it false and leave the list where
        // it is.
        tabCategoryMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                L.e("onTabSelected : " + tab.getPosition());
                currentTab = tab.getPosition();
                // Tab text is the category name, matched against each item's svCategoryName.
                // Example: items in Food, Food, Drink and tab Drink give position 2, which is
                // scrolled to the top. If no item matches, nothing scrolls and isFromTab is left
                // unchanged.
                String category = tab.getText().toString();
                int position = 0;

                for (ListStoreMenu listStoreMenu : listStoreMenus){
                    if (!listStoreMenu.getSvCategoryName().equals(category)){
                        position++;
                    }else {
                        L.e("onTabSelected Match at : " + position + " isFromTab : " + isFromTab);
                        if (isFromTab) {
                            L.e("onTabSelected Match at : " + position + " SetTabbed");
                            ((LinearLayoutManager) rvChooseServiceMenu.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                        }
                        isFromTab = true;
                        break;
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

        LayTabCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.e("LayTabCategory Click");
            }
        });

        // When the list comes to rest, the tab for the first visible item's category is selected,
        // keeping the tabs in step with manual scrolling.
        rvChooseServiceMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        int position = getCurrentItem();
                        L.e("position + onScrollStateChanged : " + position);
                        String category = listStoreMenus.get(position).getSvCategoryName();
                        int positionOnTab = 0;
                        // Counting the categories before the match gives the tab index, because
                        // tabs were added in listCatagory order. Example: categories Food, Drink,
                        // Dessert and a visible Dessert item give tab 2.
                        for (ListCatagory listCatagory : listCatagory) {
                            if (listCatagory.getSvCategoryName().equals(category)) {
                                L.e("currentTab : " + currentTab + " positionOnTab : " + positionOnTab);
                                // Selecting only when the tab differs avoids running the selection
                                // logic again for the tab already shown.
                                if (currentTab != positionOnTab) {
                                    TabLayout.Tab tab = tabCategoryMenu.getTabAt(positionOnTab);
                                    tab.select();
                                }
                                break;
                            } else {
                                positionOnTab++;
                            }
                        }
                        // Restoring true here means the next tab tap by the user scrolls the list
                        // again.
                        isFromTab = true;
                        break;
                }
            }
        });

        rvChooseServiceMenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                L.e("setOnTouchListener");
                // A touch on the list marks the next tab selection as scroll-driven until the list
                // is idle again. Returning false lets the RecyclerView still handle the touch.
                isFromTab = event.getAction() == MotionEvent.ACTION_UP && rvChooseServiceMenu.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
                return false;
            }
        });

    }

    /**
     * True when the next tab selection should move the list. The touch listener sets it false
     * while the list is dragged or flung, and the idle scroll handler and onTabSelected set it
     * back to true.
     */
    private boolean isFromTab = true;

    /**
     * Adapter position of the first item at least partly visible, or RecyclerView.NO_POSITION when
     * none is.
     */
    private int getCurrentItem() {
        return ((LinearLayoutManager) rvChooseServiceMenu.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /**
     * Hides any loading indicator first; the alert is shown only while the fragment has a fragment
     * manager, so errors arriving without one produce no dialog.
     */
    @Override
    public void showError(String message) {
        dismissLoadingIntermediate();
        if (getFragmentManager() != null)
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
    }

    /**
     * The same list object serves the adapter and both listeners; adapter.setData does not notify,
     * hence the explicit refresh.
     */
    @Override
    public void setStoreMenu(List<ListStoreMenu> listStoreMenu) {
        this.listStoreMenus = listStoreMenu;
        adapter.setData(listStoreMenu);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends one tab per category without clearing earlier tabs, then selects the first.
     * getTabAt(0) needs at least one category, and the tab listener reads listStoreMenus, which
     * the presenter sets before this call.
     */
    @Override
    public void setCategoryMenu(List<ListCatagory> listCatagory) {
        this.listCatagory = listCatagory;
        for (ListCatagory listCatagoryItem : listCatagory) {
            tabCategoryMenu.addTab(tabCategoryMenu.newTab().setText(listCatagoryItem.getSvCategoryName()));
        }
        tabCategoryMenu.getTabAt(0).select();
    }

    /**
     * Prepares an amount dialog for the tapped item: the choices are the strings 0 to 999, the
     * remark starts empty and 0 is preselected. The item is remembered for onClickAmountListener,
     * and -1 marks the result as a new cart line.
     */
    @Override
    public void onClickService(ListStoreMenu listService, final int position) {
        List<String> listServiceNumber = new ArrayList<>();
        for (int i = 0; i <= 999; i++) {
            listServiceNumber.add(String.valueOf(i));
        }

        selectedListService = listService;

        changeOrderAmountPosition = -1;

        chooseServiceNumberDialog = ChooseServiceNumberDialog.newInstance();
        chooseServiceNumberDialog.setServiceAdapter(listServiceNumber, getResources().getString(R.string.input_service_amount));
        chooseServiceNumberDialog.setOnClickListener(this);
        chooseServiceNumberDialog.setShowRemark(true);
        chooseServiceNumberDialog.isDismissLoadingIntermediate(false);
        chooseServiceNumberDialog.setRemarkText("");
        chooseServiceNumberDialog.show(getFragmentManager(), PopupServiceDialog.TAG);
        final int value = 0;
        L.e("value amount: " + value);
        chooseServiceNumberDialog.selectItem(value);
    }

    /**
     * Applies the amount chosen in the dialog. A positive amount appends a new line: the menu item
     * is copied into a ListOrderDetail by a Gson round-trip, so fields with matching JSON names
     * carry over, and then amount and remark are set. The cart is saved to AppSession and redrawn
     * whether or not the line was kept.
     */
    @Override
    public void onClickAmountListener(int value, String remark) {
        L.e("value : " + value);

        if (changeOrderAmountPosition >= 0 && value == 0) {
            listOrderDetails.remove(changeOrderAmountPosition);
        } else if (value > 0) {
            ListOrderDetail listOrderDetail = new Gson().fromJson(new Gson().toJson(selectedListService), ListOrderDetail.class);
            listOrderDetail.setStServiceAmount(String.valueOf(value));
            listOrderDetail.setStServiceRemark(remark);
            listOrderDetails.add(listOrderDetail);
        }

        double netPrice = calNetPrice();
        // Over 1000 the last line is dropped and the dialog stays open with a warning. Example: a
        // cart of 2 × 300 plus a new 2 × 250 totals 1100 and the new line is removed; a new 1 ×
        // 350 totals 950 and is kept.
        if (netPrice > 1000) {
            listOrderDetails.remove(listOrderDetails.size() - 1);
            ShowWarningOverBudgetDialog.newInstance().show(getFragmentManager(), ShowWarningOverBudgetDialog.TAG);
        } else {
            chooseServiceNumberDialog.dismiss();
        }

        OrderDetail orderDetail = new OrderDetail();
        orderDetail.setListOrderDetail(listOrderDetails);
        AppSession.getInstance().setLocalLifeOrderDetail(new Gson().toJson(orderDetail));
        updateCart();
    }

    private double calNetPrice() {
        double netPrice = 0;
        for (ListOrderDetail listOrderDetail : listOrderDetails) {
            netPrice += Double.parseDouble(listOrderDetail.getStServiceAmount()) * Double.parseDouble(listOrderDetail.getPrice());
        }
        return netPrice;
    }

    /**
     * The item count is the number of cart lines, not the sum of amounts: lines of 3 and 1 show 2.
     * The total is formatted with grouping and two decimals, so 1234.5 shows as 1,234.50, and the
     * bar is hidden while the cart is empty.
     */
    private void updateCart() {
        double netPrice = calNetPrice();
        tvCartAmountItem.setText(String.format(getString(R.string.amount_item), "" + listOrderDetails.size()));
        tvCartNetPrice.setText(String.format(getString(R.string.string_format_thb), "" + NumberFormat.numberFormat("#,##0.00", netPrice)));
        layCart.setVisibility(listOrderDetails.size() <= 0 ? View.GONE : View.VISIBLE);
    }

}
