// Stand-in for firebase-database's FirebaseDatabase (not served here). The tree lives on the
// stand-in server (base_url_firebase + database/{path}: GET reads, PUT sets, POST updates children,
// DELETE removes). While listeners are attached, their locations are polled every 300 ms on the
// network thread and changes are delivered on the main thread, so changes made by others arrive.
package com.google.firebase.database;

import com.google.firebase.standin.Loopback;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private static final class Registration {
        final String path;
        final Object listener;
        JsonElement last;
        volatile boolean active = true;

        Registration(String path, Object listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private ScheduledFuture<?> poller;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized void addListener(String path, Object listener) {
        Registration r = new Registration(path, listener);
        registrations.add(r);
        Loopback.NET.execute(() -> {
            try {
                poll(r, read(path));
            } catch (IOException ignored) {
                // not reachable now: the next poll tries again
            }
        });
        if (poller == null) poller = Loopback.NET.scheduleWithFixedDelay(this::pollAll, 300, 300, TimeUnit.MILLISECONDS);
    }

    synchronized void removeListener(String path, Object listener) {
        for (Registration r : registrations) {
            if (r.listener == listener && r.path.equals(path)) {
                r.active = false;
                registrations.remove(r);
            }
        }
        if (registrations.isEmpty() && poller != null) {
            poller.cancel(false);
            poller = null;
        }
    }

    void once(String path, ValueEventListener listener) {
        Loopback.NET.execute(() -> {
            try {
                DataSnapshot snapshot = new DataSnapshot(DatabaseReference.keyOf(path), read(path));
                Loopback.onMain(() -> listener.onDataChange(snapshot));
            } catch (IOException e) {
                Loopback.onMain(() -> listener.onCancelled(new DatabaseError(e.toString())));
            }
        });
    }

    void write(String method, String path, JsonElement body, DatabaseReference ref, DatabaseReference.CompletionListener listener) {
        Loopback.NET.execute(() -> {
            DatabaseError error = null;
            try {
                Loopback.json(method, route(path), body);
            } catch (IOException e) {
                error = new DatabaseError(e.getMessage());
            }
            // Listeners see a write only after the server answers and this poll reads it back; the
            // library raises local events at once, before the server confirms.
            pollAll();
            DatabaseError result = error;
            if (listener != null) Loopback.onMain(() -> listener.onComplete(result, ref));
        });
    }

    private static String route(String path) {
        return "database/" + Loopback.encodePath(path);
    }

    private static JsonElement read(String path) throws IOException {
        return Loopback.json("GET", route(path), null);
    }

    /** On the network thread: reads each watched location once and delivers what changed. */
    private void pollAll() {
        Map<String, JsonElement> values = new HashMap<>();
        for (Registration r : registrations) {
            try {
                if (!values.containsKey(r.path)) values.put(r.path, read(r.path));
                poll(r, values.get(r.path));
            } catch (IOException ignored) {
                // not reachable now: the next poll tries again
            }
        }
    }

    private void poll(Registration r, JsonElement now) {
        if (!r.active || now.equals(r.last)) return;
        JsonElement before = r.last;
        r.last = now;
        Loopback.onMain(() -> deliver(r, before, now));
    }

    private static void deliver(Registration r, JsonElement before, JsonElement now) {
        if (!r.active) return;
        if (r.listener instanceof ValueEventListener) {
            ((ValueEventListener) r.listener).onDataChange(new DataSnapshot(DatabaseReference.keyOf(r.path), now));
            return;
        }
        ChildEventListener listener = (ChildEventListener) r.listener;
        TreeMap<String, JsonElement> old = DataSnapshot.sorted(before);
        TreeMap<String, JsonElement> cur = DataSnapshot.sorted(now);
        for (Map.Entry<String, JsonElement> e : old.entrySet()) {
            if (r.active && !cur.containsKey(e.getKey())) listener.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue()));
        }
        String previous = null;
        for (Map.Entry<String, JsonElement> e : cur.entrySet()) {
            if (!r.active) return;
            JsonElement was = old.get(e.getKey());
            DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            if (was == null) listener.onChildAdded(snapshot, previous);
            else if (!was.equals(e.getValue())) listener.onChildChanged(snapshot, previous);
            previous = e.getKey();
        }
    }
}
