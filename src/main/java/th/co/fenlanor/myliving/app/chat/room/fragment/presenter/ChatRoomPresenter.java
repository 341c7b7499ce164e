/*
 * Declares the chat room screen's presenter calls: getters for the contact's name, id and image,
 * image upload, sending messages, resetting the unread count, updating the last-read time and
 * removing listeners.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.presenter;

import android.content.Context;
import android.net.Uri;

public interface ChatRoomPresenter {
    String getContactName();

    String getFriendId();

    String getDbl();

    String getFriendImage();

    void uploadImage(Uri uri, Context context);

    void updateChatMessage(String message, int convType, Context context, String dataBase64);

    void resetUnReadCount(Context context);

    void updateMeTimestampLastRead(long timestamp);

    void removeEventListener();
}
