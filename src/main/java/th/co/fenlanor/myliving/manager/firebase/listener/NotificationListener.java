package th.co.fenlanor.myliving.manager.firebase.listener;

/**
 * The member's unread counts, as decimal text: MY Services rooms and juristic office rooms.
 */
public interface NotificationListener {
    void onMYServiceNotification(String count);

    void onJuristicPersonNotification(String count);
}
