// Stand-in for firebase-database's DatabaseReference (not served here): a location in the stand-in
// server's tree, with the reads, writes and listeners RTDBManager uses. Write results and events
// arrive on the main thread.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

public class DatabaseReference {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();
    private static long lastPushTime;
    private static int pushSeq;

    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    static String keyOf(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public String getKey() {
        return keyOf(path);
    }

    public DatabaseReference child(String pathString) {
        // There is no check of characters here; the library throws on '.', '#', '$', '[' or ']' in
        // a path.
        String p = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new DatabaseReference(db, p);
    }

    /** A child with a new key; keys made later sort after keys made earlier. */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        int seq;
        synchronized (DatabaseReference.class) {
            pushSeq = now == lastPushTime ? pushSeq + 1 : 0;
            lastPushTime = now;
            seq = pushSeq;
        }
        // Keys are a dash, 13-digit milliseconds, a 4-digit counter and three random letters, not
        // the library's 20-character IDs: now 42 and seq 3 give -00000000000420003 followed by the
        // letters.
        return child(String.format("-%013d%04d%c%c%c", now, seq,
                (char) ('a' + RANDOM.nextInt(26)), (char) ('a' + RANDOM.nextInt(26)), (char) ('a' + RANDOM.nextInt(26))));
    }

    public void setValue(Object value, CompletionListener listener) {
        if (value == null) removeValue(listener);
        else db.write("PUT", path, GSON.toJsonTree(value), this, listener);
    }

    /** Keys may be paths below this location; a null value removes that child. */
    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        JsonObject body = new JsonObject();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            body.add(e.getKey(), e.getValue() == null ? JsonNull.INSTANCE : GSON.toJsonTree(e.getValue()));
        }
        db.write("POST", path, body, this, listener);
    }

    public void removeValue(CompletionListener listener) {
        db.write("DELETE", path, null, this, listener);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(path, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.addListener(path, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.once(path, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.removeListener(path, listener);
    }
}
