package th.co.fenlanor.myliving;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.realm.Realm;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import th.co.fenlanor.myliving.app.account.login.fragment.interactor.LoginInteractorImpl;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.manager.http.manager.HttpManager;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.AppUtil;

/** Shared steps of the job tests: the app's own login, waiting on the main looper, leaving a screen before its answers, a screen's visible texts. */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /** Logs in through the app's own code: Firebase sign-in, loginv2, then the session is stored. */
    public static void logIn(String email, String password) throws InterruptedException {
        AppSession.getInstance().clear();
        AtomicReference<String> answer = new AtomicReference<>();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(t -> {
            FirebaseUser user = auth.getCurrentUser();
            user.getIdToken(true).addOnSuccessListener(r -> new LoginInteractorImpl().loginV2(user.getUid(), r.getToken(),
                    email, new CallbackListenerAdapter() {
                        @Override
                        public void onSuccess(String response) {
                            answer.set(response);
                        }
                    }));
        });
        waitFor(() -> answer.get() != null);
        AppUtil.getInstance().setLoginSession(answer.get(), Realm.getDefaultInstance());
    }

    /** Runs the main looper until done holds (at most 10 s), and fails if it does not. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 200 && !met; i++) {
            // Also lets the frame clock run, so lists changed meanwhile are laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            met = done.getAsBoolean();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", met);
    }

    /**
     * Opens the screen as the intent asks and leaves it at once, as a user who goes back before the
     * server answers; then waits (at most 10 s) until the app's calls are answered and runs the
     * answers, which reach the left screen. An exception they leave uncaught on the main thread,
     * which ends the app on a phone, fails the test.
     */
    public static void leaveBeforeAnswer(Class<? extends Activity> screen, Intent intent) throws InterruptedException {
        Robolectric.buildActivity(screen, intent).create().start().postCreate(null).resume().pause().stop().destroy();
        // The calls run on threads of their own: a first pause lets them start.
        Dispatcher calls = HttpManager.getCustomClient().dispatcher();
        Thread.sleep(100);
        for (int i = 0; i < 100 && calls.runningCallsCount() > 0; i++) {
            Thread.sleep(100);
        }
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        if (crash.get() != null) {
            throw new AssertionError("the app crashed", crash.get());
        }
    }

    /** The phone's GPS reports this position now. */
    public static void reportPosition(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** The phone's geocoder, which here knows no address; it notes the threads it is asked on. */
    @Implements(Geocoder.class)
    public static class WatchedGeocoder {
        public static final List<Thread> askedOn = new CopyOnWriteArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            askedOn.add(Thread.currentThread());
            return Collections.emptyList();
        }
    }

    /** Waits until the geocoder was asked and fails if it was asked on the main thread (its lookup goes over the network); then forgets the asks. */
    public static void assertGeocodedOffMainThread() throws InterruptedException {
        waitFor(() -> !WatchedGeocoder.askedOn.isEmpty());
        List<Thread> threads = new ArrayList<>(WatchedGeocoder.askedOn);
        WatchedGeocoder.askedOn.clear();
        assertFalse("geocoded on the main thread", threads.contains(Looper.getMainLooper().getThread()));
    }

    /** Taps the view as a user does: it must be shown and laid out with a width and a height; a disabled one does nothing. */
    public static void tap(View view) {
        // A frame passes first, so the window lays out what the last step showed or changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("no size: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        if (view.isEnabled()) view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row the list shows for the position, scrolled to as a user would. */
    public static View shownRow(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        for (int i = 0; i < 50 && rows.findViewHolderForAdapterPosition(position) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("row " + position + " not shown", rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the nearest clickable view holding the shown text (a list row, a button); false if none shows it. */
    public static boolean click(View root, String text) {
        View hit = find(root, text);
        while (hit != null && !hit.hasOnClickListeners()) hit = hit.getParent() instanceof View ? (View) hit.getParent() : null;
        if (hit == null) return false;
        tap(hit);
        return true;
    }

    /** Clicks the view with the id in the nearest list row (or group) that shows the text; false if none shows it. */
    public static boolean click(View root, String text, int id) {
        View hit = find(root, text);
        while (hit != null && hit.findViewById(id) == null) hit = hit.getParent() instanceof View ? (View) hit.getParent() : null;
        if (hit == null) return false;
        tap(hit.findViewById(id));
        return true;
    }

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The texts of the shown TextViews under the view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
