package th.co.fenlanor.myliving.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.logIn;
import static th.co.fenlanor.myliving.JobTestSupport.waitFor;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.google.firebase.messaging.RemoteMessage;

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
import th.co.fenlanor.myliving.app.account.login.activity.LoginActivity;
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity;
import th.co.fenlanor.myliving.app.main.activity.view.WelcomeJuristicActivity;
import th.co.fenlanor.myliving.event.MessengerAcceptEvent;

/** Job 61: the push messages the messaging service receives, one of each type, and what each brings up. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    static final String OFFICE = "cUFzbjZKZlpCTVdCN3NCKzQydnJ0UT09";

    private StandInServer server;
    private MyFirebaseMessagingService service;
    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(StandInServer.PORT);
        logIn("resident@example.com", "Resident1234");
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
    }

    /** A message as the host hands it over: data pairs, plus a notification title and body when given. */
    static RemoteMessage message(String title, String... data) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        if (title != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", "ข้อความใหม่");
        }
        return new RemoteMessage(bundle);
    }

    @Test
    public void eachMessageTypeBringsUpItsResult() throws Exception {
        // food / betagro: the job status goes out as a sticky event.
        service.onMessageReceived(message(null, "type", "food", "job_status", "2", "job_id", "J-100"));
        MessengerAcceptEvent food = EventBus.getDefault().getStickyEvent(MessengerAcceptEvent.class);
        assertEquals("J-100", food.getJobId());
        assertEquals(2, food.getJobStatus());
        assertEquals("food", food.getType());
        service.onMessageReceived(message(null, "type", "betagro", "job_status", "3", "job_id", "B-7"));
        assertEquals("betagro", EventBus.getDefault().getStickyEvent(MessengerAcceptEvent.class).getType());
        assertTrue(notifications.getAllNotifications().isEmpty());

        // approve_reg: the welcome screen opens with the project the office approved.
        String project = Base64.encodeToString("{\"projectName\":\"เดอะ สแตนด์อิน เรสซิเดนซ์\"}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        service.onMessageReceived(message(null, "type", "approve_reg", "dataBase64", project));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent welcome = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeJuristicActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals(project, welcome.getStringExtra("dataBase64"));

        // chat from the office: a notification on channel_id, with the picture, that opens the room.
        String picture = "http://127.0.0.1:" + StandInServer.PORT + "/firebase/storage/files/seed/lobby.png";
        service.onMessageReceived(message("นิติบุคคล", "type", "chat", "from_user_id", OFFICE, "picture_url", picture));
        waitFor(() -> notifications.size() == 1);
        Notification chat = notifications.getNotification(0);
        assertEquals("นิติบุคคล", chat.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("channel_id", chat.getChannelId());
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("channel_id"));
        assertNotNull(chat.extras.get(Notification.EXTRA_PICTURE));
        Intent room = shadowOf(chat.contentIntent).getSavedIntent();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("-0000000000000room-PJ01-1001", room.getStringExtra("key"));

        // chat from someone without a room: the notification opens the login screen instead.
        service.onMessageReceived(message("ใครบางคน", "type", "chat", "from_user_id", "bm9ib2R5"));
        waitFor(() -> "ใครบางคน".equals(notifications.getNotification(0).extras.getString(Notification.EXTRA_TITLE)));
        Intent login = shadowOf(notifications.getNotification(0).contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(notifications.getNotification(0).extras.get(Notification.EXTRA_PICTURE));

        // A notification without a type also opens the login screen.
        service.onMessageReceived(message("ประกาศ"));
        waitFor(() -> "ประกาศ".equals(notifications.getNotification(0).extras.getString(Notification.EXTRA_TITLE)));
        assertEquals(LoginActivity.class.getName(), shadowOf(notifications.getNotification(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
