/*
 * Runs the juristic facility-calendar actions for the view: each call goes through the interactor,
 * and on success either hands the parsed reservation list to the view or, for create, update and
 * delete, forwards the server's messageContent as a chat message in the member's room with the
 * current juristic project. Room lookup and sending go through the RTDBManager obtained for the
 * session member at construction, after which an unread counter is bumped through a Firebase
 * callable function. The action flag decides what the view sees afterwards: a success dialog for
 * create and update, a reloaded list for delete.
 */
package th.co.fenlanor.myliving.app.facility.calendar.fragment.presenter;

import com.google.firebase.functions.FirebaseFunctions;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.facility.calendar.fragment.interactor.CalendarItemReserveInteractor;
import th.co.fenlanor.myliving.app.facility.calendar.fragment.interactor.JuristicCalendarInteractorImpl;
import th.co.fenlanor.myliving.app.facility.calendar.fragment.view.CalendarItemReserveView;
import th.co.fenlanor.myliving.app.resident.model.ProjectModel;
import th.co.fenlanor.myliving.manager.firebase.RTDBManager;
import th.co.fenlanor.myliving.manager.firebase.listener.ChatRoomListener;
import th.co.fenlanor.myliving.manager.firebase.listener.ContactListListener;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.listcontact.ListContact;
import th.co.fenlanor.myliving.pojo.dao.listitemreserve.ListItemReserve;
import th.co.fenlanor.myliving.pojo.model.message.ChatMessage;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.L;

public class JuristicCalendarPresenterImpl implements CalendarItemReservePresenter {
    private CalendarItemReserveView rootView;
    private CalendarItemReserveInteractor interactor;
    private RTDBManager rtdbManager;
    /**
     * Passed to validateExistingRoom to choose the follow-up once the chat message is sent; create
     * and update both use it.
     */
    private static final String CREATE_FLAG = "create";
    /**
     * Makes validateExistingRoom reload the day's list instead of showing a dialog.
     */
    private static final String DELETE_FLAG = "delete";

    public JuristicCalendarPresenterImpl(CalendarItemReserveView rootView) {
        this.rootView = rootView;
        interactor = new JuristicCalendarInteractorImpl();
        // Bound to the member id in the session at construction; a later change of member in the
        // session is not picked up by this presenter.
        rtdbManager = RTDBManager.getInstance(AppSession.getInstance().getMemberId());
    }

    @Override
    public void listItemReserve(String itemId, String useDate) {
        interactor.listItemReserve(itemId, useDate, new CallbackListener() {
            @Override
            public void onSuccess(String t) {
                // Logs the raw response before parsing, which helps when the Gson mapping and the
                // server reply disagree.
                L.e("listItemReserve " + t);
                // Parses the whole reply into ListItemReserve; only its listData reaches the view.
                ListItemReserve listItemReserve = new Gson().fromJson(t, ListItemReserve.class);
                rootView.setItemReserve(listItemReserve.getListData());
            }

            @Override
            public void onError(String message) {
                rootView.showError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void createReserveItemUse(String itemId, String useDate, String useStartTime, String useEndTime, String itemName) {
        interactor.createReserveItemUse(itemId, useDate, useStartTime, useEndTime, new CallbackListener() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // The server reply must hold "messageContent"; if it is missing, the
                    // JSONException is printed and no chat message, dialog or error reaches the
                    // view.
                    validateExistingRoom(jsonObject.getString("messageContent"), "มีการจอง " + itemName, CREATE_FLAG, itemId, useDate);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                rootView.showError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

    /**
     * Sends messageContent as a chat message to the current juristic project's room, then picks
     * the follow-up from action: CREATE_FLAG shows the success dialog, DELETE_FLAG reloads the
     * list for itemId and useDate, and any other value does neither.
     */
    private void validateExistingRoom(final String messageContent, final String titleMessage, final String action, final String itemId, final String useDate) {
        // The room is looked up by the juristic project's user id, not its project id.
        rtdbManager.findExistingRoom(AppSession.getInstance().getCurrentJuristicModel().getUserId(), new ContactListListener() {

            @Override
            public void onRoomExist(String roomId, LastMessage lastMessage) {
                ChatMessage chatMessage = new ChatMessage.ChatMessageBuilder()
                        .setConvType(16)
                        .setFromMemberId(CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()))
                        .setMessage(titleMessage)
                        .setRoomImg(lastMessage.getToMemberImage())
                        .setTimestamp(System.currentTimeMillis())
                        .setTitle(lastMessage.getRoomName())
                        .setFromMemberImage(AppSession.getInstance().getProfileImage())
                        .createChatMessage();
                // The server's messageContent rides along as the message's base64 data, while
                // titleMessage is the visible text.
                chatMessage.setDataBase64(messageContent);

                // Room, recipient, name, image and block state are taken from the room's last
                // message, so the new message lands in the same conversation; only RTDB errors are
                // surfaced.
                rtdbManager.validateMessage(chatMessage,
                        roomId,
                        lastMessage.getToMemberId(),
                        lastMessage.getRoomName(),
                        lastMessage.getToMemberImage(),
                        lastMessage.getDblJurPj(),
                        lastMessage.getUserType(),
                        lastMessage.isBlock(),
                        new ChatRoomListener() {
                            @Override
                            public void onRTDBError(String message) {
                                rootView.showError(message);
                            }

                            @Override
                            public void onMessageAdded(ChatMessage message) {

                            }

                            @Override
                            public void onRoomKeyChanged(String roomId) {

                            }

                            @Override
                            public void onMessageRead() {

                            }
                        });

                Map<String, Object> param = new HashMap<>();
                param.put("toMemberId", lastMessage.getToMemberId());
                param.put("roomId", roomId);
                param.put("userIdentify", CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
                // Bumps the recipient's unread count for this room; the result is ignored, so a
                // failed call does not affect the dialog or reload below.
                FirebaseFunctions.getInstance()
                        .getHttpsCallable("updateCountUnRead")
                        .call(param).continueWith(task -> {
                    task.isSuccessful();
                    return "";
                });

                // Runs right after starting the send without waiting for it, so the dialog or
                // reload can come before the message is stored.
                if (CREATE_FLAG.equals(action)) {
                    rootView.showSuccessDialog();
                } else if (DELETE_FLAG.equals(action)) {
                    listItemReserve(itemId, useDate);
                }
            }

            @Override
            public void onRoomNotExist() {
                L.e("onRoomNotExist");
                ProjectModel projectModel = AppSession.getInstance().getCurrentJuristicModel();
                // With no room yet, builds a contact from the current juristic project and hands
                // this same listener to initialRoom; if it then reports onRoomExist, the message
                // is sent as above.
                ListContact listContact = new ListContact(projectModel.getUserId(), "N", "2", projectModel.getId(), projectModel.getImageUrl(), "2", projectModel.getTitle(), "1", "");
                rtdbManager.initialRoom(listContact, this);
            }
        });
    }

    @Override
    public void deleteReserveItemUse(String itemUseId, final String itemId, final String useDate, String itemName) {
        interactor.deleteReserveItemUse(itemUseId, new CallbackListener() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // itemId and useDate are passed only so the DELETE_FLAG branch can reload the
                    // same day's list after the message is sent.
                    validateExistingRoom(jsonObject.getString("messageContent"), "ยกเลิกการจอง " + itemName, DELETE_FLAG, itemId, useDate);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                rootView.showError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void updateReserveItemUse(String itemId, String useDate, String useStartTime, String useEndTime, String itemUseId, String itemName) {
        interactor.updateReserveItemUse(itemId, useDate, useStartTime, useEndTime, itemUseId, new CallbackListener() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // Uses the same title prefix and CREATE_FLAG as create, so an update also ends
                    // with the success dialog rather than a list reload.
                    validateExistingRoom(jsonObject.getString("messageContent"), "มีการจอง " + itemName, CREATE_FLAG, itemId, useDate);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                rootView.showError(message);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }
}
