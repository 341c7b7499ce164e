/*
 * Robolectric tests that log a seeded member in against a StandInServer, build ResidentActivity
 * and check what its ResidentFragment hub shows. The hub shows five visible bottom-menu entries
 * with the dashboard holding the first project. It switches tabs back and forth, and its project
 * picker replaces the rooms and activity cards with those of the chosen project. A member with no
 * projects gets an alert and can start SyncJuristicHomepageActivity from the action bar. Each test
 * first waits until the hub's content container holds JuristicMainDashBoardFragment, because every
 * later lookup reads views of that fragment.
 */
package th.co.fenlanor.myliving.app.resident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.waitFor;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import th.co.fenlanor.myliving.JobTestSupport;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.view.JuristicMainDashBoardFragment;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.resident.main.fragment.view.ResidentFragment;
import th.co.fenlanor.myliving.app.resident.visitor.view.JuristicVisitorFragment;
import th.co.fenlanor.myliving.app.syncjuristichomepage.SyncJuristicHomepageActivity;
import th.co.fenlanor.myliving.components.dialog.loading.LoadingDialogIntermediate;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.utilities.AppSession;

/** Job 18: after the resident's login the hub loads the projects and shows five tabs and the home tab. */
@RunWith(RobolectricTestRunner.class)
public class ResidentHubJobTest {

    /**
     * A new server per test, started in logIn and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void logIn() throws Exception {
        // Started before logging in so the login call finds a server listening on
        // StandInServer.PORT.
        server = StandInServer.start(StandInServer.PORT);
        JobTestSupport.logIn("resident@example.com", "Resident1234");
        // Checking member id 1001 makes a failed login fail here in setup instead of later as a
        // missing hub or dashboard.
        assertEquals(1001, AppSession.getInstance().getMemberId());
    }

    @After
    public void tearDown() {
        // Stopping the server lets the next test start its own on the same fixed port.
        server.stop();
    }

    @Test
    public void hubShowsFiveTabsAndHomeWithProjectName() throws Exception {
        // setup() runs the activity through create, start and resume, so the hub fragment is
        // already attached under its tag.
        ResidentActivity activity = Robolectric.buildActivity(ResidentActivity.class).setup().get();
        ResidentFragment hub = (ResidentFragment) activity.getSupportFragmentManager().findFragmentByTag(ResidentFragment.TAG);
        assertNotNull(hub);
        // waitFor keeps polling until the condition holds, so the dashboard can arrive after setup
        // returns.
        waitFor(() -> hub.getChildFragmentManager().findFragmentById(R.id.contentContainer) instanceof JuristicMainDashBoardFragment);

        for (int id : new int[]{R.id.layoutMenuDashboard, R.id.layoutMenuChatAndHelp, R.id.layoutMenuHomeDocument,
                R.id.layoutMenuVisitor, R.id.layoutMenuParcel}) {
            // Each entry must be VISIBLE; being found in the layout is not enough.
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        Fragment home = hub.getChildFragmentManager().findFragmentById(R.id.contentContainer);
        TextView title = home.getView().findViewById(R.id.tvShowProjectTitle);
        assertEquals("เดอะ สแตนด์อิน เรสซิเดนซ์", title.getText().toString());
        // The session's current project must agree with the title shown, so the home both displays
        // and records PJ01 as the default.
        assertEquals("PJ01", AppSession.getInstance().getCurrentJuristicModel().getId());
    }

    @Test
    public void visitorTabOpensAgainAfterGoingBackToDashboard() throws Exception {
        ResidentActivity activity = Robolectric.buildActivity(ResidentActivity.class).setup().get();
        ResidentFragment hub = (ResidentFragment) activity.getSupportFragmentManager().findFragmentByTag(ResidentFragment.TAG);
        waitFor(() -> hub.getChildFragmentManager().findFragmentById(R.id.contentContainer) instanceof JuristicMainDashBoardFragment);
        // Visitor, back to the dashboard, then Visitor again: the second tap shows the visitors once more.
        for (int menu : new int[]{R.id.layoutMenuVisitor, R.id.layoutMenuDashboard, R.id.layoutMenuVisitor}) {
            // The tap goes to the inner layoutResidentBottomMenu view of each menu entry, not to
            // the entry's outer view.
            JobTestSupport.tap(activity.findViewById(menu).findViewById(R.id.layoutResidentBottomMenu));
        }
        // An exact class match, so a dashboard left in the container fails the test.
        assertEquals(JuristicVisitorFragment.class, hub.getChildFragmentManager().findFragmentById(R.id.contentContainer).getClass());
    }

    @Test
    public void switchingProjectReloadsTheHomeForIt() throws Exception {
        // The neighbour lives in two projects: room 201 of PJ01 and room 101 of PJ02.
        JobTestSupport.logIn("neighbour@example.com", "Neighbour1234");
        // Built after the second login so the hub loads the neighbour's projects rather than those
        // of the resident logged in by setup.
        ResidentActivity activity = Robolectric.buildActivity(ResidentActivity.class).setup().get();
        ResidentFragment hub = (ResidentFragment) activity.getSupportFragmentManager().findFragmentByTag(ResidentFragment.TAG);
        waitFor(() -> hub.getChildFragmentManager().findFragmentById(R.id.contentContainer) instanceof JuristicMainDashBoardFragment);
        Fragment home = hub.getChildFragmentManager().findFragmentById(R.id.contentContainer);
        // This id is taken from a different R class than the other lookups in the test.
        RecyclerView rooms = home.getView().findViewById(th.co.fenlanor.myspace.app.R.id.rvJuristicRoom);
        waitFor(() -> JobTestSupport.texts(rooms).contains("ห้อง 201"));
        // PJ01's activity card shows; PJ02 has no activities.
        waitFor(() -> JobTestSupport.texts(home.getView()).contains("งานทำบุญประจำปีของโครงการ"));

        JobTestSupport.tap(home.getView().findViewById(R.id.layProject));
        // The picker is looked up in the home's parent fragment manager, which is the hub's child
        // manager, under its string tag.
        DialogFragment picker = (DialogFragment) home.getParentFragmentManager().findFragmentByTag("SelectJuristicDialogFragment");
        // assertTrue needs click to report that it found and clicked the project name inside the
        // dialog's window.
        assertTrue(JobTestSupport.click(picker.getDialog().getWindow().getDecorView(), "เดอะ สแตนด์อิน ปาร์ค"));
        // The home lists the rooms of the project picked, not those of the project before.
        waitFor(() -> JobTestSupport.texts(rooms).contains("ห้อง 101"));
        // Waiting for room 101 and then checking room 201 is gone catches a list that appended the
        // new rooms instead of replacing the old ones.
        assertFalse(JobTestSupport.texts(rooms).contains("ห้อง 201"));
        assertEquals("PJ02", AppSession.getInstance().getCurrentJuristicModel().getId());
        assertEquals("เดอะ สแตนด์อิน ปาร์ค", ((TextView) home.getView().findViewById(R.id.tvShowProjectTitle)).getText().toString());
        // The old project's activity cards are gone and the empty text shows in their place.
        List<String> shown = JobTestSupport.texts(home.getView());
        assertFalse(shown.toString(), shown.contains("งานทำบุญประจำปีของโครงการ"));
        // isShown is false when the activity list or any ancestor is hidden, which the empty text
        // is meant to replace.
        assertFalse(home.getView().findViewById(R.id.recyclerView).isShown());
        // Compared against the string resource, so the check follows whatever text the resource
        // holds.
        assertTrue(shown.toString(), shown.contains(home.getString(R.string.no_activities_and_news)));
    }

    @Test
    public void memberWithoutProjectsIsToldAndCanAddOne() throws Exception {
        // The newcomer has no approved room, so the project list comes back empty.
        JobTestSupport.logIn("newcomer@example.com", "Newcomer1234");
        ResidentActivity activity = Robolectric.buildActivity(ResidentActivity.class).setup().get();
        ResidentFragment hub = (ResidentFragment) activity.getSupportFragmentManager().findFragmentByTag(ResidentFragment.TAG);
        // The alert is searched in the hub's own fragment manager, not its child manager.
        waitFor(() -> hub.getFragmentManager().findFragmentByTag(MyAlertDialog.TAG) != null);
        // Draining the main looper lets the dialog finish showing before its window is read.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment alert = (DialogFragment) hub.getFragmentManager().findFragmentByTag(MyAlertDialog.TAG);
        assertTrue(JobTestSupport.texts(alert.getDialog().getWindow().getDecorView()).contains(hub.getString(R.string.no_data_found)));
        // After the empty answer, no loading dialog may remain in the hub's child manager.
        assertEquals(null, hub.getChildFragmentManager().findFragmentByTag(LoadingDialogIntermediate.TAG));
        JobTestSupport.tap(alert.getDialog().findViewById(R.id.tv_my_living_dialog_positive));
        JobTestSupport.tap(activity.findViewById(R.id.imv_action_bar_add_juristic));
        // getNextStartedActivity consumes the recorded intent; the add button must start
        // SyncJuristicHomepageActivity.
        assertEquals(SyncJuristicHomepageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
