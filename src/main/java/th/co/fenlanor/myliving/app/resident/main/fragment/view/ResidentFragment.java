/*
 * Runs the resident home screen: an action bar, a content container that swaps between tab
 * fragments, and a bottom menu. On view creation it binds the views, creates the presenter, shows
 * a loading indicator, wires the action bar and asks for the project list. The presenter answers
 * through setProjectList or showError, and either one ends the loading. Only a non-empty list
 * turns on the bottom menu and the notification listener. mCurrentShowFragment records the visible
 * tab, so showSelectedFragment replaces the container only on a change, and back handling steps to
 * the dashboard before closing the app.
 */
package th.co.fenlanor.myliving.app.resident.main.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.login.activity.LoginActivity;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.activity.QrCodeScannerActivity;
import th.co.fenlanor.myliving.app.resident.ResidentFragmentType;
import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.view.MainJuristicMenuFragment;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.view.JuristicMainDashBoardFragment;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.resident.main.fragment.presenter.ResidentPresenter;
import th.co.fenlanor.myliving.app.resident.main.fragment.presenter.ResidentPresenterImpl;
import th.co.fenlanor.myliving.app.resident.model.ProjectModel;
import th.co.fenlanor.myliving.app.resident.parcel.view.JuristicParcelFragment;
import th.co.fenlanor.myliving.app.resident.registerhome.JuristicRegisterHomeFragment;
import th.co.fenlanor.myliving.app.resident.view.ResidentViewModel;
import th.co.fenlanor.myliving.app.resident.visitor.view.JuristicVisitorFragment;
import th.co.fenlanor.myliving.app.syncjuristichomepage.SyncJuristicHomepageActivity;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyResidentActionBar;
import th.co.fenlanor.myliving.components.ui.ResidentBottomMenu;
import th.co.fenlanor.myliving.manager.database.DBManager;
import th.co.fenlanor.myliving.manager.firebase.listener.NotificationListener;
import th.co.fenlanor.myliving.pojo.dao.listjuristic.JuristicCollection;
import th.co.fenlanor.myliving.pojo.dao.listjuristic.ListJuristic;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;

public class ResidentFragment extends BaseFragment implements ResidentView,
        ResidentActivity.IOnBackPressed {

    /**
     * Tag under which ResidentActivity adds this fragment to its container.
     */
    public static final String TAG = ResidentFragment.class.getSimpleName();
    @BindView(R.id.actionbarResident)
    MyResidentActionBar actionbarResident;
    @BindView(R.id.contentContainer)
    FrameLayout contentContainer;
    @BindView(R.id.residentBottomMenu)
    ResidentBottomMenu residentBottomMenu;
    @BindView(R.id.resident)
    LinearLayout resident;

    /**
     * Unbinder from the binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    private ResidentViewModel mViewModel;

    /**
     * Type of the tab now in contentContainer. It starts at 0, so a first request for type 0
     * leaves the container as it is.
     */
    private int mCurrentShowFragment = 0;

    /**
     * Kept so the notification listener can push counts into the dashboard and chat menu instances
     * on screen. Each is replaced only when its tab is entered from another tab.
     */
    private JuristicMainDashBoardFragment juristicDashboardFragment;
    private MainJuristicMenuFragment mainJuristicMenuFragment;
    private ResidentPresenter presenter;

    /**
     * Latest juristic-person count from the listener, handed to each new chat menu fragment so its
     * badge starts from the last known value.
     */
    private String juristicPersonNotificationCount = "0";

    public ResidentFragment() {
        mViewModel = new ResidentViewModel();
    }

    public static ResidentFragment newInstance() {
        ResidentFragment fragment = new ResidentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_resident, container, false);
        // initInstances runs before the Unbinder is stored because it binds the views itself and
        // uses actionbarResident at once in initToolbar.
        initInstances(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);
        // The presenter holds this fragment as its ResidentView, so its callbacks arrive at
        // setProjectList and showError.
        presenter = new ResidentPresenterImpl(this);
        // The indicator stays up until showError or the end of setProjectList dismisses it.
        showLoadingIntermediate();
        initToolbar();
        presenter.getProjectList();
    }


    private void initToolbar() {

        actionbarResident.setNegativeListener(new MyResidentActionBar.OnNegativeListener() {
            @Override
            public void onNegative() {
                checkBeforeBackPress();
            }
        });

        actionbarResident.setQRListener(new MyResidentActionBar.OnQRListener() {
            @Override
            public void onQRListener() {
                checkPermissionQR();
            }
        });

        actionbarResident.setAddJuristicListener(new MyResidentActionBar.OnAddJuristicListener() {
            @Override
            public void onAddJuristicListener() {
                Intent intent = new Intent(context, SyncJuristicHomepageActivity.class);
                startActivity(intent);
            }
        });

        actionbarResident.setLogoutListener(new MyResidentActionBar.OnLogoutListener() {
            @Override
            public void onLogoutListener() {

                // Logout asks for confirmation first, and only the positive button tears down the
                // session.
                MyAlertDialog.newInstance().setTitle("ยืนยัน")
                        .setContent(getResources().getString(R.string.string_do_you_want_log_out)).setPositiveListener(new MyAlertDialog.OnPositiveListener() {
                    @Override
                    public void onPositive() {
                        // Clears, in turn, session data, the local database, the Firebase sign-in
                        // and the Facebook login, then opens LoginActivity. NEW_TASK with
                        // CLEAR_TASK empties the task, so back cannot return to this screen.
                        AppSession.getInstance().clear();
                        DBManager.getInstance().clean();
                        FirebaseAuth.getInstance().signOut();
                        LoginManager.getInstance().logOut();
                        Intent goToLogin = new Intent(context, LoginActivity.class);
                        goToLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(goToLogin);
                    }
                }).setNegativeEnable(true).show(getFragmentManager(), MyAlertDialog.TAG);

            }
        });
    }

    private void checkPermissionQR() {
        // The dispatcher calls openQrReader at once when camera permission is already granted,
        // otherwise only after the user grants it.
        ResidentFragmentPermissionsDispatcher.openQrReaderWithPermissionCheck(ResidentFragment.this);
    }


    private void checkBeforeBackPress() {
        L.e("checkBeforeBackPress mCurrentShowFragment: \u200b" + (mCurrentShowFragment != ResidentFragmentType.FRAGMENT_DASHBOARD));
        L.e("checkBeforeBackPress childFragmentManager: \u200b" + (getChildFragmentManager().findFragmentByTag("JuristicProblemListFragment") != null));
        // Back walks one level at a time. On any tab but the dashboard, it selects the dashboard
        // in the menu and shows it. On the dashboard, it first closes an open
        // JuristicProblemListFragment child. With nothing left, it closes the app.
        if (mCurrentShowFragment != ResidentFragmentType.FRAGMENT_DASHBOARD) {
            residentBottomMenu.setMenuSelected(ResidentFragmentType.FRAGMENT_DASHBOARD);
            showSelectedFragment(ResidentFragmentType.FRAGMENT_DASHBOARD);
        } else {
            if (getChildFragmentManager().findFragmentByTag("JuristicProblemListFragment") != null) {
                getChildFragmentManager().beginTransaction()
                        .remove(getChildFragmentManager().findFragmentByTag("JuristicProblemListFragment")).commitAllowingStateLoss();
                // Restores the same title the chat-and-help tab sets when it is shown.
                actionbarResident.setTitle("แชท/แจ้งเหตุ");
            } else {
                // finishAffinity finishes this activity and those beneath it in the task, then
                // System.exit(0) ends the whole process.
                ActivityCompat.finishAffinity(getActivity());
                System.exit(0);
            }
        }
    }

    private void initBottomMenu() {
        // Each tap in the bottom menu goes straight to showSelectedFragment. This listener is set
        // only once a non-empty project list has arrived.
        residentBottomMenu.setListener(new ResidentBottomMenu.ResidentBottomMenuListener() {
            @Override
            public void onMenuSelected(int fragmentType) {
                showSelectedFragment(fragmentType);
            }
        }, 1);
    }

    public void openQrReader() {
        startActivity(new Intent(context, QrCodeScannerActivity.class));
        super.playDefaultTransition();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher open the reader when its own camera request comes back
        // granted.
        ResidentFragmentPermissionsDispatcher.onRequestPermissionsResult(ResidentFragment.this, requestCode, grantResults);
    }

    private void showSelectedFragment(int fragmentType) {
        L.e("fragmentType : " + fragmentType);
        // Every icon and the bar itself are hidden first, so each case below shows only what its
        // tab needs.
        BaseFragment fragmentSelect = null;
        actionbarResident.gonePositiveIcon();
        actionbarResident.goneNegativeIcon();
        actionbarResident.goneQRIcon();
        actionbarResident.goneAddJuristicIcon();
        actionbarResident.goneLogoutIcon();
        actionbarResident.gone();

        switch (fragmentType) {
            // For example, choosing the parcel tab while the dashboard is shown builds a new
            // JuristicParcelFragment, replaces the container with it and stores its type. Choosing
            // it again changes nothing on screen because the types now match.
            case ResidentFragmentType.FRAGMENT_PARCEL:
                actionbarResident.setShowTextTitle();
                actionbarResident.setTitle("พัสดุของฉัน");
                actionbarResident.gone();
                fragmentSelect = JuristicParcelFragment.newInstance();
                break;

            case ResidentFragmentType.FRAGMENT_CHAT_AND_HELP:
                actionbarResident.setShowTextTitle();
                actionbarResident.setTitle("แชท/แจ้งเหตุ");
                actionbarResident.gone();
                // A new menu fragment is built only when coming from another tab, and it is seeded
                // with the last stored juristic-person count.
                if (mCurrentShowFragment != fragmentType) {
                    mainJuristicMenuFragment = MainJuristicMenuFragment.newInstance();
                    mainJuristicMenuFragment.setGobleNotificationCount(juristicPersonNotificationCount);
                }
                fragmentSelect = mainJuristicMenuFragment;
                break;

            case ResidentFragmentType.FRAGMENT_VISITOR:
                actionbarResident.setShowTextTitle();
                actionbarResident.setTitle("ผู้มาเยี่ยม");
                actionbarResident.gone();
                fragmentSelect = JuristicVisitorFragment.newInstance();
                break;

            case ResidentFragmentType.FRAGMENT_HOME_DOCUMENT:
                actionbarResident.setShowTextTitle();
                actionbarResident.setTitle("ทะเบียนบ้าน");
                actionbarResident.gone();
                fragmentSelect = JuristicRegisterHomeFragment.newInstance();
                break;

            case ResidentFragmentType.FRAGMENT_DASHBOARD:
                actionbarResident.setShowImageLogo();
                actionbarResident.showQRIcon();
                actionbarResident.showLogoutIcon();
                // The dashboard is likewise rebuilt only on entry, and the field keeps pointing at
                // the instance on screen for the service-count callback.
                if (mCurrentShowFragment != fragmentType)
                    juristicDashboardFragment = JuristicMainDashBoardFragment.newInstance();
                fragmentSelect = juristicDashboardFragment;
                break;

            // Unknown types fall back to a fresh dashboard with only the logo and without the QR
            // and logout icons. The unknown type is still stored.
            default:
                actionbarResident.setShowImageLogo();
                fragmentSelect = JuristicMainDashBoardFragment.newInstance();
                break;
        }

        // The synchronous commit puts the new child in place before this method returns. Allowing
        // state loss avoids an exception if state was already saved.
        if (mCurrentShowFragment != fragmentType)
            getChildFragmentManager().beginTransaction().replace(R.id.contentContainer, fragmentSelect).commitNowAllowingStateLoss();

        // Recorded even when nothing was replaced, so the next call and back handling compare
        // against it.
        mCurrentShowFragment = fragmentType;
    }

    @Override
    public void showError(String errorMessage) {
        dismissLoadingIntermediate();
        // getFragmentManager is null when the fragment is not attached to an activity. In that
        // case the error is dropped after the loading indicator is dismissed.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(errorMessage)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void setProjectList(JuristicCollection projectCollection) {
        List<ProjectModel> projectList = new ArrayList<ProjectModel>();

        // With no project the loading ends in an error, and the action bar's add-project and
        // logout stay usable.
        if (projectCollection.getListJuristic() == null || projectCollection.getListJuristic().isEmpty()) {
            showError(context.getString(R.string.no_data_found));
            return;
        }

        // Each entry keeps its project id, name, image, phone list and user id.
        for (ListJuristic juristic : projectCollection.getListJuristic()) {
            projectList.add(new ProjectModel(
                    juristic.getProjectId(),
                    juristic.getUserProjectName(),
                    juristic.getUserImage(),
                    juristic.getTelList(),
                    juristic.getUserId()));

        }

        AppSession.getInstance().setProjectList(projectList);
        // The first project becomes the selected one.
        mViewModel.setSelectedProject(projectList.get(0));
        L.e("FINISH : " + AppSession.getInstance().getCurrentJuristicModel().getTitle());
        // Tabs and notification counts are wired only here, so an empty or failed load leaves the
        // bottom menu without a listener.
        initBottomMenu();
        openListeningNotification();
        dismissLoadingIntermediate();
    }

    private void openListeningNotification() {
        // Service counts go to the dashboard fragment field. Juristic-person counts go to the
        // bottom menu badge and to the chat menu when they exist, and are also stored for the next
        // chat menu instance.
        presenter.openListeningNotification(new NotificationListener() {
            @Override
            public void onMYServiceNotification(String count) {
                juristicDashboardFragment.setMYServicesNotificationCount(count);
            }

            @Override
            public void onJuristicPersonNotification(String count) {
                L.e("onJuristicPersonNotification : " + count);
                // The null checks cover a callback that arrives after unbind has cleared the
                // views, or before the chat tab was ever opened.
                if (residentBottomMenu != null)
                    residentBottomMenu.setJuristicPersonNotificationCount(count);
                if (mainJuristicMenuFragment != null)
                    mainJuristicMenuFragment.setJuristicPersonNotificationCount(count);

                juristicPersonNotificationCount = count;

            }
        });
    }


    private void updateToolbarTitle() {
        actionbarResident.setTitle(AppSession.getInstance().getCurrentJuristicModel().getTitle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        checkBeforeBackPress();
        return false;
    }

}
