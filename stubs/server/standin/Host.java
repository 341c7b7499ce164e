package standin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import th.co.fenlanor.myliving.app.selectapp.activity.SelectApplicationActivity;

/**
 * Stand-in for the device that hosts the app: starts the stand-in server, then launches the
 * launcher activity under Robolectric the way the host does and prints what its screen shows
 * (the visible texts and the ids of the visible views, in tree order). Run by the README's start command.
 */
public class Host {

    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start(StandInServer.PORT);
        try {
            Result result = new JUnitCore().run(Launch.class);
            result.getFailures().forEach(f -> System.out.println("Launch failed: " + f.getTrace()));
            System.exit(result.wasSuccessful() ? 0 : 1);
        } finally {
            server.stop();
        }
    }

    /** The launch itself, run inside Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() {
            Activity activity = Robolectric.buildActivity(SelectApplicationActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
            print(activity.getWindow().getDecorView(), activity);
        }

        private static void print(View view, Activity activity) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  text: " + ((TextView) view).getText());
            } else if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
                System.out.println("  " + view.getClass().getSimpleName() + " #" + activity.getResources().getResourceEntryName(view.getId()));
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), activity);
            }
        }
    }
}
