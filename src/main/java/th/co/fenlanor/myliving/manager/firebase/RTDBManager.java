package th.co.fenlanor.myliving.manager.firebase;

import android.net.Uri;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import th.co.fenlanor.myliving.manager.firebase.listener.ChatRoomListListener;
import th.co.fenlanor.myliving.manager.firebase.listener.ChatRoomListener;
import th.co.fenlanor.myliving.manager.firebase.listener.ContactListListener;
import th.co.fenlanor.myliving.manager.firebase.listener.NoteDetailListener;
import th.co.fenlanor.myliving.manager.firebase.listener.NoteListListener;
import th.co.fenlanor.myliving.manager.firebase.listener.NotificationListener;
import th.co.fenlanor.myliving.pojo.dao.listcontact.ListContact;
import th.co.fenlanor.myliving.pojo.model.message.ChatMessage;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;
import th.co.fenlanor.myliving.pojo.model.note.Note;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.L;

/**
 * Chat rooms, messages, notes and unread counts in the realtime database, for one member. Member
 * ids in the database are the encrypted userIdentify. Layout:
 * <ul>
 * <li>users/{member}/rooms/{roomKey}: LastMessage, the member's view of the room (toMemberId is
 * the other member; timestampLastRead is when the other member last read it)</li>
 * <li>chats/{roomKey}/messages/{messageKey}: ChatMessage</li>
 * <li>notes/{noteKey}: Note (noteType 0); noteComments/{noteKey}/{commentKey}: Note (noteType 1);
 * users/{member}/notes/{friendId}/{noteKey}: the note's timestamp, for both members</li>
 * <li>notifications/{member}: {rooms: {roomKey: count}, myService: count, juristic: count}, kept
 * by the callable functions updateCountUnRead and resetCountUnRead</li>
 * </ul>
 * Callbacks arrive on the main thread.
 */
public class RTDBManager {

    private static RTDBManager instance;

    private final int memberId;
    private final String me;
    private final DatabaseReference root = FirebaseDatabase.getInstance().getReference();

    /** A screen's child listener and the one it was attached for (owner). */
    private static class Subscription {
        final Object owner;
        final DatabaseReference ref;
        final ChildEventListener listener;

        Subscription(Object owner, DatabaseReference ref, ChildEventListener listener) {
            this.owner = owner;
            this.ref = ref;
            this.listener = listener;
        }

        void detach() {
            ref.removeEventListener(listener);
        }
    }

    /** Screens' subscriptions, newest last: removeEventListener detaches the newest. */
    private final List<Subscription> subscriptions = new ArrayList<>();
    private DatabaseReference readRef;
    private ValueEventListener readListener;

    private RTDBManager(int memberId) {
        this.memberId = memberId;
        this.me = CryptoUtils.encryptMemberId(memberId);
    }

    /**
     * One manager per member: a call with another member id replaces it.
     */
    public static RTDBManager getInstance(int memberId) {
        if (instance == null || instance.memberId != memberId) {
            instance = new RTDBManager(memberId);
        }
        return instance;
    }

    private DatabaseReference rooms(String member) {
        return root.child("users").child(member).child("rooms");
    }

    private DatabaseReference noteIndex(String member, String friendId) {
        return root.child("users").child(member).child("notes").child(friendId);
    }

    // ---------------------------------------------------------------- rooms

    /**
     * Finds the member's room whose key or other member is the given id.
     */
    public void findExistingRoom(String userIdOrRoomId, ContactListListener listener) {
        rooms(me).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot room : snapshot.getChildren()) {
                    LastMessage lastMessage = room.getValue(LastMessage.class);
                    if (room.getKey().equals(userIdOrRoomId) || (lastMessage.getToMemberId() != null && lastMessage.getToMemberId().equals(userIdOrRoomId))) {
                        listener.onRoomExist(room.getKey(), lastMessage);
                        return;
                    }
                }
                listener.onRoomNotExist();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                reportError(listener, error);
            }
        });
    }

    /**
     * Creates a private room with the contact, in both members' room lists, and reports it
     * through onRoomExist.
     */
    public void initialRoom(ListContact contact, ContactListListener listener) {
        String roomKey = root.child("chats").push().getKey();
        long now = System.currentTimeMillis();
        LastMessage mine = new LastMessage.MessageBuilder()
                .setLastMessage("")
                .setRoomName(contact.getFriendName())
                .setTimestamp(now)
                .setToMemberId(contact.getUserIdTo())
                .setToMemberImage(contact.getUserImage())
                .setRoomType(AppConst.ROOM_TYPE_PRIVATE)
                .setCreateOn(now)
                .setBlock("Y".equals(contact.getFriendBlock()))
                .setDblJurPj(contact.getDblJuristicProject())
                .setUserType(contact.getUserType())
                .createRoom();
        LastMessage theirs = new LastMessage.MessageBuilder()
                .setLastMessage("")
                .setRoomName(AppSession.getInstance().getFullName())
                .setTimestamp(now)
                .setToMemberId(me)
                .setToMemberImage(AppSession.getInstance().getProfileImage())
                .setRoomType(AppConst.ROOM_TYPE_PRIVATE)
                .setCreateOn(now)
                .setDblJurPj(contact.getDblJuristicProject())
                .setUserType(AppConst.CONTACT_USER_TYPE_NEIGHBOR)
                .createRoom();
        Map<String, Object> update = new HashMap<>();
        update.put("users/" + me + "/rooms/" + roomKey, mine);
        update.put("users/" + contact.getUserIdTo() + "/rooms/" + roomKey, theirs);
        root.updateChildren(update, (error, ref) -> {
            if (error == null) {
                listener.onRoomExist(roomKey, mine);
            } else {
                reportError(listener, error);
            }
        });
    }

    public void getChatRoomListV2(ChatRoomListListener listener) {
        subscribe(listener, rooms(me), new ChildListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                listener.onChatRoomAdded(snapshot.getKey(), snapshot.getValue(LastMessage.class));
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                listener.onChatRoomChanged();
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
                listener.onChatRoomRemoved(snapshot.getKey());
            }
        });
    }

    /**
     * Removes the room from this member's list only; the messages stay for the other member.
     */
    public void deleteChatRoom(String roomId, DatabaseReference.CompletionListener listener) {
        rooms(me).child(roomId).removeValue(listener);
    }

    /**
     * Sets the block flag of this member's rooms with the contact.
     */
    public void blockContact(String userIdTo, boolean isBlock) {
        rooms(me).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Map<String, Object> update = new HashMap<>();
                for (DataSnapshot room : snapshot.getChildren()) {
                    if (userIdTo.equals(room.getValue(LastMessage.class).getToMemberId())) {
                        update.put(room.getKey() + "/block", isBlock);
                    }
                }
                if (!update.isEmpty()) rooms(me).updateChildren(update, null);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                L.e("blockContact : " + error.getMessage());
            }
        });
    }

    // ---------------------------------------------------------------- messages

    /**
     * Sends the message into the room and updates both members' room entries with it. A blocked
     * room sends nothing; a room without a key gets one first (onRoomKeyChanged).
     */
    public void validateMessage(ChatMessage chatMessage, String roomKey, String friendId, String friendName,
                                String friendImage, String dbl, int userType, boolean isBlock, ChatRoomListener listener) {
        if (isBlock) {
            listener.onRTDBError("แชทนี้ถูกบล็อค ไม่สามารถส่งข้อความได้");
            return;
        }
        String key = roomKey;
        if (key == null || key.isEmpty()) {
            key = root.child("chats").push().getKey();
            listener.onRoomKeyChanged(key);
        }
        DatabaseReference messageRef = root.child("chats").child(key).child("messages").push();
        chatMessage.setMessageId(messageRef.getKey());

        Map<String, Object> update = new HashMap<>();
        update.put("chats/" + key + "/messages/" + messageRef.getKey(), chatMessage);
        putRoom(update, me, key, friendId, friendName, friendImage, userType, dbl, chatMessage);
        putRoom(update, friendId, key, me, AppSession.getInstance().getFullName(),
                AppSession.getInstance().getProfileImage(), AppConst.CONTACT_USER_TYPE_NEIGHBOR, dbl, chatMessage);
        root.updateChildren(update, (error, ref) -> {
            if (error != null) listener.onRTDBError(error.getMessage());
        });
    }

    /**
     * The fields of a room entry a message sets; createOn, block and timestampLastRead are kept.
     */
    private static void putRoom(Map<String, Object> update, String owner, String roomKey, String toMemberId,
                                String roomName, String toMemberImage, int userType, String dbl, ChatMessage message) {
        String path = "users/" + owner + "/rooms/" + roomKey + "/";
        update.put(path + "toMemberId", toMemberId);
        update.put(path + "roomName", roomName);
        update.put(path + "toMemberImage", toMemberImage);
        update.put(path + "roomType", AppConst.ROOM_TYPE_PRIVATE);
        update.put(path + "userType", userType);
        update.put(path + "dblJurPj", dbl);
        update.put(path + "lastMessage", message.getMessage());
        update.put(path + "lastMessageType", message.getConvType());
        update.put(path + "timestamp", message.getTimestamp());
    }

    /**
     * Delivers the room's messages sent at or after createOn, old ones first, then new ones as
     * they arrive.
     */
    public void subscribeMessageEvent(String roomKey, long createOn, ChatRoomListener listener) {
        if (roomKey == null || roomKey.isEmpty()) return;
        subscribe(listener, root.child("chats").child(roomKey).child("messages"), new ChildListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                ChatMessage message = snapshot.getValue(ChatMessage.class);
                if (message.getTimestamp() >= createOn) listener.onMessageAdded(message);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.onRTDBError(error.getMessage());
            }
        });
    }

    /**
     * Follows when the friend last read the room: stores it as the friend's last-read time and
     * calls onMessageRead.
     */
    public void subscribeReadEvent(String friendId, String roomKey, long createOn, ChatRoomListener listener) {
        removeReadEventListener();
        if (roomKey == null || roomKey.isEmpty()) return;
        readRef = rooms(me).child(roomKey).child("timestampLastRead");
        readListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Long timestamp = snapshot.getValue(Long.class);
                if (timestamp != null) {
                    AppSession.getInstance().setFriendTimestampLastRead(timestamp);
                    listener.onMessageRead();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.onRTDBError(error.getMessage());
            }
        };
        readRef.addValueEventListener(readListener);
    }

    /**
     * Records that this member has read the room up to the timestamp, in the friend's entry of the
     * room (if the friend still has it).
     */
    public void updateMeTimestampLastRead(long timestamp, String roomKey, String friendId) {
        AppSession.getInstance().setMeTimestampLastRead(timestamp);
        DatabaseReference friendRoom = rooms(friendId).child(roomKey);
        friendRoom.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) friendRoom.child("timestampLastRead").setValue(timestamp, null);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                L.e("updateMeTimestampLastRead : " + error.getMessage());
            }
        });
    }

    /**
     * Detaches the newest screen subscription (messages, room list or note comments).
     */
    public void removeEventListener() {
        if (!subscriptions.isEmpty()) subscriptions.remove(subscriptions.size() - 1).detach();
    }

    public void removeReadEventListener() {
        if (readRef != null) readRef.removeEventListener(readListener);
        readRef = null;
        readListener = null;
    }

    // ---------------------------------------------------------------- notifications

    public void subscribeNofiticationEvent(NotificationListener listener) {
        root.child("notifications").child(me).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                listener.onMYServiceNotification(count(snapshot, "myService"));
                listener.onJuristicPersonNotification(count(snapshot, "juristic"));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                L.e("subscribeNofiticationEvent : " + error.getMessage());
            }
        });
    }

    private static String count(DataSnapshot snapshot, String name) {
        Long count = snapshot.child(name).getValue(Long.class);
        return String.valueOf(count == null ? 0 : count);
    }

    // ---------------------------------------------------------------- notes

    /**
     * The notes this member shares with the friend, oldest first, or onNoNote.
     */
    public void getNoteList(String friendId, NoteListListener listener) {
        noteIndex(me, friendId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (!snapshot.getChildren().iterator().hasNext()) {
                    listener.onNoNote();
                    return;
                }
                // One read per note; the reads answer in the order they are made.
                for (DataSnapshot entry : snapshot.getChildren()) {
                    root.child("notes").child(entry.getKey()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot note) {
                            if (note.exists()) listener.onNoteReceived(note.getValue(Note.class));
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            L.e("getNoteList : " + error.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                L.e("getNoteList : " + error.getMessage());
            }
        });
    }

    /**
     * Uploads the images to notes/{noteKey}/, then stores the note and lists it for both members.
     */
    public void createNote(Note note, List<Uri> images, String friendId, DatabaseReference.CompletionListener listener) {
        String noteKey = root.child("notes").push().getKey();
        note.setNoteKey(noteKey);
        uploadImages(noteKey, images, 0, new ArrayList<>(), listener, urls -> {
            note.setImages(urls);
            Map<String, Object> update = new HashMap<>();
            update.put("notes/" + noteKey, note);
            update.put("users/" + me + "/notes/" + friendId + "/" + noteKey, note.getTimestamp());
            update.put("users/" + friendId + "/notes/" + me + "/" + noteKey, note.getTimestamp());
            root.updateChildren(update, listener);
        });
    }

    /**
     * Uploads the new images and stores the note with them. The note's own image list already
     * leaves out the removed ones (toDelete); their files stay in storage.
     */
    public void updateNote(Note note, List<Uri> toUpload, List<String> toDelete, DatabaseReference.CompletionListener listener) {
        List<String> kept = note.getImages() == null ? new ArrayList<>() : new ArrayList<>(note.getImages());
        uploadImages(note.getNoteKey(), toUpload, 0, kept, listener, urls -> {
            note.setImages(urls);
            root.child("notes").child(note.getNoteKey()).setValue(note, listener);
        });
    }

    private interface UploadDone {
        void onUploaded(List<String> urls);
    }

    /** Uploads images from index on, one after another, adding their download URLs to urls. */
    private void uploadImages(String noteKey, List<Uri> images, int index, List<String> urls,
                              DatabaseReference.CompletionListener listener, UploadDone done) {
        if (images == null || index >= images.size()) {
            done.onUploaded(urls);
            return;
        }
        Uri image = images.get(index);
        String name = CryptoUtils.md5(me + image + System.currentTimeMillis()) + ".jpg";
        FirebaseStorage.getInstance().getReference().child("notes/" + noteKey + "/" + name)
                .putFile(image)
                .addOnSuccessListener(snapshot -> snapshot.getStorage().getDownloadUrl()
                        .addOnSuccessListener(url -> {
                            urls.add(url.toString());
                            uploadImages(noteKey, images, index + 1, urls, listener, done);
                        })
                        .addOnFailureListener(e -> listener.onComplete(DatabaseError.fromException(e), null)))
                .addOnFailureListener(e -> listener.onComplete(DatabaseError.fromException(e), null));
    }

    /**
     * Delivers the note, then its comments, old ones first and new ones as they arrive.
     */
    public void queryNote(String noteKey, NoteDetailListener listener) {
        root.child("notes").child(noteKey).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) listener.onNoteAdded(snapshot.getValue(Note.class));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                L.e("queryNote : " + error.getMessage());
            }
        });
        // Made after the note's read, so the comments answer after the note.
        subscribe(listener, root.child("noteComments").child(noteKey), new ChildListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                listener.onNoteAdded(snapshot.getValue(Note.class));
            }
        });
    }

    public void updateNoteComment(Note note, DatabaseReference.CompletionListener listener) {
        root.child("noteComments").child(note.getNoteKey()).push().setValue(note, listener);
    }

    /**
     * Deletes the note with its comments, from both members' lists.
     */
    public void deleteNote(String noteKey, String friendId, DatabaseReference.CompletionListener listener) {
        Map<String, Object> update = new HashMap<>();
        update.put("notes/" + noteKey, null);
        update.put("noteComments/" + noteKey, null);
        update.put("users/" + me + "/notes/" + friendId + "/" + noteKey, null);
        update.put("users/" + friendId + "/notes/" + me + "/" + noteKey, null);
        root.updateChildren(update, listener);
    }

    // ---------------------------------------------------------------- listeners

    /** Attaches a screen's child listener, replacing one the same owner attached before. */
    private void subscribe(Object owner, DatabaseReference ref, ChildEventListener listener) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i).owner == owner) subscriptions.remove(i).detach();
        }
        ref.addChildEventListener(listener);
        subscriptions.add(new Subscription(owner, ref, listener));
    }

    private static void reportError(ContactListListener listener, DatabaseError error) {
        L.e("RTDB : " + error.getMessage());
        if (listener instanceof ChatRoomListener) ((ChatRoomListener) listener).onRTDBError(error.getMessage());
    }

    /** A ChildEventListener with nothing to do for the events it does not override. */
    private abstract static class ChildListener implements ChildEventListener {
        @Override
        public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onChildRemoved(DataSnapshot snapshot) {
        }

        @Override
        public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onCancelled(DatabaseError error) {
            L.e("RTDB : " + error.getMessage());
        }
    }
}
