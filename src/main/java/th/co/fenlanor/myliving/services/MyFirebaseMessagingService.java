/*
 * Receives Firebase Cloud Messaging pushes and acts on the type value in the data map, then shows
 * a system notification when the push carries a notification part. The types food and betagro
 * become sticky MessengerAcceptEvents on the default EventBus, and approve_reg opens the welcome
 * screen from the main thread. sendNotification picks the activity the notification will open and
 * stores it in the intent field, then navigateNotification reads that field, so the field must be
 * assigned before each navigateNotification call. For chat pushes the target is chosen inside the
 * room lookup listener, and the notification is posted only when that listener reports back.
 */
package th.co.fenlanor.myliving.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import th.co.fenlanor.myliving.app.account.login.activity.LoginActivity;
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity;
import th.co.fenlanor.myliving.app.main.activity.view.WelcomeJuristicActivity;
import th.co.fenlanor.myliving.event.MessengerAcceptEvent;
import th.co.fenlanor.myliving.manager.firebase.RTDBManager;
import th.co.fenlanor.myliving.manager.firebase.listener.ContactListListener;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myspace.app.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Shared by sendNotification, its listener callbacks and navigateNotification; it holds the
     * Intent for the notification currently being built.
     */
    private Intent intent;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        final Map<String, String> data=remoteMessage.getData();
        L.e("onMessageReceived : "+data.toString());
        // A push without a type key skips these branches but can still show a notification below.
        if(data!=null && data.get("type")!=null) {
            if (data.get("type").equals("food")) {
                MessengerAcceptEvent messengerAcceptEvent = new MessengerAcceptEvent(data.get("job_status"), data.get("job_id"), data.get("type"));
                // Sticky posting keeps the latest event on the bus, so a subscriber that registers
                // after the push arrives still receives it.
                EventBus.getDefault().postSticky(messengerAcceptEvent);
            } else if (data.get("type").equals("betagro")) {
                MessengerAcceptEvent messengerAcceptEvent = new MessengerAcceptEvent(data.get("job_status"), data.get("job_id"), data.get("type"));
                EventBus.getDefault().postSticky(messengerAcceptEvent);
            }else if(data.get("type").equals("approve_reg")){
                // The activity start is posted to the main thread's looper, and
                // FLAG_ACTIVITY_NEW_TASK is set because the application context is not an
                // activity.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getApplicationContext(), WelcomeJuristicActivity.class);
                        intent.putExtra("dataBase64", data.get("dataBase64"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
        if (notification != null) {
            sendNotification(notification,data);
        }
    }

    private void sendNotification(RemoteMessage.Notification notification, Map<String,String>data) {

        L.e("sendNotification : "+data.toString());
        // Only approve_reg and chat build a notification here; any other non-null type, such as
        // food, falls through both branches and nothing is shown, while a missing type opens the
        // login screen.
        if (data.get("type")!=null) {
            if (data.get("type").equals("approve_reg")) {
                L.e("sendNotification : approve_reg "+data.toString());
                intent = new Intent(this, LoginActivity.class);
                navigateNotification(notification, data);
            } else if (data.get("type").equals("chat")) {
                L.e("sendNotification : chat "+data.toString());
                RTDBManager firebaseManager = RTDBManager.getInstance(AppSession.getInstance().getMemberId());

                    // Looks up a room with the sending user. On a match the chat room screen is
                    // opened with the room's details as extras, including the whole LastMessage
                    // serialized to JSON under roomData; otherwise the login screen is used.
                    firebaseManager.findExistingRoom(data.get("from_user_id"), new ContactListListener() {
                @Override
                public void onRoomExist(String roomId, LastMessage lastMessage) {
                L.e("onRoomExist");
                intent = new Intent(getApplicationContext(), ChatRoomActivity.class);
                intent.putExtra("key", roomId);
                intent.putExtra("contact", "");
                intent.putExtra("friend_image", lastMessage.getToMemberImage());
                intent.putExtra("friend_name", lastMessage.getRoomName());
                intent.putExtra("friend_id", lastMessage.getToMemberId());
                intent.putExtra("create_on", lastMessage.getCreateOn());
                intent.putExtra("dbl", lastMessage.getDblJurPj());
                intent.putExtra("user_type", lastMessage.getUserType());
                intent.putExtra("block", lastMessage.isBlock());
                intent.putExtra("friend_telephone", "");
                intent.putExtra("roomData", new Gson().toJson(lastMessage));
                navigateNotification(notification, data);
                }

                @Override
                public void onRoomNotExist() {
                L.e("onRoomNotExist");
                intent = new Intent(getApplicationContext(), LoginActivity.class);
                navigateNotification(notification, data);
                }
                });
            }
        }else{
            L.e("sendNotification : else "+data.toString());
            intent = new Intent(this, LoginActivity.class);
            navigateNotification(notification, data);
        }

    }

    private void navigateNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        // Request code 0 with FLAG_UPDATE_CURRENT means an existing matching pending intent has
        // its extras replaced, and FLAG_ONE_SHOT lets it be sent only once.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this,"channel_id")
                        .setContentTitle(notification.getTitle())
                        .setContentText(notification.getBody())
                        .setAutoCancel(true)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(pendingIntent)
                        .setContentInfo(notification.getTitle())
                        .setLargeIcon(bitmap)
                        .setColor(Color.RED)
                        .setLights(Color.RED, 1000, 300)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setSmallIcon(R.mipmap.ic_launcher);
        try {

            // When picture_url is present and non-empty, the image is downloaded on the current
            // thread and shown as an expanded big picture with the body as its summary; an
            // IOException is printed and the notification is still posted without the picture.
            String picture_url = data.get("picture_url");
            if(picture_url != null && !"".equals(picture_url)) {
                URL url = new URL(picture_url);
                URLConnection connection = url.openConnection();
                InputStream in = null;
                Bitmap bigPicture;
                try {
                    in = connection.getInputStream();
                    bigPicture = BitmapFactory.decodeStream(in);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                    if (connection instanceof HttpURLConnection) {
                        ((HttpURLConnection) connection).disconnect();
                    }
                }
                notificationBuilder.setStyle(
                        new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).setSummaryText(notification.getBody())
                );
            }
        } catch(IOException e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (notificationManager != null) {

            // Notification channels exist from Android 8.0 onward, and the builder's channel_id
            // must match this channel's id for the notification to appear in it. Creating the
            // channel again on each push is allowed, and for an existing channel only its name and
            // description are updated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        "channel_id",
                        "channel_name",
                        NotificationManager.IMPORTANCE_DEFAULT);

                // Configure the notification channel.
                channel.setDescription("channel description");
                channel.setShowBadge(true);
                channel.canShowBadge();
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                notificationManager.createNotificationChannel(channel);
            }

            // Every notification uses id 0, so a new one replaces any earlier one still shown.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
