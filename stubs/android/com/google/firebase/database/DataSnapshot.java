// Stand-in for firebase-database's DataSnapshot (not served here): a JSON value read from the
// stand-in server's tree. Children come in key order; getValue maps with Gson, and whole numbers
// in fields typed Object come out as Long, as the library gives them.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private static final Gson GSON = new Gson();

    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null && !value.isJsonNull();
    }

    /**
     * A slashed path is one key here; the library walks its segments.
     */
    public DataSnapshot child(String name) {
        JsonElement child = value != null && value.isJsonObject() ? ((JsonObject) value).get(name) : null;
        return new DataSnapshot(name, child);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : sorted(value).entrySet()) {
            children.add(new DataSnapshot(e.getKey(), e.getValue()));
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        if (!exists()) return null;
        T result = GSON.fromJson(value, type);
        if (result == null || !value.isJsonObject()) return result;
        // Only fields of this class typed Object become Long; whole numbers in maps, lists or
        // inherited fields stay Double from Gson, unlike the library.
        for (Field f : type.getDeclaredFields()) {
            if (f.getType() != Object.class) continue;
            try {
                f.setAccessible(true);
                Object v = f.get(result);
                if (v instanceof Double && (Double) v == Math.rint((Double) v)) f.set(result, ((Double) v).longValue());
            } catch (IllegalAccessException ignored) {
            }
        }
        return result;
    }

    static TreeMap<String, JsonElement> sorted(JsonElement value) {
        TreeMap<String, JsonElement> map = new TreeMap<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) value).entrySet()) map.put(e.getKey(), e.getValue());
        }
        return map;
    }
}
