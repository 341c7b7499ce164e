package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Http.Refused;
import static standin.Http.all;
import static standin.Http.need;
import static standin.Http.obj;
import static standin.Http.str;
import static standin.JuristicRpc.listData;
import static standin.JuristicRpc.ok;

/**
 * Part of the stand-in for the app's servers: the chat server's function-name RPC
 * (POST /chat/rpc: contacts, discovery of neighbours, device tokens) and the chat bot's message
 * endpoint (POST /chatbot/message, answering {status:"OK"} or {errorMsg}).
 */
final class ChatRpc {

    private final State state;

    private ChatRpc(State state) {
        this.state = state;
    }

    static void register(HttpServer server, State state) {
        ChatRpc rpc = new ChatRpc(state);
        // Its callers read a refusal from the error body (AddFriendPresenterImpl errorMsg, ContactListPresenterImpl message).
        Http.route(server, "/chat/rpc", state, ex -> JuristicRpc.send(ex, "", rpc::call, req -> true));
        Http.route(server, "/chatbot/message", state, ex -> Http.json(ex, rpc.bot(Http.body(ex), ex.getLocalAddress().getPort())));
    }

    private JsonObject call(String function, JsonObject req, String unused) {
        if (function.equals("updateUserDeviceToken")) {
            state.needMemberById(need(req, "userId")).addProperty("chat_device_token", need(req, "userDeviceToken"));
            return ok();
        }
        JsonObject m = state.needMember(req);
        String me = str(m, "userIdentify");
        String search = str(req, "searchValue", "").trim().toLowerCase();
        switch (function) {
            case "listFriend": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : contacts(m)) {
                    if (str(c, "friendName", "").toLowerCase().contains(search)) out.add(c);
                }
                return listData(out);
            }
            case "listDiscovery": {
                Map<String, JsonObject> out = new LinkedHashMap<>();
                for (JsonObject j : state.rooms(m, null)) {
                    for (JsonObject other : all(state.list("joins"), "projectId", str(j, "projectId"))) {
                        JsonObject u = state.memberById(str(other, "memberId"));
                        if (u == null) continue;
                        String id = str(u, "userIdentify");
                        String name = str(u, "first_name", "") + " " + str(u, "last_name", "");
                        if (id.equals(me) || !"Y".equals(str(other, "approveStatus")) || friend(me, id) != null
                                || !name.toLowerCase().contains(search)) continue;
                        out.put(id, obj("userIdentify", id, "userProfileName", name, "userImage", str(u, "profile_img", ""), "friendCategory", "เพื่อนบ้าน"));
                    }
                }
                return listData(new ArrayList<>(out.values()));
            }
            case "addFriend": {
                String to = need(req, "userIdTo");
                JsonObject other = state.member(to);
                if (other == null || to.equals(me)) throw new Refused("ไม่พบผู้ใช้งานนี้");
                if (friend(me, to) != null) throw new Refused("เป็นเพื่อนกันอยู่แล้ว");
                befriend(m, other);
                if (friend(to, me) == null) befriend(other, m);
                return ok();
            }
            case "deleteFriend":
                Http.remove(state.list("friends"), needFriend(me, req));
                return ok();
            case "changeAliasFriendName":
                needFriend(me, req).addProperty("friendName", need(req, "friendName"));
                return ok();
            case "updateStatusFriendBlock": {
                String block = need(req, "friendBlock");
                if (!block.equals("Y") && !block.equals("N")) throw new Refused("friendBlock ต้องเป็น Y หรือ N");
                needFriend(me, req).addProperty("friendBlock", block);
                return ok();
            }
            default:
                throw new Refused("Unknown functionName: " + function);
        }
    }

    /** The member's contacts: the offices of their projects (type 2), MY Services (type 3) and their friends (type 1). */
    private List<JsonObject> contacts(JsonObject m) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject j : state.rooms(m, null)) {
            JsonObject p = state.project(str(j, "projectId"));
            JsonObject office = p.getAsJsonObject("office");
            out.put(str(office, "userId"), obj("userIdTo", str(office, "userId"), "friendBlock", "N", "userType", "2",
                    "dblJuristicProject", str(p, "projectId"), "userImage", str(p, "projectImage"), "friendCategory", "2",
                    "friendName", str(office, "name"), "friendSeq", "0", "friendTelephone", office.getAsJsonArray("telList").get(0).getAsString()));
        }
        JsonObject service = state.seed.getAsJsonObject("myServicesContact");
        if (service != null) out.put(str(service, "userIdTo"), service);
        for (JsonObject f : all(state.list("friends"), "ownerIdentify", str(m, "userIdentify"))) {
            JsonObject o = f.deepCopy();
            o.remove("ownerIdentify");
            out.put(str(f, "userIdTo"), o);
        }
        return new ArrayList<>(out.values());
    }

    private JsonObject friend(String owner, String to) {
        for (JsonObject f : all(state.list("friends"), "ownerIdentify", owner)) {
            if (to.equals(str(f, "userIdTo"))) return f;
        }
        return null;
    }

    private JsonObject needFriend(String owner, JsonObject req) {
        JsonObject f = friend(owner, need(req, "userIdTo"));
        if (f == null) throw new Refused("ไม่พบรายชื่อนี้ในรายชื่อติดต่อ");
        return f;
    }

    private void befriend(JsonObject owner, JsonObject other) {
        JsonArray friends = state.list("friends");
        friends.add(obj("ownerIdentify", str(owner, "userIdentify"), "userIdTo", str(other, "userIdentify"), "friendBlock", "N",
                "userType", "1", "dblJuristicProject", "", "userImage", str(other, "profile_img", ""), "friendCategory", "1",
                "friendName", str(other, "first_name", "") + " " + str(other, "last_name", ""),
                "friendSeq", Http.nextId(friends, "friendSeq"), "friendTelephone", str(other, "phone_no", "")));
    }

    /**
     * A message to the screening bot: kept (the history page lists it) when it is well formed. The
     * bot then answers in the chat room (the Realtime Database tree of the Firebase stand-in) with
     * the next question of the seed's botScript as quick replies, or with botDone after the last.
     */
    private JsonObject bot(JsonObject req, int port) {
        JsonObject message = req.has("message") && req.get("message").isJsonObject() ? req.getAsJsonObject("message") : null;
        JsonObject source = req.has("source") && req.get("source").isJsonObject() ? req.getAsJsonObject("source") : null;
        String error = null;
        if (!"message".equals(str(req, "event"))) error = "unknown event";
        else if (!Http.same(str(req, "bot_id"), str(state.seed, "botId"))) error = "unknown bot_id";
        else if (message == null || source == null || str(source, "user_id") == null || str(req, "room_id") == null) error = "message, source and room_id are needed";
        else if (!"text".equals(str(message, "type")) && !"location".equals(str(message, "type"))) error = "unsupported message type";
        if (error != null) return obj("status", "ERROR", "errorMsg", error);
        String text = "text".equals(str(message, "type")) ? str(message, "text", "") : "ตำแหน่ง: " + str(message, "address", "");
        String room = str(req, "room_id");
        int asked = all(state.list("botEvents"), "room_id", room).size();
        state.list("botEvents").add(obj("room_id", room, "user_id", str(source, "user_id"),
                "display_name", str(source, "display_name", ""), "text", text, "time", JuristicRpc.now()));
        JsonArray script = state.list("botScript");
        int step = asked % (script.size() + 1);
        long now = System.currentTimeMillis();
        String key = String.format("-%013d9999bot", now);
        JsonObject reply = obj("convType", 1, "fromMemberId", str(state.seed, "botUserId"), "message", str(state.seed, "botDone"),
                "messageId", key, "timestamp", now, "title", "", "roomImg", "", "fromMemberImage", "");
        if (step < script.size()) {
            JsonObject question = script.get(step).getAsJsonObject();
            JsonArray choices = new JsonArray();
            for (com.google.gson.JsonElement c : question.getAsJsonArray("choices")) {
                choices.add(obj("label", c.getAsString(), "message", c.getAsString(), "type", "text", "payload", obj("choice", c.getAsString())));
            }
            reply.addProperty("convType", 15);
            reply.addProperty("message", str(question, "message"));
            reply.addProperty("dataBase64", JuristicRpc.base64(obj("bot_id", str(req, "bot_id"), "room_id", room, "to", str(source, "user_id"),
                    "type", "quick_reply", "message", str(question, "message"), "quick_reply", choices)));
        }
        JsonObject update = obj("chats/" + room + "/messages/" + key, reply);
        String roomPath = "users/" + str(source, "user_id") + "/rooms/" + room + "/";
        update.add(roomPath + "lastMessage", reply.get("message"));
        update.add(roomPath + "lastMessageType", reply.get("convType"));
        update.addProperty(roomPath + "timestamp", now);
        // Written once this answer is out (the server handles one exchange at a time), and after the
        // member's message is in the room (at most 2 s later): the app writes that first, so it shows first.
        String messages = "http://127.0.0.1:" + port + "/firebase/database/chats/" + room + "/messages";
        new Thread(() -> {
            for (int i = 0; i < 100 && sent(messages, str(source, "user_id")) <= asked; i++) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    break;
                }
            }
            post("http://127.0.0.1:" + port + "/firebase/database/", update);
        }).start();
        return obj("status", "OK");
    }

    /** How many messages in the room (its messages URL) the member has sent; 0 when it can't be read. */
    private static int sent(String url, String member) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            com.google.gson.JsonElement tree = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            if (!tree.isJsonObject()) return 0;
            int count = 0;
            for (Map.Entry<String, com.google.gson.JsonElement> m : tree.getAsJsonObject().entrySet()) {
                if (m.getValue().isJsonObject() && Http.same(str(m.getValue().getAsJsonObject(), "fromMemberId"), member)) count++;
            }
            return count;
        } catch (java.io.IOException | RuntimeException e) {
            return 0;
        }
    }

    private static void post(String url, JsonObject body) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            c.getInputStream().readAllBytes();
            c.disconnect();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }
}
