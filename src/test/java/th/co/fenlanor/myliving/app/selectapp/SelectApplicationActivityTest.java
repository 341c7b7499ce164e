/*
 * Checks the launcher's module picker under Robolectric. Continuing with the default choice shows
 * the login dialog. Choosing the service option first starts MainMyServiceActivity and sets the
 * session's current app to "S". A second test logs in a resident approved in two projects and
 * checks that the launcher starts exactly one ResidentActivity.
 */
package th.co.fenlanor.myliving.app.selectapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.tap;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import th.co.elvebex.myservice.app.mainmyservice.activity.MainMyServiceActivity;
import th.co.fenlanor.myliving.JobTestSupport;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.login.fragment.view.LoginDialogFragment;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.selectapp.activity.SelectApplicationActivity;
import th.co.fenlanor.myliving.app.selectapp.fragment.view.SelectApplicationFragment;
import th.co.fenlanor.myliving.utilities.AppSession;

/** Job 1: the launcher shows the module picker and routes each choice. */
@RunWith(RobolectricTestRunner.class)
public class SelectApplicationActivityTest {

    @Test
    public void pickerOpensLoginForLivingAndServicesModuleForServices() {
        SelectApplicationActivity activity = Robolectric.buildActivity(SelectApplicationActivity.class).setup().get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(SelectApplicationFragment.TAG));

        tap(activity.findViewById(R.id.btnContinue));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.TAG));

        // Pops the login dialog off the back stack so the picker's views can be tapped again.
        activity.getSupportFragmentManager().popBackStackImmediate();
        tap(activity.findViewById(R.id.laySelectMyService));
        tap(activity.findViewById(R.id.btnContinue));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainMyServiceActivity.class.getName(), started.getComponent().getClassName());
        // The choice is read back from the AppSession instance.
        assertEquals("S", AppSession.getInstance().getCurrentApp());
    }

    @Test
    public void residentOfTwoProjectsIsRoutedToOneResidentHub() throws Exception {
        StandInServer server = StandInServer.start(StandInServer.PORT);
        try {
            // The neighbour is approved in two projects (PJ01 and PJ02).
            JobTestSupport.logIn("neighbour@example.com", "Neighbour1234");
            SelectApplicationActivity activity = Robolectric.buildActivity(SelectApplicationActivity.class).setup().get();
            // The launcher asks the server for the projects and routes on its answer.
            JobTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ResidentActivity.class.getName(), started.getComponent().getClassName());
            // A second started activity would mean the hub was opened once per project.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }
}
