package th.co.fenlanor.myliving.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.click;
import static th.co.fenlanor.myliving.JobTestSupport.logIn;
import static th.co.fenlanor.myliving.JobTestSupport.texts;
import static th.co.fenlanor.myliving.JobTestSupport.waitFor;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.StandInServer;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.account.login.activity.LoginActivity;
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity;
import th.co.fenlanor.myliving.app.main.activity.view.WelcomeJuristicActivity;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.components.dialog.welcomjuristic.WelcomeJuristicDialog;
import th.co.fenlanor.myliving.event.MessengerAcceptEvent;

/** Jobs 61 and 16: push messages delivered as the phone delivers them, one of each type, and what each brings up. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    static final String OFFICE = "cUFzbjZKZlpCTVdCN3NCKzQydnJ0UT09";

    private StandInServer server;
    private Application app;
    private static int sent; // message ids stay unique on a phone: the library drops a repeated one
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(StandInServer.PORT);
        logIn("resident@example.com", "Resident1234");
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
    }

    /** A message's extras as they travel: data pairs, plus a notification title and body when given. */
    static Bundle message(String title, String... data) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        if (title != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", "ข้อความใหม่");
        }
        return bundle;
    }

    /**
     * Delivers a high-priority message as the phone does: Google Play services' c2dm RECEIVE broadcast to the app, then
     * the system starts the service the receiver asks for. Returns once that service has handled the message.
     */
    void deliver(String title, String... data) throws Exception {
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtras(message(title, data))
                .putExtra("from", "1234567890").putExtra("google.message_id", "0:" + ++sent));
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        Service service = Robolectric.buildService(Class.forName(start.getComponent().getClassName()).asSubclass(Service.class), start)
                .create().startCommand(0, sent).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        shadowOf(app).clearStartedServices(); // the receipt sent to Google Play services, which is not on this host
    }

    @Test
    public void eachMessageTypeBringsUpItsResult() throws Exception {
        // food / betagro: the job status goes out as a sticky event.
        deliver(null, "type", "food", "job_status", "2", "job_id", "J-100");
        MessengerAcceptEvent food = EventBus.getDefault().getStickyEvent(MessengerAcceptEvent.class);
        assertEquals("J-100", food.getJobId());
        assertEquals(2, food.getJobStatus());
        assertEquals("food", food.getType());
        deliver(null, "type", "betagro", "job_status", "3", "job_id", "B-7");
        assertEquals("betagro", EventBus.getDefault().getStickyEvent(MessengerAcceptEvent.class).getType());
        assertTrue(notifications.getAllNotifications().isEmpty());

        // chat from the office: a notification on channel_id, with the picture, that opens the room.
        String picture = "http://127.0.0.1:" + StandInServer.PORT + "/firebase/storage/files/seed/lobby.png";
        deliver("นิติบุคคล", "type", "chat", "from_user_id", OFFICE, "picture_url", picture);
        waitFor(() -> notifications.size() == 1);
        Notification chat = notifications.getNotification(0);
        assertEquals("นิติบุคคล", chat.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("channel_id", chat.getChannelId());
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("channel_id"));
        assertNotNull(chat.extras.get(Notification.EXTRA_PICTURE));
        chat.contentIntent.send();
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("-0000000000000room-PJ01-1001", room.getStringExtra("key"));

        // chat from someone without a room: the notification opens the login screen instead.
        deliver("ใครบางคน", "type", "chat", "from_user_id", "bm9ib2R5");
        waitFor(() -> "ใครบางคน".equals(notifications.getNotification(0).extras.getString(Notification.EXTRA_TITLE)));
        Intent login = shadowOf(notifications.getNotification(0).contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(notifications.getNotification(0).extras.get(Notification.EXTRA_PICTURE));

        // A notification without a type (an announcement) also opens the login screen.
        deliver("ประกาศ");
        waitFor(() -> "ประกาศ".equals(notifications.getNotification(0).extras.getString(Notification.EXTRA_TITLE)));
        assertEquals(LoginActivity.class.getName(), shadowOf(notifications.getNotification(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void approvalOpensWelcomeThenResidentHub() throws Exception {
        // approve_reg: the welcome screen opens with the project the office approved.
        String name = "เดอะ สแตนด์อิน เรสซิเดนซ์";
        String project = Base64.encodeToString(("{\"projectName\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        deliver(null, "type", "approve_reg", "dataBase64", project);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent welcome = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeJuristicActivity.class.getName(), welcome.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(WelcomeJuristicActivity.class, welcome).setup().get();
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(WelcomeJuristicDialog.TAG)).getDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains(activity.getString(R.string.string_format_welcomt_juristic_person, name)));
        assertTrue(click(dialog, "ไปยังระบบนิติ"));
        assertEquals(ResidentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
