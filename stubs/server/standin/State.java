package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.Http.all;
import static standin.Http.find;
import static standin.Http.str;

/**
 * Part of the stand-in for the app's servers: the one state in memory, loaded from
 * stubs/server/seed.json, with the lookups the handlers share. Seed strings may hold "{d+N}"
 * (N days from today, yyyy-MM-dd) so that dates stay current.
 */
final class State {

    private static final Pattern DAY = Pattern.compile("\\{d([+-]\\d+)\\}");

    final JsonObject seed;
    /** Session tokens issued at login and registration, mapped to their account. */
    private final Map<String, JsonObject> sessions = new HashMap<>();

    State(JsonObject seed) {
        this.seed = seed;
        expandDays(seed);
    }

    private static void expandDays(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    entry.setValue(new JsonPrimitive(days(v.getAsString())));
                } else {
                    expandDays(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    a.set(i, new JsonPrimitive(days(v.getAsString())));
                } else {
                    expandDays(v);
                }
            }
        }
    }

    private static String days(String s) {
        Matcher m = DAY.matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) m.appendReplacement(out, LocalDate.now().plusDays(Long.parseLong(m.group(1))).toString());
        m.appendTail(out);
        return out.toString();
    }

    /** The named top-level array of the seed (created empty when the seed lacks it). */
    JsonArray list(String name) {
        if (!seed.has(name) || !seed.get(name).isJsonArray()) seed.add(name, new JsonArray());
        return seed.getAsJsonArray(name);
    }

    // ------------------------------------------------------------------ accounts

    JsonObject userByEmail(String email) {
        for (JsonObject u : all(list("users"), null, null)) {
            if (email != null && email.trim().equalsIgnoreCase(str(u, "email"))) return u;
        }
        return null;
    }

    /** The member whose encoded id (as the app sends it in userIdentify) is given. */
    JsonObject member(String userIdentify) {
        return userIdentify == null ? null : find(list("users"), "userIdentify", userIdentify);
    }

    JsonObject memberById(String memberId) {
        return memberId == null ? null : find(list("users"), "member_id", memberId);
    }

    /** The member of the request's userIdentify; refused when unknown. */
    JsonObject needMember(JsonObject req) {
        JsonObject m = member(str(req, "userIdentify"));
        if (m == null) throw new Http.Refused("ไม่พบผู้ใช้งาน (userIdentify)");
        return m;
    }

    JsonObject needMemberById(String memberId) {
        JsonObject m = memberById(memberId);
        if (m == null) throw new Http.Refused("ไม่พบผู้ใช้งาน (memberId)");
        return m;
    }

    /** Gives the account a member id (and its encoded id) from the seed's spare ids when it has none. */
    void ensureMember(JsonObject user) {
        if (user.has("member_id")) return;
        JsonArray spare = list("spareMembers");
        if (spare.size() == 0) throw new Http.Refused(503, "ไม่สามารถสร้างบัญชีใหม่ได้ในขณะนี้");
        JsonObject next = spare.remove(0).getAsJsonObject();
        user.add("member_id", next.get("member_id"));
        user.add("userIdentify", next.get("userIdentify"));
    }

    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /** The account of the request's "Authorization: Bearer" token, or null. */
    JsonObject session(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return sessions.get(auth.substring(7).trim());
    }

    /** The user object the login answers carry (AppUtil.setLoginSession reads every key). */
    JsonObject loginAnswer(JsonObject user) {
        JsonObject o = Http.obj("token", issueToken(user));
        for (String k : new String[]{"email", "first_name", "last_name", "profile_img", "phone_no", "identity_no", "username"}) {
            o.addProperty(k, str(user, k, ""));
        }
        o.add("member_id", user.get("member_id"));
        o.addProperty("has_pin_code", user.has("pin_code"));
        return o;
    }

    // ------------------------------------------------------------------ projects and rooms

    JsonObject project(String projectId) {
        return find(list("projects"), "projectId", projectId);
    }

    /** The project of a juristicId / projectId argument; refused when unknown. */
    JsonObject needProject(String projectId) {
        JsonObject p = project(projectId);
        if (p == null) throw new Http.Refused("ไม่พบโครงการ " + projectId);
        return p;
    }

    /** The member's join requests (all statuses), optionally of one project. */
    List<JsonObject> joins(JsonObject member, String projectId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject j : all(list("joins"), "memberId", str(member, "member_id"))) {
            if (projectId == null || projectId.isEmpty() || projectId.equals(str(j, "projectId"))) list.add(j);
        }
        return list;
    }

    /** The member's approved rooms (joins with approveStatus Y), optionally of one project. */
    List<JsonObject> rooms(JsonObject member, String projectId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject j : joins(member, projectId)) {
            if ("Y".equals(str(j, "approveStatus"))) list.add(j);
        }
        return list;
    }

    boolean inRoom(JsonObject member, String projectId, String budId, String roomId) {
        for (JsonObject j : rooms(member, projectId)) {
            if (Http.same(budId, str(j, "budId")) && Http.same(roomId, str(j, "roomId"))) return true;
        }
        return false;
    }

    JsonObject building(JsonObject project, String buildId) {
        return find(project.getAsJsonArray("buildings"), "buildId", buildId);
    }

    /** Whether the plan has the room on that floor of that building. */
    boolean roomExists(JsonObject project, String budId, String floorId, String roomId) {
        JsonObject b = building(project, budId);
        JsonObject f = b == null ? null : find(b.getAsJsonArray("floors"), "floorId", floorId);
        if (f == null) return false;
        for (JsonElement r : f.getAsJsonArray("rooms")) {
            if (r.getAsString().equals(roomId)) return true;
        }
        return false;
    }

    /** The register of a room (its owners, renters, residents and documents), made on first use. */
    JsonObject register(String projectId, String budId, String floorId, String roomId) {
        for (JsonObject r : all(list("roomRegisters"), "projectId", projectId)) {
            if (Http.same(budId, str(r, "budId")) && Http.same(roomId, str(r, "roomId"))) return r;
        }
        JsonObject r = Http.obj("projectId", projectId, "budId", budId, "floorId", floorId, "roomId", roomId,
                "listOwner", new JsonArray(), "listRenter", new JsonArray(), "listResident", new JsonArray(), "listDoc", new JsonArray());
        list("roomRegisters").add(r);
        return r;
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    /** A date the app sends ("2024-4-1", "2024-04-01", or with a time); null when unreadable. */
    static LocalDate date(String s) {
        if (s == null) return null;
        String[] p = s.trim().split("[ T]")[0].split("-");
        try {
            return p.length == 3 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
