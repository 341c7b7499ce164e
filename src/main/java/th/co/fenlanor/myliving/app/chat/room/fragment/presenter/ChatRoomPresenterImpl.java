package th.co.fenlanor.myliving.app.chat.room.fragment.presenter;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import th.co.fenlanor.myliving.app.chat.room.fragment.interactor.ChatRoomInteractor;
import th.co.fenlanor.myliving.app.chat.room.fragment.interactor.ChatRoomInteractorImpl;
import th.co.fenlanor.myliving.app.chat.room.fragment.view.ChatRoomView;
import th.co.fenlanor.myliving.manager.firebase.RTDBManager;
import th.co.fenlanor.myliving.manager.firebase.listener.ChatRoomListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.model.message.ChatMessage;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.L;

/**
 * Presenter for one chat room. It listens to RTDBManager events for the room and keeps received
 * messages in arrival order.
 */
public class ChatRoomPresenterImpl implements ChatRoomPresenter, ChatRoomListener {
    private ChatRoomView chatRoomView;
    private RTDBManager rtdbManager;
    private String friendId;
    private String friendName;
    private String friendImage;
    private String roomKey;
    private String dbl;
    private long createOn;
    private int userType;
    private boolean isBlock;
    private List<ChatMessage> chatMessages;
    private ChatRoomInteractor interactor;

    public ChatRoomPresenterImpl(ChatRoomView chatRoomView, String roomKey, String friendId,
                                 String friendName, String friendImage, long createOn,
                                 String dbl, int userType, boolean isBlock) {
        this.chatRoomView = chatRoomView;
        this.interactor = new ChatRoomInteractorImpl();
        this.roomKey = roomKey;
        this.friendId = friendId;
        this.friendName = friendName;
        this.friendImage = friendImage;
        this.createOn = createOn;
        this.dbl = dbl;
        this.userType = userType;
        this.isBlock = isBlock;
        // chatMessages is created only after subscribing, so any callback delivered during
        // subscription runs before the list exists.
        rtdbManager = RTDBManager.getInstance(AppSession.getInstance().getMemberId());
        rtdbManager.subscribeReadEvent(friendId, roomKey, createOn, this);
        rtdbManager.subscribeMessageEvent(roomKey, this.createOn, this);
        chatMessages = new ArrayList<>();
    }

    /**
     * Variant without a view. It subscribes to message events only, never to read events, and
     * leaves chatRoomView unset.
     */
    public ChatRoomPresenterImpl(String roomKey, String friendId, String friendName, String friendImage, long createOn, String dbl, int userType, boolean isBlock) {
        this.roomKey = roomKey;
        this.friendId = friendId;
        this.friendName = friendName;
        this.friendImage = friendImage;
        this.createOn = createOn;
        this.dbl = dbl;
        this.userType = userType;
        this.isBlock = isBlock;
        rtdbManager = RTDBManager.getInstance(AppSession.getInstance().getMemberId());
        rtdbManager.subscribeMessageEvent(roomKey, this.createOn, this);
        chatMessages = new ArrayList<>();
    }

    @Override
    public String getContactName() {
        return friendName;
    }

    @Override
    public String getFriendId() {
        return friendId;
    }

    @Override
    public String getDbl() {
        return dbl;
    }

    @Override
    public String getFriendImage() {
        return friendImage;
    }

    @Override
    public void updateChatMessage(String message, int convType, Context context, String dataBase64) {

        // The sender id is the encrypted member id, the same form used for userIdentify and as the
        // bot source user_id.
        ChatMessage chatMessage = new ChatMessage.ChatMessageBuilder()
                .setConvType(convType)
                .setFromMemberId(CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()))
                .setMessage(message)
                .setRoomImg(friendImage)
                .setTimestamp(System.currentTimeMillis())
                .setTitle(this.friendName)
                .setFromMemberImage(AppSession.getInstance().getProfileImage())
                .createChatMessage();

        // conversation type 6 carries its image as base64 data
        if(convType == 6){
            chatMessage.setDataBase64(dataBase64);
        }

        // The message goes to RTDBManager together with the room details, and this presenter is
        // passed as the listener for its callbacks.
        rtdbManager.validateMessage(chatMessage,roomKey,friendId, friendName, friendImage,dbl,userType, isBlock,this);

        Map<String, Object> data = new HashMap<>();
        data.put("toMemberId", friendId);
        data.put("roomId", roomKey);
        data.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));


        // The updateCountUnRead callable runs right after validateMessage returns and does not
        // wait on anything validateMessage starts.
        FirebaseFunctions.getInstance()
                .getHttpsCallable("updateCountUnRead")
                .call(data)
                .continueWith(task -> {
                    if (!task.isSuccessful()) {
                        // Both outcomes show a toast, so context must still be usable when the
                        // callable finishes.
                        Toast.makeText(context, task.getException().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "FirebaseFunctions is: " + task.getResult().getData().toString(), Toast.LENGTH_SHORT).show();
                    }
                    return "";
                });


        //Send to Bot
        L.e("userType : " + userType);
        // The message is forwarded to the bot only when userType is 4.
        if (userType == AppConst.CONTACT_USER_TYPE_COVIDE_CHAT_BOT) {
            // conversation type 3 is a location message
            String type = convType == AppConst.MESSAGE_TYPE_LOCATION ? "location" : "text";
            // Any convType other than 3 reaches the bot as "text". An uploaded image therefore
            // arrives as its download URL string.
            interactor.sendMessageToBot(message, type, roomKey, new CallbackListener() {
                @Override
                public void onSuccess(String response) {
                    L.e("sendMessageToBot : " + response);
                }

                @Override
                public void onError(String error) {
                    chatRoomView.showError(error);
                }

                @Override
                public void onFailure(Throwable error) {
                    chatRoomView.showError(error.getMessage());
                }
            });
        }
    }

    @Override
    public void uploadImage(Uri uri, Context context) {

        // The name is the md5 of the encrypted member id plus the current millis. Two uploads by
        // one member at different milliseconds get different names.
        final String imageName = CryptoUtils.md5(CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()) + System.currentTimeMillis()) + ".jpg";

        // The file is stored under rooms/<roomKey>/, using the room key current when the upload
        // starts.
        final StorageReference storageRef = FirebaseStorage.getInstance().getReference().child("rooms/" + roomKey + "/" + imageName);

        UploadTask uploadTask = storageRef.putFile(uri);

        // conversation type 2 is an image message
        uploadTask.addOnSuccessListener(taskSnapshot -> {
            // The download URL, not the local uri, becomes the message text. If the upload or the
            // URL lookup fails, showError is called and no message is sent.
            taskSnapshot.getStorage().getDownloadUrl()
                    .addOnSuccessListener(uri1 -> updateChatMessage(uri1.toString(), AppConst.MESSAGE_TYPE_MEDIA, context, ""))
                    .addOnFailureListener(e -> chatRoomView.showError(e.getMessage()));
        }).addOnFailureListener(e -> chatRoomView.showError(e.getMessage()));
    }


    @Override
    public void resetUnReadCount(Context context) {
        // Same payload shape as in updateChatMessage. A failure here is only logged, never shown
        // to the user.
        Map<String, Object> data = new HashMap<>();
        data.put("toMemberId", friendId);
        data.put("roomId", roomKey);
        data.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));

        FirebaseFunctions.getInstance()
                .getHttpsCallable("resetCountUnRead")
                .call(data)
                .continueWith(task -> {
                    if (!task.isSuccessful()) {
                        L.e("FirebaseFunctions -> " + task.getException().toString());
                    }
                    return "";
                });
    }

    @Override
    public void updateMeTimestampLastRead(long timestamp) {
        rtdbManager.updateMeTimestampLastRead(timestamp, roomKey, friendId);
    }

    @Override
    public void removeEventListener() {
        // Removes both the message and the read listeners registered in the constructor.
        rtdbManager.removeEventListener();
        rtdbManager.removeReadEventListener();
    }

    @Override
    public void onMessageAdded(ChatMessage chatMessage) {
        // The whole accumulated list is handed to the view on every new message, not just the
        // added item.
        chatMessages.add(chatMessage);
        chatRoomView.setMessageListItem(chatMessages);
    }

    @Override
    public void onRTDBError(String error) {
        chatRoomView.showError(error);
    }

    @Override
    public void onRoomKeyChanged(String roomKey) {
        // The new key replaces the old one and message events are subscribed for it. The existing
        // message list is kept.
        this.roomKey = roomKey;
        rtdbManager.subscribeMessageEvent(roomKey, createOn, this);
    }

    @Override
    public void onMessageRead() {
        chatRoomView.updateViewRead();
    }
}
