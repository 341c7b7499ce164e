/*
 * Runs the service home screen, which shows a banner slider, a grid of service modules, a
 * recommendation list and a local-life order history. Every resume asks the repository for
 * banners, modules and recommendations and asks the presenter for history, and each callback fills
 * only its own section. Module taps from the grid or the popup go through
 * LinkModuleServiceMapping, then either to a presenter check (module id 18, logged-in users only)
 * or to ChooseServiceActivity. The moduleService list is shared: setupService replaces it, the
 * see-all button and popup read it, and it is saved to and restored from instance state as JSON.
 * Toolbar icons open other screens, a profile menu dialog and a chat room.
 */
package th.co.elvebex.myservice.app.mainmyservice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rd.PageIndicatorView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import th.co.fenlanor.myliving.app.account.login.activity.LoginActivity;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.activity.QrCodeScannerActivity;
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity;
import th.co.fenlanor.myliving.app.language.activity.ChangeLanguageActivity;
import th.co.fenlanor.myliving.app.profile.card.list.activity.CardListActivity;
import th.co.fenlanor.myliving.app.profile.personal.activity.PersonalActivity;
import th.co.fenlanor.myliving.app.resident.dashboard.dialog.MenuProfileDialogFragment;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.syncjuristichomepage.SyncJuristicHomepageActivity;
import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.manager.database.DBManager;
import th.co.fenlanor.myliving.manager.firebase.listener.NotificationListener;
import th.co.fenlanor.myliving.pojo.dao.listcontact.ListContact;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.calendar.activity.CalendarActivity;
import th.co.elvebex.myservice.app.chooseservice.activity.ChooseServiceActivity;
import th.co.elvebex.myservice.app.locollife.category.activity.LocalLifeCategoryActivity;
import th.co.elvebex.myservice.app.locollife.historydetail.activity.HistoryOrderDetailActivity;
import th.co.elvebex.myservice.app.locollife.mylists.activity.MyListActivity;
import th.co.elvebex.myservice.app.mainmyservice.adapter.HistoryOrderListAdapter;
import th.co.elvebex.myservice.app.mainmyservice.adapter.RecommendServiceItemAdapter;
import th.co.elvebex.myservice.app.mainmyservice.adapter.ServiceItemDialogAdapter;
import th.co.elvebex.myservice.app.mainmyservice.adapter.SliderImageServiceAdapter;
import th.co.elvebex.myservice.app.mainmyservice.mapping.LinkModuleServiceMapping;
import th.co.elvebex.myservice.app.mainmyservice.presenter.MainMyServicePresenter;
import th.co.elvebex.myservice.app.mainmyservice.presenter.MainMyServicePresenterImpl;
import th.co.elvebex.myservice.component.dialog.PopupServiceDialog;
import th.co.elvebex.myservice.manager.http.api.ServiceRepository;
import th.co.elvebex.myservice.manager.http.listener.RepositoryCallback;
import th.co.elvebex.myservice.permission.AppCameraPermission;
import th.co.elvebex.myservice.permission.AppRuntimePermission;
import th.co.elvebex.myservice.pojo.dao.locallifehistoryorder.ListHistoryOrder;
import th.co.elvebex.myservice.pojo.dao.locallifelocation.ListProjectLocation;
import th.co.elvebex.myservice.pojo.dao.mymainservice.BannerListService;
import th.co.elvebex.myservice.pojo.dao.mymainservice.ModuleListService;
import th.co.elvebex.myservice.pojo.dao.mymainservice.ModuleListServiceModel;
import th.co.elvebex.myservice.pojo.dao.mymainservice.RecommendListService;
import th.co.elvebex.myservice.pojo.response.GetBannerServiceResponse;

/**
 * Implements the listeners of the popup dialog and of three adapters, so taps inside those views
 * are handled by methods of this activity.
 */
public class MainMyServiceActivity extends BaseActivity implements PopupServiceDialog.OnClickListener, ServiceItemDialogAdapter.OnClickServiceListener, RecommendServiceItemAdapter.OnClickRecommendListener, HistoryOrderListAdapter.HistoryOrderListener {

    /**
     * Created in initInstances and shared by callBanner, callService and callRecommend, each of
     * which passes its own callback field below.
     */
    private ServiceRepository serviceRepository;
    /**
     * Built with this activity as its argument and used for notifications, history, room
     * validation and module-use checks.
     */
    private MainMyServicePresenter presenter;

    /**
     * Starts as an empty list so the size checks in showModuleService and onPopupService work
     * before the first load; it is replaced whole by setupService and by onRestoreInstanceState.
     */
    private List<ModuleListService> moduleService = new ArrayList<>();
    /**
     * Created in initInstances, which onCreate calls, so it exists before onSaveInstanceState and
     * onRestoreInstanceState use it.
     */
    private Gson gson;

    private List<RecommendListService> recommendServices;

    private ServiceItemDialogAdapter itemAdapterService;
    private RecommendServiceItemAdapter recommendAdapterService;
    private HistoryOrderListAdapter adapterHistory;

    /**
     * Assigned only in onPopupService; onClickModuleService dismisses through this reference, so
     * it expects the popup to have been shown first.
     */
    private PopupServiceDialog popupServiceDialog;

    @BindView(R.id.vp_main_service)
    ViewPager slideViewPager;
    @BindView(R.id.rv_main_service)
    RecyclerView recyclerViewRecommend;
    @BindView(R.id.rv_main_service_locallife)
    RecyclerView rvMainServiceLocallife;

    @BindView(R.id.rv_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.page_indicator_main_service_view)
    PageIndicatorView indicatorView;

    @BindView(R.id.toolbar_activity_main_my_service)
    Toolbar toolbar;
    @BindView(R.id.imv_action_bar_positive_calendar)
    ImageView ivCreditCard;
    @BindView(R.id.layout_default_action_bar_positive_area)
    LinearLayout layoutDefaultActionBarPositiveArea;
    @BindView(R.id.tvCountNotificationJuristicPerson)
    AppCompatTextView tvCountNotificationJuristicPerson;
    @BindView(R.id.tvCountNotificationMyServiceChat)
    AppCompatTextView tvCountNotificationMyServiceChat;
    @BindView(R.id.btn_all_service_locallife)
    AppCompatButton btnAllServiceLocallife;

    /**
     * Replaced by a new adapter on every successful banner response.
     */
    private SliderImageServiceAdapter adapterSlide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_my_service);
        ButterKnife.bind(this);
        // The toolbar is a ButterKnife field, so binding must come before it is installed as the
        // action bar; the empty title keeps the default activity title off the toolbar.
        setSupportActionBar(toolbar);
        this.setTitle("");
        initInstances();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current module list as JSON under the key "service" so the popup can be
        // rebuilt after the activity is recreated.
        String json = gson.toJson(moduleService);
        if (!json.isEmpty())
            outState.putString("service", json);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {

            String serviceJson = savedInstanceState.getString("service");
            // Gson needs a TypeToken to rebuild a generic List, because the element type is erased
            // at runtime.
            Type type = new TypeToken<List<ModuleListService>>() {
            }.getType();
            moduleService = gson.fromJson(serviceJson, type);

            // The popup is shown again only when the restored list has items and this instance
            // already holds a dialog reference.
            if (moduleService.size() != 0)
                if (popupServiceDialog != null)
                    onPopupService(moduleService);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebinds the views and creates the repository, presenter and Gson that the lifecycle methods
     * rely on.
     */
    public void initInstances() {
        ButterKnife.bind(MainMyServiceActivity.this);
        serviceRepository = new ServiceRepository();
        presenter = new MainMyServicePresenterImpl(this);

        gson = new Gson();

        // Notification badges are only listened for when a session is logged in.
        if(AppSession.getInstance().isLoggedIn()){
            openListeningNotification();
        }

        //locallife
        adapterHistory = new HistoryOrderListAdapter(this);
        // Nested scrolling is turned off so the history list scrolls with the surrounding screen
        // rather than on its own.
        rvMainServiceLocallife.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvMainServiceLocallife.setNestedScrollingEnabled(false);
        rvMainServiceLocallife.setAdapter(adapterHistory);
    }

    private void openListeningNotification() {
        presenter.openListeningNotification(new NotificationListener() {
            @Override
            public void onMYServiceNotification(String countNoty) {
                tvCountNotificationMyServiceChat.setVisibility(View.GONE);
                if (!"".equals(countNoty) && Integer.parseInt(countNoty) != 0) {
                    tvCountNotificationMyServiceChat.setVisibility(View.VISIBLE);
                    tvCountNotificationMyServiceChat.setText(countNoty);
                }

            }

            @Override
            public void onJuristicPersonNotification(String countNoty) {
                tvCountNotificationJuristicPerson.setVisibility(View.GONE);
                if (!"".equals(countNoty) && Integer.parseInt(countNoty) != 0) {
                    tvCountNotificationJuristicPerson.setVisibility(View.VISIBLE);
                    tvCountNotificationJuristicPerson.setText(countNoty);
                }

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rechecked on every start, so the action area follows login or logout done on another
        // screen.
        layoutDefaultActionBarPositiveArea.setVisibility(AppSession.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
    }


    /**
     * Copies the response into a new list so moduleService does not share the caller's list
     * object, then builds a new adapter and a grid whose column count comes from spanCount. For
     * example, 2 modules give 2 columns and 7 give 4.
     */
    private void setupService(List<ModuleListService> data) {
        moduleService = new ArrayList<>();
        moduleService.addAll(data);
        if (moduleService.size() != 0) {
            itemAdapterService = new ServiceItemDialogAdapter(this);
            itemAdapterService.setItemDialogAdapter(moduleService);
            itemAdapterService.setOnClickServiceListener(this);
            itemAdapterService.notifyDataSetChanged();

            int max = spanCount(moduleService.size());

            recyclerViewService.setAdapter(itemAdapterService);
            recyclerViewService.setLayoutManager(new GridLayoutManager(this, max));
            recyclerViewService.setNestedScrollingEnabled(false);

        }

    }


    /**
     * Copies the data into recommendServices and only attaches a new adapter when there is at
     * least one recommendation.
     */
    private void setupRecommend(List<RecommendListService> data) {
        recommendServices = new ArrayList<>();
        recommendServices.addAll(data);
        if (data.size() != 0) {
            recommendAdapterService = new RecommendServiceItemAdapter(this);
            recommendAdapterService.setRecommendList(recommendServices);
            recommendAdapterService.setOnClickRecommendListener(this);
            recommendAdapterService.notifyDataSetChanged();

            recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewRecommend.setAdapter(recommendAdapterService);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        callBanner();
        callService();
        callRecommend();
        presenter.listHistoryStoreService();
    }


    private void callService() {
        serviceRepository.getServiceList(moduleServiceRepositoryCallback);
    }

    private void callRecommend() {
        serviceRepository.recommendDetail(recommendServiceRepositoryCallback);
    }

    /**
     * Builds today's date for the banner request as year-month-day without zero padding;
     * Calendar.MONTH counts from zero, hence the plus one, so the fifth of March ends in "-3-5".
     */
    private void callBanner(){
        // get Present Date
        final Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mYear = c.get(Calendar.YEAR);

        String dateNow = mYear + "-" + mMonth + "-" + mDay;

        serviceRepository.bannerService(dateNow, bannerServiceRepositoryCallback);
    }

    /**
     * Makes a new dialog on each call. Emptiness is checked on the moduleService field while the
     * dialog shows the data argument, and every caller passes moduleService itself.
     */
    private void onPopupService(List<ModuleListService> data) {
        if (moduleService.size() == 0 || moduleService == null) {
        } else {
            popupServiceDialog = PopupServiceDialog.newInstance();
            popupServiceDialog.setServiceAdapter(data);
            popupServiceDialog.setOnClickSerListener(this);
            popupServiceDialog.show(getSupportFragmentManager(), PopupServiceDialog.TAG);
        }
    }


    /**
     * Copies the banner list into a new list. An empty response still installs an adapter, just
     * with no pages.
     */
    private void createImageSlide(GetBannerServiceResponse bannerService) {

        List<BannerListService> imageUriList = new ArrayList<>();

        if(bannerService.getData().getBannerListServices().size() != 0)
            imageUriList.addAll(bannerService.getData().getBannerListServices());

        adapterSlide = new SliderImageServiceAdapter(this);
        adapterSlide.setImageUriList(imageUriList);

        slideViewPager.setAdapter(adapterSlide);
        // The page indicator is attached to the ViewPager, and pageChangeListener also moves its
        // selection when the page changes.
        slideViewPager.setOnPageChangeListener(pageChangeListener);
        indicatorView.setViewPager(slideViewPager);
        adapterSlide.notifyDataSetChanged();

    }


    @OnClick(R.id.imv_action_bar_positive_home)
    void toMyLiving() {

        Intent intent;

        if (AppSession.getInstance().isLoggedIn()) {

            AppSession.getInstance().setCurrentApp("L");

            if (AppSession.getInstance().getJoinJuristicStatus())
                intent = new Intent(this, ResidentActivity.class);
            else
                intent = new Intent(this, SyncJuristicHomepageActivity.class);

        } else {
            intent = new Intent(this, LoginActivity.class);
        }

        startActivity(intent);
        playDefaultTransition();
    }

    @OnClick(R.id.btn_see_all_service)
    void showModuleService(){
        if(moduleService.size() != 0)
            onPopupService(moduleService);
    }


    @OnClick(R.id.imv_action_bar_positive_calendar)
    void toCalendar() {
        Intent intent = new Intent(this, CalendarActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.imv_action_bar_positive_menu)
    void toMenu() {
        MenuProfileDialogFragment.Companion.newInstance(new MenuProfileDialogFragment.MenuProfileDialogListener() {
            @Override
            public void onChangeLaguageClick() {
                Intent intent = new Intent(getApplicationContext(), ChangeLanguageActivity.class);
                startActivity(intent);
            }

            @Override
            public void onQRScanClick() {
                // Opening the scanner needs camera permission; if it is refused, only a long toast
                // is shown.
                AppCameraPermission.checkPermission(MainMyServiceActivity.this, new AppRuntimePermission.Callback() {
                    @Override
                    public void permissionGranted() {
                        Intent intent = new Intent(MainMyServiceActivity.this, QrCodeScannerActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void permissionRefused() {
                        Toast.makeText(getApplicationContext(), R.string.require_camera_permission, Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onLogoutClick() {
                final MyAlertDialog alertDialog = MyAlertDialog.newInstance();
                alertDialog.setTitle("ยืนยัน");
                alertDialog.setContent(getResources().getString(R.string.string_do_you_want_log_out));
                alertDialog.setNegativeEnable(true);

                // Clears the app session, local database, Firebase auth and Facebook login before
                // opening login. CLEAR_TASK together with NEW_TASK drops the whole back stack, so
                // back cannot return to a logged-in screen.
                alertDialog.setPositiveListener(() -> {
                    // clear shared.
                    AppSession.getInstance().clear();
                    DBManager.getInstance().clean();
                    FirebaseAuth.getInstance().signOut();
                    LoginManager.getInstance().logOut();
                    // go login.
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                });

                alertDialog.show(getSupportFragmentManager(), MyAlertDialog.TAG);
            }

            @Override
            public void onCardListClick() {
                Intent intent = new Intent(MainMyServiceActivity.this, CardListActivity.class);
                startActivity(intent);
            }

            @Override
            public void onPersonalInfoClick() {
                Intent intent = new Intent(MainMyServiceActivity.this, PersonalActivity.class);
                startActivity(intent);
            }

        }).show(getSupportFragmentManager(), MenuProfileDialogFragment.Companion.getTAG());

    }

    @OnClick(R.id.imv_action_bar_positive_location)
    void toLocation(){
        ListContact listContact = new ListContact(
                "MDByclJUdGRZUmx6SXFxaFpVZ2FFQT09",
                "N",
                "1",
                "",
                "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/image%2Flogo.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "2",
                "MY Services",
                "1",
                ""
        );
        presenter.validateExistingRoom(listContact);
    }


    @Override
    public void onClickModuleService(ModuleListService data, int position) {
        popupServiceDialog.dismiss();

        ModuleListServiceModel moduleListServiceModel = LinkModuleServiceMapping.moduleMapping(data);

        // Module id 18 is checked by the presenter only for logged-in users; guests get an alert
        // asking them to log in. Any other id opens ChooseServiceActivity with that id.
        if(moduleListServiceModel.getIdModule() == 18) {

            if(AppSession.getInstance().isLoggedIn())
                presenter.validateUserCanUse(moduleListServiceModel);
            else {
                //alert
                MyAlertDialog alertDialog = MyAlertDialog.newInstance();
                alertDialog.setContent(getString(R.string.please_login_before_use_service));
                alertDialog.show(getSupportFragmentManager(), MainMyServiceActivity.class.getSimpleName());
            }

        }
        else {

            if (moduleListServiceModel != null) {
                ChooseServiceActivity.showService(this, moduleListServiceModel.getIdModule());
            }
        }

    }

    @Override
    public void onClickService(ModuleListService data, int position) {

        ModuleListServiceModel moduleListServiceModel  = LinkModuleServiceMapping.moduleMapping(data);

        if(moduleListServiceModel.getIdModule() == 18) {
            if (AppSession.getInstance().isLoggedIn())
                presenter.validateUserCanUse(moduleListServiceModel);
            else {
                //alert
                MyAlertDialog alertDialog = MyAlertDialog.newInstance();
                alertDialog.setContent(getString(R.string.please_login_before_use_service));
                alertDialog.show(getSupportFragmentManager(), MainMyServiceActivity.class.getSimpleName());
            }
        }
        else {

            if (moduleListServiceModel != null) {
                ChooseServiceActivity.showService(this, moduleListServiceModel.getIdModule());
            }
        }

    }

    @Override
    public void onClickRecommendService(RecommendListService data, int position) {
        Toast.makeText(this, data.getService_name(), Toast.LENGTH_LONG).show();
    }

    /**
     * Opens the chat room. The contact and the whole message go in as JSON strings, while the room
     * fields the chat screen needs are also copied out one by one.
     */
    public void navigateToChatRoom(String key, ListContact listContact, LastMessage message) {
        Intent intent = new Intent(getApplicationContext(), ChatRoomActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("contact", new Gson().toJson(listContact));
        intent.putExtra("friend_image", message.getToMemberImage());
        intent.putExtra("friend_name", message.getRoomName());
        intent.putExtra("friend_id", message.getToMemberId());
        intent.putExtra("create_on", message.getCreateOn());
        intent.putExtra("dbl", message.getDblJurPj());
        intent.putExtra("user_type", message.getUserType());
        intent.putExtra("block", message.isBlock());
        intent.putExtra("friend_telephone", listContact.getFriendTelephone());
        intent.putExtra("roomData", new Gson().toJson(message));
        startActivity(intent);
    }

    /**
     * Shows a message from the caller in an "Error" alert, returning early when there is no
     * fragment manager.
     */
    public void showError(String message) {
        if (getSupportFragmentManager() == null)
            return;

        MyAlertDialog
                .newInstance()
                .setTitle("Error")
                .setContent(message)
                .show(getSupportFragmentManager(), MyAlertDialog.TAG);
    }

    /**
     * Zero locations shows a not-supported alert, and exactly one opens the category screen with
     * the module id and that location as JSON. Two or more produce no action in this method.
     */
    public void setLocalLifeLocation(List<ListProjectLocation> item, ModuleListServiceModel moduleListServiceModel) {

        if(item.size() == 0){
            MyAlertDialog alertDialog = MyAlertDialog.newInstance();
            alertDialog.setContent(getString(R.string.text_item_location_service_not_support));
            alertDialog.show(getSupportFragmentManager(), MainMyServiceActivity.class.getSimpleName());

        }
        else if (item.size() == 1){

            Intent intent = new Intent(getApplicationContext(), LocalLifeCategoryActivity.class);
            intent.putExtra("service.extra.DATA", moduleListServiceModel.getIdModule());
            intent.putExtra("localLifeProjectInfo", new Gson().toJson(item.get(0)));
            startActivity(intent);

        }
    }

    /**
     * The button label counts every order, but the list keeps only orders whose sosStatus is "N".
     * For example, 5 orders with 2 marked "N" give a label built from 5 and a list of 2 rows.
     */
    public void setHistoryOrder(List<ListHistoryOrder> listHistoryOrder) {
        btnAllServiceLocallife.setText(String.format(getApplicationContext().getResources().getString(R.string.text_format_see_all), "" +listHistoryOrder.size()));

        List<ListHistoryOrder> listHistoryOrderData = new ArrayList<>();

        for(ListHistoryOrder data : listHistoryOrder){
                if(data.getSosStatus().equals("N"))
                    listHistoryOrderData.add(data);
        }

        adapterHistory.setData(listHistoryOrderData);
        adapterHistory.notifyDataSetChanged();
    }


    /**
     * Only page selection is used, to keep the indicator on the current banner.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            indicatorView.setSelection(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };


    @Override
    public void onClickItemHistoryOrder(String id) {
        Intent intent = new Intent(getApplicationContext(), HistoryOrderDetailActivity.class);
        intent.putExtra("stOrderId", id);
        startActivity(intent);
    }

    @OnClick(R.id.btn_all_service_locallife)
    public void onViewClicked() {
        Intent intent = new Intent(getApplicationContext(), MyListActivity.class);
        startActivity(intent);
    }


    /**
     * Caps the column count at 4, so 3 items give 3 and 9 give 4. Zero would return 0, which
     * GridLayoutManager rejects, but setupService only calls this with a non-empty list.
     */
    public int spanCount(int position){

        int count = position;

        if(position >= 4){
            count = 4;
        }

        return count;

    }

    /**
     * A null or empty module list is ignored, so the previous grid and moduleService stay as they
     * were; a failed request shows a generic error alert.
     */
    private RepositoryCallback<List<ModuleListService>> moduleServiceRepositoryCallback = new RepositoryCallback<List<ModuleListService>>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(List<ModuleListService> data) {
            if (data != null && data.size() != 0) {
                setupService(data);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog
                    .newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getSupportFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPostExecute() {

        }
    };

    /**
     * As with modules, empty or null recommendations leave the current list in place, and failure
     * shows the generic error alert.
     */
    private RepositoryCallback<List<RecommendListService>> recommendServiceRepositoryCallback = new RepositoryCallback<List<RecommendListService>>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(List<RecommendListService> data) {
            if (data != null && data.size() != 0) {
                setupRecommend(data);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog
                    .newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getSupportFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPostExecute() {

        }
    };

    /**
     * Only a response with status code 200 rebuilds the slider; any other code keeps the existing
     * banners, and a failed request shows the generic error alert.
     */
    private RepositoryCallback<GetBannerServiceResponse> bannerServiceRepositoryCallback = new RepositoryCallback<GetBannerServiceResponse>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onSuccess(GetBannerServiceResponse data) {
            if (data.getStatus_code() == 200)
                createImageSlide(data);
        }

        @Override
        public void onFailure(Throwable t) {
            MyAlertDialog
                    .newInstance()
                    .setTitle("Error")
                    .setContent(getString(R.string.text_alert_error))
                    .show(getSupportFragmentManager(), MyAlertDialog.TAG);
        }

        @Override
        public void onPostExecute() {

        }
    };
}
