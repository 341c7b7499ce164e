package th.co.fenlanor.myliving.manager.firebase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.google.firebase.functions.FirebaseFunctions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.FirebaseBackend;
import th.co.fenlanor.myliving.manager.firebase.listener.ChatRoomListener;
import th.co.fenlanor.myliving.manager.firebase.listener.ContactListListener;
import th.co.fenlanor.myliving.manager.firebase.listener.NoteListListener;
import th.co.fenlanor.myliving.manager.firebase.listener.NotificationListener;
import th.co.fenlanor.myliving.pojo.dao.listcontact.ListContact;
import th.co.fenlanor.myliving.pojo.model.message.ChatMessage;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;
import th.co.fenlanor.myliving.pojo.model.note.Note;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

/**
 * The rules of RTDBManager the chat and note jobs rest on, through the Firebase stand-ins and the
 * stand-in server's Firebase side. A resident (ME) and a juristic office (OFFICE) that no seed room
 * joins yet.
 */
@RunWith(RobolectricTestRunner.class)
public class RTDBManagerTest {

    private static final int ME = 77001;
    private static final int OFFICE = 77002;

    private HttpServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        JsonObject seed = Files.exists(Paths.get("stubs/server/seed.json"))
                ? JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18765), 0);
        FirebaseBackend.register(server, seed);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void roomIsFoundOrCreatedOnce() {
        String office = CryptoUtils.encryptMemberId(OFFICE);
        RTDBManager manager = RTDBManager.getInstance(ME);
        manager.findExistingRoom(office, contactListener());
        waitFor(() -> events.contains("none"));

        manager.initialRoom(officeContact(), contactListener());
        waitFor(() -> events.size() == 2);
        String created = events.get(1);

        manager.findExistingRoom(office, contactListener());
        manager.findExistingRoom(created, contactListener());
        RTDBManager.getInstance(OFFICE).findExistingRoom(CryptoUtils.encryptMemberId(ME), contactListener());
        waitFor(() -> events.size() == 5);
        assertEquals(Collections.nCopies(4, created), events.subList(1, 5));
    }

    @Test
    public void messageReachesSubscriberAndCountsFollow() {
        String me = CryptoUtils.encryptMemberId(ME);
        String office = CryptoUtils.encryptMemberId(OFFICE);
        String room = createRoom();

        // The office subscribes to the room; the resident sends into it.
        RTDBManager resident = RTDBManager.getInstance(ME);
        RTDBManager juristic = RTDBManager.getInstance(OFFICE);
        juristic.subscribeMessageEvent(room, 0, chatListener());
        ChatMessage message = new ChatMessage.ChatMessageBuilder().setConvType(1).setFromMemberId(me)
                .setMessage("hello office").setTimestamp(System.currentTimeMillis()).createChatMessage();
        resident.validateMessage(message, room, office, "Office", "", "p1", 2, false, chatListener());
        waitFor(() -> events.contains("message:hello office"));
        juristic.removeEventListener();

        // The office reads up to a time; the resident's read subscription learns it.
        resident.subscribeReadEvent(office, room, 0, chatListener());
        juristic.updateMeTimestampLastRead(message.getTimestamp(), room, me);
        waitFor(() -> AppSession.getInstance().getFriendTimestampLastRead() == message.getTimestamp() && events.contains("read"));
        resident.removeReadEventListener();

        // The office's message raises the resident's juristic count; opening the room resets it.
        resident.subscribeNofiticationEvent(notificationListener());
        callFunction("updateCountUnRead", me, room, office);
        waitFor(() -> events.contains("juristic:1"));
        callFunction("resetCountUnRead", office, room, me);
        waitFor(() -> events.lastIndexOf("juristic:0") > events.indexOf("juristic:1"));
    }

    @Test
    public void noteKeepsItsImageAndComments() throws Exception {
        String me = CryptoUtils.encryptMemberId(ME);
        String office = CryptoUtils.encryptMemberId(OFFICE);
        File image = File.createTempFile("note", ".jpg");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(image.toPath(), bytes);
        RTDBManager manager = RTDBManager.getInstance(ME);
        RTDBManager juristic = RTDBManager.getInstance(OFFICE);
        Note note = new Note.NoteBuilder().setFromMemberId(me).setMessage("water off friday").setNoteType(0)
                .setTimestamp(System.currentTimeMillis()).createNote();
        manager.createNote(note, Collections.singletonList(Uri.fromFile(image)), office, (error, ref) -> events.add("saved:" + error));
        waitFor(() -> events.contains("saved:null"));

        // Both members list it, with its image served back at its download URL.
        List<Note> listed = new ArrayList<>();
        manager.getNoteList(office, noteListListener(listed));
        juristic.getNoteList(me, noteListListener(listed));
        waitFor(() -> listed.size() == 2);
        assertEquals(note.getNoteKey(), listed.get(1).getNoteKey());
        try (InputStream in = new URL(listed.get(0).getImages().get(0)).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }

        Note comment = new Note.NoteBuilder().setFromMemberId(office).setMessage("noted").setNoteType(1)
                .setNoteKey(note.getNoteKey()).setTimestamp(System.currentTimeMillis()).createNote();
        juristic.updateNoteComment(comment, (error, ref) -> events.add("commented:" + error));
        waitFor(() -> events.contains("commented:null"));
        manager.queryNote(note.getNoteKey(), added -> events.add("detail:" + added.getMessage()));
        waitFor(() -> events.contains("detail:noted"));
        assertEquals(events.indexOf("detail:noted") - 1, events.indexOf("detail:water off friday"));
        manager.removeEventListener();

        manager.deleteNote(note.getNoteKey(), office, (error, ref) -> manager.getNoteList(office, noteListListener(listed)));
        waitFor(() -> events.contains("no notes"));
    }

    private String createRoom() {
        RTDBManager.getInstance(ME).initialRoom(officeContact(), contactListener());
        waitFor(() -> events.size() == 1);
        return events.remove(0);
    }

    private static ListContact officeContact() {
        return new ListContact(CryptoUtils.encryptMemberId(OFFICE), "N", "2", "p1", "", "2", "Office", "1", "");
    }

    private void callFunction(String name, String toMemberId, String roomId, String userIdentify) {
        Map<String, Object> data = new HashMap<>();
        data.put("toMemberId", toMemberId);
        data.put("roomId", roomId);
        data.put("userIdentify", userIdentify);
        FirebaseFunctions.getInstance().getHttpsCallable(name).call(data).addOnCompleteListener(t -> events.add(name + ":" + t.isSuccessful()));
        waitFor(() -> events.contains(name + ":true"));
    }

    private ContactListListener contactListener() {
        return new ContactListListener() {
            @Override
            public void onRoomExist(String roomKey, LastMessage lastMessage) {
                events.add(roomKey);
            }

            @Override
            public void onRoomNotExist() {
                events.add("none");
            }
        };
    }

    private ChatRoomListener chatListener() {
        return new ChatRoomListener() {
            @Override
            public void onMessageAdded(ChatMessage chatMessage) {
                events.add("message:" + chatMessage.getMessage());
            }

            @Override
            public void onMessageRead() {
                events.add("read");
            }

            @Override
            public void onRTDBError(String error) {
                events.add("error:" + error);
            }

            @Override
            public void onRoomKeyChanged(String roomKey) {
                events.add("key:" + roomKey);
            }
        };
    }

    private NotificationListener notificationListener() {
        return new NotificationListener() {
            @Override
            public void onMYServiceNotification(String count) {
                events.add("myService:" + count);
            }

            @Override
            public void onJuristicPersonNotification(String count) {
                events.add("juristic:" + count);
            }
        };
    }

    private NoteListListener noteListListener(List<Note> listed) {
        return new NoteListListener() {
            @Override
            public void onNoteReceived(Note note) {
                listed.add(note);
            }

            @Override
            public void onNoNote() {
                events.add("no notes");
            }
        };
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the main looper until the condition holds (network replies come from another thread). */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }
}
