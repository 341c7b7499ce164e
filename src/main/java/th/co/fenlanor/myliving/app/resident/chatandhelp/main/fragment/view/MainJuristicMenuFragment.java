/*
 * Shows a resident's juristic-office menu as a two-column grid and routes each tap to a screen,
 * dialog or chat room. Each resume, and each project change, shows a loading indicator and asks
 * the presenter for the menus the resident may use. The presenter answers through
 * setUpMenuJuristic or showError, and both dismiss the indicator. Allowed keys are matched against
 * the configured menus, the chat item gets the stored notification count, and the first six go to
 * the grid while the rest open from a "more" icon. Chat taps look up or create a realtime-database
 * room before opening ChatRoomActivity.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.calendar.activity.JuristicCalendarActivity;
import th.co.fenlanor.myliving.app.chat.bill.list.activity.BillListActivity;
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity;
import th.co.fenlanor.myliving.app.emergency.activity.EmergencyListActivity;
import th.co.fenlanor.myliving.app.facility.list.activity.ListFacilityActivity;
import th.co.fenlanor.myliving.app.resident.chatandhelp.hotline.HotlineDialogFragment;
import th.co.fenlanor.myliving.app.resident.chatandhelp.information.activity.JuristicInformationActivity;
import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.adapter.MainJuristicMenuListItemAdapter;
import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.config.ConfigMenuJuristic;
import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.dialog.SubMenuJurisiticDialog;
import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.presenter.MainJuristicMenuPresenter;
import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.presenter.MainJuristicMenuPresenterImpl;
import th.co.fenlanor.myliving.app.resident.chatandhelp.problemlist.JuristicProblemActivity;
import th.co.fenlanor.myliving.app.resident.model.ProjectModel;
import th.co.fenlanor.myliving.app.resident.selectjuristic.SelectJuristicDialogFragment;
import th.co.fenlanor.myliving.app.resident.view.ResidentViewModel;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.manager.firebase.RTDBManager;
import th.co.fenlanor.myliving.manager.firebase.listener.ContactListListener;
import th.co.fenlanor.myliving.pojo.dao.listcontact.ListContact;
import th.co.fenlanor.myliving.pojo.dao.menujuristic.MenuJuristic;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;

public class MainJuristicMenuFragment extends BaseFragment implements MainJuristicMenuView, MainJuristicMenuListItemAdapter.MainJuristicMenuListItemListener, SubMenuJurisiticDialog.SubMenuJurisiticDialogListener {
    public static final String TAG = MainJuristicMenuFragment.class.getSimpleName();

    /**
     * Receives the project picked in the project dialog; it is created here rather than obtained
     * from a provider.
     */
    private ResidentViewModel mResidentViewModel = new ResidentViewModel();
    private MainJuristicMenuListItemAdapter mAdapter;
    private MainJuristicMenuPresenter presenter;
    /**
     * Menus the resident may use, in the presenter's order, built from configured menu objects; it
     * starts empty in initInstances and is replaced on each presenter reply or count update.
     */
    private List<MenuJuristic> restMenuHaveAuth;
    /**
     * Read from the session when the view is built and replaced when another project is picked;
     * chat, bill and room-creation details are all taken from it.
     */
    private ProjectModel currentProject;
    /**
     * Kept as a string and copied onto the MENU_CHAT item by updateChatNotification; it stays "0"
     * until a setter or the factory sets it.
     */
    private String notificationCount = "0";

    @BindView(R.id.tvWelcome)
    TextView tvWelcome;
    @BindView(th.co.fenlanor.myspace.app.R.id.ivProject)
    CircleImageView ivProject;
    @BindView(R.id.tvchatAndHelpShowProjectTitle)
    AppCompatTextView tvchatAndHelpShowProjectTitle;
    @BindView(R.id.layChatAndHelpProject)
    LinearLayout layChatAndHelpProject;
    @BindView(R.id.imgJuristicMoreMenu)
    ImageView imgJuristicMoreMenu;
    @BindView(R.id.rvJuristicMainMenu)
    RecyclerView rvJuristicMainMenu;


    /**
     * The member id is read from the session when the fragment object is constructed, not when the
     * view is built.
     */
    private RTDBManager rtdbManager = RTDBManager.getInstance(AppSession.getInstance().getMemberId());


    public static MainJuristicMenuFragment newInstance() {
        MainJuristicMenuFragment fragment = new MainJuristicMenuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An instance method, so it needs an existing fragment to call; the count goes into a field of
     * the new fragment, not into its arguments Bundle.
     */
    public MainJuristicMenuFragment newInstance(String notificationCount) {
        MainJuristicMenuFragment fragment = new MainJuristicMenuFragment();
        fragment.notificationCount = notificationCount;
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main_juristic_menu, container, false);
        initInstances(view);

        return view;
    }

    @Override
    public void onResume() {
        // Reloads the menu on every resume, so returning from any opened screen refreshes the grid
        // and the chat count.
        super.onResume();
        showLoadingIntermediate();
        presenter.listJuristicMenuForResidential();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Must run before onResume, because onResume uses the presenter created here; views are bound
     * first because every later step touches them.
     */
    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);

        // Init Fragment level's variable(s) here
        presenter = new MainJuristicMenuPresenterImpl(this);

        // Init ProjectModel instance(s)
        currentProject = AppSession.getInstance().getCurrentJuristicModel();
        restMenuHaveAuth = new ArrayList<>();

        mAdapter = new MainJuristicMenuListItemAdapter(this);
        rvJuristicMainMenu.setLayoutManager(new GridLayoutManager(context, 2));
        rvJuristicMainMenu.setNestedScrollingEnabled(false);
        rvJuristicMainMenu.setAdapter(mAdapter);

        // The session must already hold a current juristic project here, as its title is read
        // without a null check.
        tvchatAndHelpShowProjectTitle.setText(currentProject.getTitle());


        //ProjectModel open dialog
        layChatAndHelpProject.setOnClickListener(v -> {

            L.e("layProject click");
            List<ProjectModel> projectList = AppSession.getInstance().getProjectList();


            L.e("projectList : "+projectList.toString());
            openSelectProjectDialog(projectList);
        });


    }

    /**
     * Splits the allowed menus by position: with 8 menus, indices 0 to 5 fill the grid and 6 and 7
     * go to the sub menu behind the "more" icon. With exactly 6 or fewer, every menu goes to the
     * grid and the icon is hidden.
     */
    private void displayMenuJurisitic() {
        L.e("displayMenuJurisitic : " + restMenuHaveAuth.size());
        List<MenuJuristic> shortMenuList = new ArrayList<>();
        List<MenuJuristic> subMenu = new ArrayList<>();
        if (restMenuHaveAuth.size() > 6) {
            // the first six menus go to the grid, the rest to the sub menu
            for (int i = 0; i < restMenuHaveAuth.size(); i++) {
                MenuJuristic menu = restMenuHaveAuth.get(i);

                if (i > 5) {
                    subMenu.add(menu);

                } else {
                    shortMenuList.add(menu);
                }

            }

            mAdapter.setListData(shortMenuList);
            mAdapter.notifyDataSetChanged();

            if (null != imgJuristicMoreMenu) {
                imgJuristicMoreMenu.setVisibility(View.VISIBLE);
                // The listener captures this call's subMenu list, so each redisplay replaces it
                // with the latest overflow items.
                imgJuristicMoreMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showSubMenu(subMenu);
                    }
                });
            }
        } else {
            imgJuristicMoreMenu.setVisibility(View.GONE);

            // The adapter receives the field's list itself rather than a copy.
            shortMenuList = restMenuHaveAuth;
            mAdapter.setListData(shortMenuList);
            mAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Opens the overflow menus in a dialog and registers this fragment as its listener.
     */
    private void showSubMenu(List<MenuJuristic> subMenu) {

        SubMenuJurisiticDialog.newInstance()
                .setSubMenu(subMenu)
                .setListener(this)
                .show(getFragmentManager(), "MenuProfileDialogFragment");

    }

    private void showHotlineDialog() {
        HotlineDialogFragment.newInstance()
                .show(getFragmentManager(), "HotlineDialogFragment");

    }


    /**
     * Looks up the chat room with the given juristic id and opens it if found; otherwise builds a
     * contact from the current project and asks the manager to create the room. The same listener
     * instance is handed to initialRoom. The loading indicator shown by onMenuClicked is dismissed
     * in both branches.
     */
    private void validateExistingRoom(String juristicId) {


        rtdbManager.findExistingRoom(juristicId, new ContactListListener() {
            @Override
            public void onRoomExist(String key, LastMessage roomData) {
                L.e("onRoomExist");

                navigateToChatRoom(key, roomData);
                dismissLoadingIntermediate();
            }

            @Override
            public void onRoomNotExist() {
                L.e("onRoomNotExist");


                // initial room
                ListContact content = new ListContact(currentProject.getUserId(),
                        "N",
                        "2",
                        currentProject.getId(),
                        currentProject.getImageUrl(),
                        "2",
                        currentProject.getTitle(),
                        "1",
                        "");


                rtdbManager.initialRoom(content, this);

                dismissLoadingIntermediate();

            }
        });


    }

    /**
     * Same lookup-or-create flow as validateExistingRoom, but for a fixed contact id, with a bot
     * room name and banner image instead of the current project's details.
     */
    private void validateExistingRoomCovidResearch() {

        String juristicId = "eUU0Ynh1djNtQ3Y5dEJqY0MxdEhmeTNnTmNPK2xoSGVBdHFNSUd0c2tRTT0=";
        rtdbManager.findExistingRoom(juristicId, new ContactListListener() {
            @Override
            public void onRoomExist(String key, LastMessage roomData) {
                L.e("onRoomExist");

                navigateToChatRoom(key, roomData);
                dismissLoadingIntermediate();
            }

            @Override
            public void onRoomNotExist() {
                L.e("onRoomNotExist");


                // initial room
                ListContact content = new ListContact("eUU0Ynh1djNtQ3Y5dEJqY0MxdEhmeTNnTmNPK2xoSGVBdHFNSUd0c2tRTT0=",
                        "N",
                        String.valueOf(4),
                        "",
                        "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/banner%2Fcovid.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                        "2",
                        "Covid (BOT)",
                        "1",
                        "");


                rtdbManager.initialRoom(content, this);

                dismissLoadingIntermediate();

            }
        });


    }

    /**
     * Passes the room's fields as separate extras and also the whole LastMessage serialized to
     * JSON with Gson under "roomData".
     */
    private void navigateToChatRoom(String roomKey, LastMessage roomData) {
        Intent intent = new Intent(getActivity(), ChatRoomActivity.class);
        intent.putExtra("key", roomKey);
        intent.putExtra("friend_image", roomData.getToMemberImage());
        intent.putExtra("friend_name", roomData.getRoomName());
        intent.putExtra("friend_id", roomData.getToMemberId());
        intent.putExtra("create_on", roomData.getCreateOn());
        intent.putExtra("dbl", roomData.getDblJurPj());
        intent.putExtra("user_type", roomData.getUserType());
        intent.putExtra("block", roomData.isBlock());

        String theRoomData = new Gson().toJson(roomData);
        intent.putExtra("roomData", theRoomData);

        startActivity(intent);
        playDefaultTransition();
    }

    /**
     * Picking a project updates the view model and title, switches currentProject, and reloads the
     * menus for the new project.
     */
    private void openSelectProjectDialog(List<ProjectModel> projectList) {
        SelectJuristicDialogFragment.newInstance(projectList, new SelectJuristicDialogFragment.OnFragmentInteractionListener() {
            @Override
            public void onSelectProject(ProjectModel projectModel) {
                mResidentViewModel.setSelectedProject(projectModel);
                updateLayoutProject(projectModel);
                currentProject = projectModel;
                showLoadingIntermediate();
                presenter.listJuristicMenuForResidential();

                L.e("title slect " + projectModel.getTitle());
            }
        }).show(getFragmentManager(), "SelectJuristicDialogFragment");
    }

    private void updateLayoutProject(ProjectModel projectModel) {
        tvchatAndHelpShowProjectTitle.setText(projectModel.getTitle());


    }


    @Override
    public void showError(String msg) {
        dismissLoadingIntermediate();

        // The presenter can reply after the fragment has left its host; with no fragment manager
        // the message is dropped instead of shown.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(msg)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }


    /**
     * Keeps the presenter's order and takes the matching configured menu object, stopping at the
     * first key match. Keys with no configured menu are dropped. For example, allowed keys
     * [MENU_CHAT, X, MENU_FACILITY] with both known keys configured give [chat, facility]. A key
     * repeated in the input appears twice.
     */
    @Override
    public void setUpMenuJuristic(List<MenuJuristic> menuHaveAuth) {
        dismissLoadingIntermediate();

        List<MenuJuristic> allMenuList = ConfigMenuJuristic.newInstance().getMenuJuristic();

        List<MenuJuristic> tempMenu = new ArrayList<>();
        for (MenuJuristic authMenu : menuHaveAuth) {
            L.e("authMenu.getKeyMenu() : " + authMenu.getKeyMenu());
            for (MenuJuristic menu : allMenuList) {
                L.e("menu.getKeyMenu() : " + menu.getKeyMenu());
                if (authMenu.getKeyMenu().equals(menu.getKeyMenu())) {
                    L.e("add menu.getKeyMenu() : " + menu.getKeyMenu());
                    tempMenu.add(menu);
                    break;
                }
            }

        }

        restMenuHaveAuth = tempMenu;


        updateChatNotification();


    }

    /**
     * Writes the count onto the shared configured menu objects in place, then redraws; every other
     * menu passes through unchanged and in order.
     */
    private void updateChatNotification() {
        List<MenuJuristic> updateMenu = new ArrayList<>();
        for (MenuJuristic menu : restMenuHaveAuth) {
            if (menu.getKeyMenu().equals("MENU_CHAT")) {
                L.e("add menu.getKeyMenu() : " + menu.getKeyMenu());
                menu.setNotiCount(notificationCount);
            }
            updateMenu.add(menu);
        }

        restMenuHaveAuth = updateMenu;


        displayMenuJurisitic();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onMenuClicked(MenuJuristic menu) {

        L.e("onMenuClicked : " + menu.getKeyMenu());
        // Chat and COVID taps show the loading indicator before an asynchronous room lookup, which
        // dismisses it. Other keys open a screen or dialog at once, and unknown keys do nothing.
        switch (menu.getKeyMenu()) {

            case "MENU_CHAT":

                showLoadingIntermediate();
                L.e("projectuserid : " + currentProject.getUserId());
                validateExistingRoom(currentProject.getUserId());

                break;

            case "MENU_LIST_PROBLEM":
                Intent listProblemIntent = new Intent(getActivity(), JuristicProblemActivity.class);
                startActivity(listProblemIntent);
                playDefaultTransition();

                break;

            case "MENU_LIST_BILL":
                Intent intent = new Intent(getActivity(), BillListActivity.class);
                // The bill screen receives the project id under "dbl" plus its title and image,
                // the same extras names used for chat rooms.
                intent.putExtra("dbl", currentProject.getId());
                intent.putExtra("friend_name", currentProject.getTitle());
                intent.putExtra("friend_image", currentProject.getImageUrl());
                startActivity(intent);
                playDefaultTransition();

                break;

            case "MENU_EMERGENCY":
                startActivity(new Intent(getActivity(), EmergencyListActivity.class));
                playDefaultTransition();

                break;

            case "MENU_COMPLIMENT":
                showHotlineDialog();

                break;

            case "MENU_CALENDAR":
                startActivity(new Intent(getActivity(), JuristicCalendarActivity.class));
                playDefaultTransition();

                break;

            case "MENU_BUILDING_INFO":
                startActivity(new Intent(getActivity(), JuristicInformationActivity.class));
                playDefaultTransition();

                break;

            case "MENU_FACILITY":

                startActivity(new Intent(getActivity(), ListFacilityActivity.class));
                playDefaultTransition();

                break;

            case "MENU_COVID_RESEARCH":

                showLoadingIntermediate();
                validateExistingRoomCovidResearch();

                break;

            default:
                break;
        }
    }


    /**
     * Stores the count and redraws the grid immediately, so the chat badge updates without a
     * reload.
     */
    public void setJuristicPersonNotificationCount(String noti) {
        notificationCount = noti;
        updateChatNotification();
    }

    /**
     * Only stores the count; it is shown at the next updateChatNotification, such as after the
     * reload on the next resume.
     */
    public void setGobleNotificationCount(String noti){
        notificationCount = noti;
    }
}
