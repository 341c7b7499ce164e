/*
 * Runs the resident dashboard for the project held as current in AppSession. It greets the user by
 * hour of day, shows their profile and the project title, and starts three presenter loads: events
 * grouped by room, MY Living news, and service modules. The presenter reports back through the
 * JuristicMainDashBoardView methods, which fill the room list, the two horizontal carousels and
 * the module list, or show an error. Taps raised by the adapters come back through the listener
 * interfaces and mostly open detail activities. AppSession supplies the project id for every load
 * and every detail screen, so switching projects means updating the session and reloading.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.login.activity.LoginActivity;
import th.co.fenlanor.myliving.app.account.manage.forgotpassword.activity.ForgotPasswordActivity;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.activity.QrCodeScannerActivity;
import th.co.fenlanor.myliving.app.jurnoti.detail.activity.JuristicNotifyDetailActivity;
import th.co.fenlanor.myliving.app.language.activity.ChangeLanguageActivity;
import th.co.fenlanor.myliving.app.newsdetail.activity.LivingNewsDetailActivity;
import th.co.fenlanor.myliving.app.problem.detail.activity.ProblemDetailActivity;
import th.co.fenlanor.myliving.app.profile.card.list.activity.CardListActivity;
import th.co.fenlanor.myliving.app.profile.personal.activity.PersonalActivity;
import th.co.fenlanor.myliving.app.resident.dashboard.dialog.MenuProfileDialogFragment;
import th.co.fenlanor.myliving.app.resident.dashboard.model.JuristicDashboardJuristicModel;
import th.co.fenlanor.myliving.app.resident.juristiclist.ui.JuristicListActivity;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter.MYLivingNewsAndActivityListAdapter;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter.ModulesListAdapter;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter.NewsAndActivityListAdapter;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.adapter.RoomEventListAdapter;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.dialog.NewsDetailPopupDialog;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.dialog.UpdateOneIdDialog;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.presenter.JuristicMainDashBoardPresenter;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.presenter.JuristicMainDashBoardPresenterImpl;
import th.co.fenlanor.myliving.app.resident.model.ProjectModel;
import th.co.fenlanor.myliving.app.resident.selectjuristic.SelectJuristicDialogFragment;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.ViewPagerHeightWrapContent;
import th.co.fenlanor.myliving.manager.database.DBManager;
import th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom.ListActivity;
import th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom.ListEventGroupByRoom;
import th.co.fenlanor.myliving.pojo.dao.listeventgroupbyroom.ListRoomByUser;
import th.co.fenlanor.myliving.pojo.dao.listhomenews.NewsDetail;
import th.co.fenlanor.myliving.pojo.dao.listitemreserve.ItemReserveDetail;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;
import th.co.elvebex.myservice.app.chooseservice.activity.ChooseServiceActivity;
import th.co.elvebex.myservice.app.locollife.category.activity.LocalLifeCategoryActivity;
import th.co.elvebex.myservice.app.mainmyservice.activity.MainMyServiceActivity;
import th.co.elvebex.myservice.pojo.dao.listmodule.ListModule;
import th.co.elvebex.myservice.pojo.dao.listmodule.ModuleDetail;
import th.co.elvebex.myservice.component.dialog.PopupServiceDialog;
import th.co.elvebex.myservice.pojo.dao.mymainservice.ModuleListService;
import th.co.elvebex.myservice.pojo.dao.locallifelocation.ListProjectLocation;

/**
 * Acts as the presenter's view and as the click listener for all four list adapters, so each
 * adapter is built with `this`.
 */
public class JuristicMainDashBoardFragment extends BaseFragment implements JuristicMainDashBoardView,
        RoomEventListAdapter.RoomEventListener,
        NewsAndActivityListAdapter.NewsAndActivityListener,
        MYLivingNewsAndActivityListAdapter.NewsAndActivityListener,
        ModulesListAdapter.ModulesListener {



    public static final String TAG = JuristicMainDashBoardFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ivJuristicDashboardMainBackdrop)
    ImageView ivJuristicDashboardMainBackdrop;

    @BindView(th.co.fenlanor.myspace.app.R.id.rvJuristicRoom)
    RecyclerView rvJuristicRoom;
    @BindView(R.id.rvMyLivingView)
    RecyclerView rvMyLivingView;

    @BindView(R.id.pivJuristicDashboardJuristic)
    PageIndicatorView pivJuristicDashboardJuristic;

    @BindView(R.id.pivMyLivingDashboardNewsAndActivity)
    PageIndicatorView pivMyLivingDashboardNewsAndActivity;

    @BindView(R.id.tvJuristicDashboardJuristicViewPagerCount)
    TextView tvJuristicDashboardJuristicViewPagerCount;

    @BindView(R.id.tvJuristicDashboardJuristicViewPagerTitle)
    TextView tvJuristicDashboardJuristicViewPagerTitle;

    @BindView(R.id.swJuristicDashboard)
    SwipeRefreshLayout swJuristicDashboard;

    @BindView(R.id.viewPagerJuristicDashboardJuristic)
    ViewPagerHeightWrapContent viewPagerJuristicDashboardJuristic;

    @BindView(R.id.viewPagerJuristicDashboardNewsAndActivity)
    ViewPagerHeightWrapContent viewPagerJuristicDashboardNewsAndActivity;

    @BindView(R.id.viewPagerMyLivingDashboardNewsAndActivity)
    ViewPagerHeightWrapContent viewPagerMyLivingDashboardNewsAndActivity;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvWelcome)
    TextView tvWelcome;

    @BindView(th.co.fenlanor.myspace.app.R.id.imgUserProfile)
    CircleImageView imgUserProfile;

    CircleImageView imgNotification;

    @BindView(R.id.layProject)
    LinearLayout layProject;

    @BindView(th.co.fenlanor.myspace.app.R.id.ivProject)
    CircleImageView ivProject;

    @BindView(R.id.layoutJuristicDashboardNewsAndActivity)
    LinearLayout layoutJuristicDashboardNewsAndActivity;

    @BindView(R.id.layoutMyLivingDashboardNewsAndActivity)
    LinearLayout layoutMyLivingDashboardNewsAndActivity;

    @BindView(R.id.btnJuristicDashboardJuristicSeeAll)
    TextView btnJuristicDashboardJuristicSeeAll;

    @BindView(R.id.btnMyLivingDashboardNewsAndActivitySeeAll)
    TextView btnMyLivingDashboardNewsAndActivitySeeAll;

    @BindView(R.id.layoutJuristicDashboardNewsAndActivityEmpty)
    LinearLayout layoutJuristicDashboardNewsAndActivityEmpty;

    @BindView(R.id.layoutJuristicDashboardNewsAndActivitySection)
    FrameLayout layoutJuristicDashboardNewsAndActivitySection;

    @BindView(R.id.layoutMyLivingDashboardNewsAndActivitySection)
    FrameLayout layoutMyLivingDashboardNewsAndActivitySection;

    @BindView(R.id.layoutJuristicDashboardJuristicSection)
    FrameLayout layoutJuristicDashboardJuristicSection;

    @BindView(R.id.layoutJuristicDashboardJuristic)
    LinearLayout layoutJuristicDashboardJuristic;

    @BindView(R.id.btnGotoMyService)
    FrameLayout btnGotoMyService;

    @BindView(R.id.btnJuristicDashboardNewsAndActivitySeeAll)
    TextView btnJuristicDashboardNewsAndActivitySeeAll;

    @BindView(R.id.tvShowProjectTitle)
    AppCompatTextView tvShowProjectTitle;

    @BindView(th.co.fenlanor.myspace.app.R.id.tvCountNotification)
    AppCompatTextView tvCountNotification;

    @BindView(th.co.fenlanor.myspace.app.R.id.tvJuristicRoomEmptyWarningTitle)
    AppCompatTextView tvJuristicRoomEmptyWarningTitle;

    /**
     * Holds the last grouped-event answer from initJuristicListUI; the constructor seeds an empty
     * instance so the field is not null before the first load.
     */
    private ListEventGroupByRoom listEventGroupByRoom;
    private RoomEventListAdapter mJuristicRoomAdapter;

    private MYLivingNewsAndActivityListAdapter myLivingNewsAndActivityListAdapter;
    private NewsAndActivityListAdapter mNewsAndActivityAdapter;
    private ModulesListAdapter itemAdapterService;
    /**
     * Stays null until setListModules runs; onBtnAllServiceClicked returns without opening the
     * popup while it is null.
     */
    private ListModule listModule;

    /**
     * Set by showUpdateUserOneId and dismissed by showUpdateSuccess, so a success callback assumes
     * the dialog was shown earlier in the same fragment.
     */
    private UpdateOneIdDialog updateOneIdDialog;

    private JuristicMainDashBoardPresenter presenter;

    /**
     * Attaches an empty argument bundle; no arguments are read back anywhere in this class.
     */
    public static JuristicMainDashBoardFragment newInstance(){
        JuristicMainDashBoardFragment fragment = new JuristicMainDashBoardFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public JuristicMainDashBoardFragment() {
        listEventGroupByRoom = new ListEventGroupByRoom();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_juristic_dashboard,
                container, false);
        initInstances(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Order matters: views must be bound before any field is touched, and the presenter must exist
     * before loadDataInitPage calls it.
     */
    private void initInstances(View rootView) {

        // Every @BindView field is null until this call, which is why the public count setters
        // below check for null.
        ButterKnife.bind(this, rootView);

        presenter = new JuristicMainDashBoardPresenterImpl(JuristicMainDashBoardFragment.this);
        // The migration check can end in showUpdateUserOneId, which opens the update dialog over
        // the dashboard.
        presenter.checkUserIsMigrate();
        // The badge starts hidden; only the two count setters at the end of the class can show it.
        tvCountNotification.setVisibility(View.GONE);
        tvShowProjectTitle.setText(AppSession.getInstance().getCurrentJuristicModel().getTitle());

        String greet;

        // Hour buckets: 5 to 12 is morning, 13 and 14 are afternoon, and every other hour (0 to 4
        // and 15 to 23) is evening. For example, 14 gives the afternoon greeting, while 15 and 4
        // both give the evening one.
        int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if(hourOfDay >= 5 && hourOfDay <= 12){
            String string = getString(R.string.string_good_moring);
            greet = string+" ";
        } else if(hourOfDay >= 13 && hourOfDay <= 14){
            String string = getString(R.string.string_good_afternoon);
            greet = string+" ";
        } else {
            String string = getString(R.string.string_good_evening);
            greet = string+" ";
        }

        tvWelcome.setText(greet);
        tvName.setText(AppSession.getInstance().getFullName());

        // If the profile image fails to load, Glide shows the icon_avatar drawable instead.
        Glide.with(context).load(AppSession.getInstance().getProfileImage())
                .apply(new RequestOptions().error(R.drawable.icon_avatar))
                .into(imgUserProfile);

        imgUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuProfileDialogFragment dialog = MenuProfileDialogFragment.newInstance(new MenuProfileDialogFragment.MenuProfileDialogListener() {
                    @Override
                    public void onQRScanClick() {
                        JuristicMainDashBoardFragment.this.checkPermissionQR();
                    }

                    @Override
                    public void onLogoutClick() {
                        // Logout needs confirmation. On the positive answer it clears the session
                        // and local database, signs out of Firebase and Facebook, then starts
                        // LoginActivity with NEW_TASK|CLEAR_TASK so the old task, including this
                        // screen, is removed from the back stack.
                        MyAlertDialog.newInstance()
                                .setTitle("ยืนยัน")
                                .setContent(getResources().getString(R.string.string_do_you_want_log_out))
                                .setPositiveListener(new MyAlertDialog.OnPositiveListener() {
                                    @Override
                                    public void onPositive() {
                                        AppSession.getInstance().clear();
                                        DBManager.getInstance().clean();
                                        FirebaseAuth.getInstance().signOut(); // logout firebase login
                                        LoginManager.getInstance().logOut(); // logout facebook login
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeEnable(true).show(getFragmentManager(), MyAlertDialog.TAG);
                    }

                    @Override
                    public void onCardListClick() {
                        Intent intent = new Intent(context, CardListActivity.class);
                        startActivity(intent);
                        playDefaultTransition();
                    }

                    @Override
                    public void onPersonalInfoClick() {
                        Intent intent = new Intent(context, PersonalActivity.class);
                        startActivity(intent);
                        playDefaultTransition();
                    }

                    @Override
                    public void onChangeLaguageClick() {
                        Intent intent = new Intent(context, ChangeLanguageActivity.class);
                        startActivity(intent);
                        playDefaultTransition();
                    }
                });

                dialog.show(getFragmentManager(),"MenuProfileDialogFragment");
            }
        });

        // The project picker is filled from the session's project list, not from any data this
        // fragment loaded.
        layProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.e("layProject click");

                List<ProjectModel> projectModels = AppSession.getInstance().getProjectList();

                L.e("projectList : "+projectModels.toString());

                openSelectProjectDialog(projectModels);
            }
        });


        loadDataInitPage();

        // Pull-to-refresh reloads all three sections, but only when the current project has an id.
        swJuristicDashboard.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(AppSession.getInstance().getCurrentJuristicModel().getId() != null){
                    loadDataInitPage();
                }
            }
        });

        updateLayoutProject(AppSession.getInstance().getCurrentJuristicModel());
    }

    /**
     * Starts three independent presenter requests. Their answers come back through
     * initJuristicListUI, initNewAndPromotionListUI and setListModules, in whatever order they
     * finish.
     */
    private void loadDataInitPage(){
        presenter.callGetAllEventUserGroupByRoom(AppSession.getInstance().getCurrentJuristicModel().getId());
        presenter.callGetMyLivingNew();
        presenter.getAllModules();
    }


    /**
     * Hides the badge first, then shows it only for a non-empty, non-zero count. For example, "3"
     * shows "3", while "" and "0" leave it hidden. Non-numeric text makes parseInt throw
     * NumberFormatException.
     */
    public void setMYServicesNotificationCount(String msg) {
        if(tvCountNotification != null){
            tvCountNotification.setVisibility(View.GONE);
            if("".equals(msg) || Integer.parseInt(msg) == 0){

            } else {
                tvCountNotification.setVisibility(View.VISIBLE);
                tvCountNotification.setText(msg);
            }
        }
    }

    /**
     * Stops the refresh spinner, keeps the answer, and rebuilds the room list and the activity
     * carousel from it. Calling it again replaces both adapters.
     */
    @Override
    public void initJuristicListUI(ListEventGroupByRoom mList) {
        if(swJuristicDashboard != null) {
            swJuristicDashboard.setRefreshing(false);
        }

        listEventGroupByRoom = mList;

        initJuristicRoomList(mList.getListData());

        initNewsAndActivityViewPager(mList.getListActivity());

        // setOnClickListener replaces the previous listener, so repeated loads do not stack
        // handlers on the see-all button.
        btnJuristicDashboardNewsAndActivitySeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), JuristicListActivity.class);
                intent.putExtra("title", "กิจกรรม / ข่าวสาร");
                // The list screen loads the user's activities itself; it starts from an empty list,
                // since its "data" rows are JuristicDashboardJuristicModel items, not this answer's ListActivity ones.
                intent.putParcelableArrayListExtra("data", new ArrayList<JuristicDashboardJuristicModel>());
                startActivity(intent);
                playDefaultTransition();
            }
        });


    }

    /**
     * An empty or null list hides the whole MY Living section. Otherwise it fills the carousel and
     * opens a popup for each item flagged "Y" whose promotion id is not yet in the session's
     * ignore list.
     */
    @Override
    public void initNewAndPromotionListUI(List<NewsDetail> list) {
        if(list != null && list.size()  >= 1){
            layoutMyLivingDashboardNewsAndActivity.setVisibility(View.VISIBLE);
            myLivingNewsAndActivityListAdapter = new MYLivingNewsAndActivityListAdapter(this);
            myLivingNewsAndActivityListAdapter.setData(list);
            rvMyLivingView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvMyLivingView.setAdapter(myLivingNewsAndActivityListAdapter);

            List<String> listNewsIgnore = AppSession.getInstance().getListNewsIgnore();

            L.e("newDetail listNewsIgnore : "+ new Gson().toJson(listNewsIgnore));

            for(NewsDetail newsDetail : list){
                if(newsDetail.getNotifyUser().equals("Y")) {

                    L.e("newsDetail checker : "+newsDetail.getIdPromotion());

                    // An indexOf result below zero means the user has not dismissed this promotion
                    // before, so its popup is shown; several items can each open one.
                    int indexOfID = listNewsIgnore.indexOf(newsDetail.getIdPromotion());
                    if(indexOfID < 0) {

                        L.e("newsDetail showPopup : "+newsDetail.getIdPromotion());

                        NewsDetailPopupDialog newsDetailPopupDialog = NewsDetailPopupDialog.newInstance(newsDetail);
                        newsDetailPopupDialog.setListener(new NewsDetailPopupDialog.NewsDetailPopupDialogListener() {
                            @Override
                            public void onBtnCloserClicked(NewsDetail newsDetail) {
                                L.e("newsDetail onBtnCloserClicked : "+newsDetail.getIdPromotion());
                                // Closing a popup appends its id to the same captured list and
                                // saves the whole list to the session, so that promotion does not
                                // pop up on later loads.
                                listNewsIgnore.add(newsDetail.getIdPromotion());
                                AppSession.getInstance().setListNewsIgnore(listNewsIgnore);
                                L.e("newDetail listNewsIgnore After : "+ AppSession.getInstance().getListNewsIgnore());
                            }
                        });
                        newsDetailPopupDialog.show(getFragmentManager(), NewsDetailPopupDialog.TAG);
                    }

                }
            }

        } else {
            layoutMyLivingDashboardNewsAndActivity.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the module list for the services popup and builds a module adapter from its entries.
     */
    @Override
    public void setListModules(ListModule listModule) {
        this.listModule = listModule;
        itemAdapterService = new ModulesListAdapter(this);
        itemAdapterService.setData(listModule.getModuleList());
    }

    /**
     * Zero locations shows a "not supported" alert. Exactly one opens the local-life category
     * screen, passing the module id and that location serialized to JSON under
     * "localLifeProjectInfo".
     */
    @Override
    public void setLocalLifeLocation(List<ListProjectLocation> locationList, int moduleId) {
        if(locationList.size() == 0){
            MyAlertDialog.newInstance()
                    .setContent(getActivity().getString(R.string.text_item_location_service_not_support))
                    .show(getFragmentManager(), MainMyServiceActivity.class.getSimpleName());
        } else if (locationList.size() == 1){
            Intent intent = new Intent(getContext(), LocalLifeCategoryActivity.class);
            intent.putExtra("service.extra.DATA", moduleId);
            intent.putExtra("localLifeProjectInfo", new Gson().toJson(locationList.get(0)));
            startActivity(intent);
        } else {
            locationList.size();
        }
    }

    /**
     * Confirming in the dialog shows the loading overlay and hands the entered names and id to the
     * presenter. The answer arrives as showUpdateSuccess or showError, and both remove the
     * overlay.
     */
    @Override
    public void showUpdateUserOneId() {
        updateOneIdDialog = UpdateOneIdDialog.newInstance()
                .setListener(new UpdateOneIdDialog.UpdateOneIdDialogListener() {
                    @Override
                    public void onCloseDialog() {
                        L.e("onCloseDialog click");
                    }

                    @Override
                    public void onForgotPasswordClick() {
                        Intent intent = new Intent(context, ForgotPasswordActivity.class);
                        startActivity(intent);
                        playDefaultTransition();
                    }

                    @Override
                    public void onConfirmUserClick(String userName, String lastName, String userId) {
                        L.e("onConfirmUserClick click");
                        showLoadingIntermediate();
                        presenter.validateUserName(userName, lastName, userId);
                    }
                });
        updateOneIdDialog.show(getFragmentManager(), UpdateOneIdDialog.TAG);

    }

    @Override
    public void showUpdateSuccess() {
        // Removes the overlay started in onConfirmUserClick before closing the dialog.
        dismissLoadingIntermediate();
        updateOneIdDialog.dismiss();
        // getFragmentManager is null once the fragment is detached, so the success alert is
        // skipped in that case.
        if (getFragmentManager() == null) return;
        MyAlertDialog.newInstance()
                .setTitle("สำเร็จ")
                .setContent(getString(R.string.update_date_success))
                .show(getFragmentManager(), MyAlertDialog.TAG);
    }

    /**
     * A null or empty list counts as no activities: the empty-state layout replaces the carousel.
     * Exactly one of the two layouts is visible after each call.
     */
    private void initNewsAndActivityViewPager(List<ListActivity> list) {

        if(list != null && list.size()  >= 1){
            layoutJuristicDashboardNewsAndActivityEmpty.setVisibility(View.GONE);
            layoutJuristicDashboardNewsAndActivity.setVisibility(View.VISIBLE);
            mNewsAndActivityAdapter = new NewsAndActivityListAdapter(this);
            mNewsAndActivityAdapter.setData(list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(mNewsAndActivityAdapter);
        } else {
            layoutJuristicDashboardNewsAndActivity.setVisibility(View.GONE);
            layoutJuristicDashboardNewsAndActivityEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses a vertical LinearLayoutManager, unlike the two horizontal carousels; a new adapter
     * replaces the old one on every load.
     */
    private void initJuristicRoomList(List<ListRoomByUser> list) {
        mJuristicRoomAdapter = new RoomEventListAdapter(this);
        mJuristicRoomAdapter.setData(list);
        rvJuristicRoom.setLayoutManager(new LinearLayoutManager(context));
        rvJuristicRoom.setAdapter(mJuristicRoomAdapter);
    }

    private void checkPermissionQR() {
        // Goes through the permissions dispatcher rather than calling openQrReader directly, so
        // the scanner only opens through that permission check.
        JuristicMainDashBoardFragmentPermissionsDispatcher.openQrReaderWithPermissionCheck(this);
    }

    /**
     * Package-private rather than private so the dispatcher in the same package can call it.
     */
    void openQrReader() {
        Intent intent = new Intent(context, QrCodeScannerActivity.class);
        startActivity(intent);
        playDefaultTransition();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher so a pending QR permission request can finish.
        JuristicMainDashBoardFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void showError(String error) {
        // Clears any loading overlay first, for example one left by a failed user-id validation.
        dismissLoadingIntermediate();
        // As with the success alert, no dialog is shown when the fragment is detached.
        if (getFragmentManager() == null) return;
        MyAlertDialog.newInstance()
                .setTitle("Error")
                .setContent(error)
                .show(getFragmentManager(), MyAlertDialog.TAG);
    }

    private void openSelectProjectDialog(List<ProjectModel> projectModels){


        // On selection, the chosen project's title is shown and all sections reload. The reload
        // reads the project id from AppSession, not from the chosen model, so it fetches whatever
        // the session holds as current.
        SelectJuristicDialogFragment selectJuristicDialogFragment = SelectJuristicDialogFragment.newInstance(projectModels, new SelectJuristicDialogFragment.OnFragmentInteractionListener() {
            @Override
            public void onSelectProject(ProjectModel room) {
                updateLayoutProject(room);
                loadDataInitPage();

                L.e("title slect "+room.getTitle());
            }
        });

        selectJuristicDialogFragment.show(getFragmentManager(),"SelectJuristicDialogFragment");

    }


    private void updateLayoutProject(ProjectModel room){
        tvShowProjectTitle.setText(room.getTitle());
    }

    /**
     * Routes by type: "RP" opens the problem detail screen and "PL" does nothing. Any other value,
     * including null, opens the notify detail screen with the current project id and the type as
     * slot flag.
     */
    @Override
    public void onItemClickListener(String id, String type) {

        if("RP".equals(type)){
            // Problem
            Intent intent = new Intent(context, ProblemDetailActivity.class);
            intent.putExtra("problemFlag", type);
            intent.putExtra("problemId", id);
            startActivity(intent);
            playDefaultTransition();
        }else if("PL".equals(type)) {
            // "PL" items open no detail screen
        } else {
            Intent intent = new Intent(context, JuristicNotifyDetailActivity.class);
            intent.putExtra("activity_id", id);
            intent.putExtra("project_id", AppSession.getInstance().getCurrentJuristicModel().getId());
            intent.putExtra("slot_flag", type);
            startActivity(intent);
            playDefaultTransition();
        }
    }

    @Override
    public void onItemNewsAndActivityClickListener(ListActivity data) {

        L.e("Data click : "+new Gson().toJson(data));
        L.e("Data id : "+data.getSlotId());

        // Uses the same extras as the fallback branch of onItemClickListener, taking the id and
        // flag from the clicked activity.
        Intent intent = new Intent(getContext(), JuristicNotifyDetailActivity.class);
        intent.putExtra("activity_id", data.getSlotId());
        intent.putExtra("project_id", AppSession.getInstance().getCurrentJuristicModel().getId());
        intent.putExtra("slot_flag", data.getSlotFlag());
        startActivity(intent);
        playDefaultTransition();
    }

    /**
     * The room list's chat, QR and see-all callbacks are no-ops in this screen.
     */
    @Override
    public void onChatClickListener(String roomId) {

    }

    @Override
    public void onQrCodeClickListener(ItemReserveDetail reserveDetail) {

    }

    @Override
    public void onSeeAllClickListener(ListRoomByUser list) {

    }

    @Override
    public void onItemMYLivingNewsAndActivityClickListener(NewsDetail newsDetail) {
        // Passes the title, subtitle, image and link as separate extras, plus the whole item as
        // JSON under "newsDetail".
        Intent intent = new Intent(context, LivingNewsDetailActivity.class);
        intent.putExtra("topic",newsDetail.getTitlePromotion());
        intent.putExtra("detail",newsDetail.getSubTitle());
        intent.putExtra("image",newsDetail.getImagePromotion());
        intent.putExtra("link",newsDetail.getLinkPromotion());
        intent.putExtra("newsDetail",new Gson().toJson(newsDetail));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onModuleItemClickListener(ModuleDetail data) {
        // Dashboard module tiles share routing with the services popup through onModuleClick.
        onModuleClick(data.getIdModule());
    }

    /**
     * The MY Services button (AllServiceClickListener): every module in the services popup, the
     * same module list read in the popup's own type; a tap routes like a dashboard tile.
     */
    void onBtnAllServiceClicked() {
        // Nothing opens until setListModules has supplied a module list.
        if (listModule == null) return;
        PopupServiceDialog popup = PopupServiceDialog.newInstance();
        // The Gson round-trip writes the module list to JSON and reads it back as
        // List<ModuleListService>, so fields are matched by JSON name. Fields the popup type lacks
        // are dropped, and ones it has but the source lacks stay at their defaults.
        popup.setServiceAdapter(new Gson().fromJson(new Gson().toJson(listModule.getModuleList()),
                new TypeToken<List<ModuleListService>>() {}.getType()));
        popup.setOnClickSerListener(new ModuleServiceClickListener(this));
        // Shown with the child fragment manager, so the popup belongs to this fragment rather than
        // its activity.
        popup.show(getChildFragmentManager(), PopupServiceDialog.TAG);
    }

    /**
     * Module id 18 first goes through presenter.validateUserCanUse; every other id opens directly
     * through ChooseServiceActivity.showService.
     */
    void onModuleClick(int moduleId){
        if (moduleId == 18){
            presenter.validateUserCanUse(moduleId);
        } else {
            ChooseServiceActivity.showService(getActivity(), moduleId);
        }
    }


    /**
     * Shows the badge only for a count above zero but always sets the text. For example, "0" is
     * hidden and "5" shows "5". Any non-numeric text, including an empty string, makes parseInt
     * throw NumberFormatException.
     */
    public void setJuristicPersonNotificationCount(String msg) {
        if(tvCountNotification != null){
            tvCountNotification.setVisibility(Integer.parseInt(msg) > 0 ? View.VISIBLE : View.GONE);
            tvCountNotification.setText(msg);
        }
    }
}
